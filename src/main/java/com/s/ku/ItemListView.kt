/*
 * Shows a scrollable list of rows in a RecyclerView, set up from styled attributes for column
 * count, dividers, condensed sizing and fixed size. Callers pass Item values to setItems, and the
 * adapter hands them to an AsyncListDiffer. The differ matches rows by id and compares them by
 * content, and each row is bound through ListItemView.bind. updateTheme pushes a ComponentTheme
 * into the adapter, which rebinds every row when the theme changes, and it also recolours the
 * divider. Row taps go to the item's own onClick or else to the registered ItemClickListener, and
 * rows that show a switch take no row or label clicks.
 */
package com.s.ku

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.s.kv.ListBinding as ItemListViewBinding
import com.s.kv.ListItemBinding
import com.stripe.cots.R
import java.util.UUID
import kotlin.properties.Delegates
import unnamed.ItemCallbackBase

internal class ItemListView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) :
  ThemedView(context, attrs) {

  // Read once at construction; it gates both adding the divider in init and recolouring it in
  // updateTheme.
  private val showItemDividers =
    styleAttributes.getBooleanAttribute(R.attr.showItemDividers, true)

  // dispatchClick has a default body that forwards to onItemClick, so a lambda only needs
  // onItemClick; label taps go through dispatchClick, while row taps call onItemClick directly.
  fun interface ItemClickListener {
    fun dispatchClick(
      item: Item,
      index: Int,
    ) {
      onItemClick(item, index)
    }

    fun onItemClick(
      item: Item,
      index: Int,
    )
  }

  // id defaults to a fresh random UUID, so Items built without an explicit id get different ids on
  // every setItems call and the differ treats them as new rows; onClick takes part in equals by
  // reference, so a new lambda makes the contents differ.
  data class Item(
    val id: String = UUID.randomUUID().toString(),
    val backgroundColorOverride: ThemeColor? = null,
    val textInfo: TextInfo,
    val labelEndContent: LeadingIndicator = LeadingIndicator.None,
    val endInfo: ItemContent = ItemContent.None,
    val onClick: (() -> Unit)? = null,
  ) {
    /**
     * Builds a TextInfo from plain text and subtitle, leaving text colour, subtitle colour and
     * textAppearance at their TextInfo defaults.
     */
    constructor(
      id: String = UUID.randomUUID().toString(),
      text: String = "",
      subtitle: String = "",
      subtitleLocation: SubtitleLocation = SubtitleLocation.ABOVE,
      backgroundColorOverride: ThemeColor? = null,
      labelEndContent: LeadingIndicator = LeadingIndicator.None,
      endInfo: ItemContent = ItemContent.None,
      onClick: (() -> Unit)? = null
    ) : this(
      id,
      backgroundColorOverride,
      TextInfo(
          text,
          subtitle = subtitle,
          subtitleLocation = subtitleLocation
      ),
      labelEndContent,
      endInfo,
      onClick
    )
  }

  data class TextInfo(
    val text: String,
    val textColor: ThemeColor = ThemeColor.Base8,
    val subtitle: String = "",
    val subtitleColor: ThemeColor = ThemeColor.Base7,
    val subtitleLocation: SubtitleLocation = SubtitleLocation.ABOVE,
    val textAppearance: Int? = null
  )

  sealed class LeadingIndicator {
    data class Icon(val iconInfo: IconInfo) : LeadingIndicator()
    data object ProgressIndicator : LeadingIndicator()

    data object None : LeadingIndicator()
  }

  sealed class ItemContent {
    data class Text(val endText: String, val textColor: ThemeColor = ThemeColor.Base8) : ItemContent()

    data class Icons(
      val primaryIconInfo: IconInfo? = null,
      val secondaryIconInfo: IconInfo? = null,
      val tertiaryIconInfo: IconInfo? = null
    ) : ItemContent()

    /**
     * isChecked is mutable and part of equals, so changing it in place also changes how the differ
     * compares this item.
     */
    data class Switch(var isChecked: Boolean = false) : ItemContent()

    data object None : ItemContent()
  }

  data class IconInfo(
    val resourceID: Int,
    val iconForegroundColor: ThemeColor,
    val iconBackgroundColor: ThemeColor
  )

  enum class SubtitleLocation {
    ABOVE,
    BELOW
  }

  // Condensed mode is fixed at construction and applied to each view holder when it is inflated.
  private val adapter = ItemAdapter(
    isCondensed = styleAttributes.getBooleanAttribute(R.attr.stripe_condensed, false)
  )
  private val binding: ItemListViewBinding = ItemListViewBinding.inflate(LayoutInflater.from(context), this)

  private val recyclerView = binding.recyclerView.apply {
    setHasFixedSize(styleAttributes.getBooleanAttribute(R.attr.hasFixedSize, false))
  }
  // Created in init for every layout, but added to the RecyclerView only for non-grid layouts when
  // dividers are shown.
  private val dividerDecoration: DividerItemDecoration

  init {
    // A columnCount above 1 gives a GridLayoutManager, and 1 or less gives a single column;
    // createLayoutManager also installs the manager, whose orientation sets the divider direction.
    val layoutManager = createLayoutManager(styleAttributes.getIntAttributeValue(R.attr.columnCount, 1))
    dividerDecoration = DividerItemDecoration(
      context,
      layoutManager.orientation
    )
    if (showItemDividers && layoutManager !is GridLayoutManager) {
      recyclerView.addItemDecoration(dividerDecoration)
    }
    recyclerView.adapter = adapter
    // This assignment runs the overridden setNestedScrollingEnabled, which copies the flag to
    // recyclerView now that it exists.
    isNestedScrollingEnabled =
      styleAttributes.getBooleanAttribute(android.R.attr.nestedScrollingEnabled, true)
  }

  // The adapter rebinds all rows only if the theme differs; the divider is recoloured only when
  // the theme defines Base3, otherwise it keeps its current drawable.
  override fun updateTheme(theme: ComponentTheme) {
    adapter.theme = theme
    if (showItemDividers) {
      theme.getColorOrNull(ThemeColor.Base3)?.let { dividerDecoration.setDrawable(ColorDrawable(it)) }
    }
  }

  // Calling this again swaps the layout but neither adds nor removes the divider decoration.
  fun createLayoutManager(columnCount: Int): LinearLayoutManager {
    val layoutManager =
      if (columnCount > 1) {
        GridLayoutManager(context, columnCount)
      } else {
        LinearLayoutManager(context)
      }
    recyclerView.layoutManager = layoutManager
    return layoutManager
  }

  // The differ computes changes asynchronously, so the displayed rows update after this returns.
  fun setItems(items: List<Item>) {
    adapter.items = items
  }

  fun setItemAnimator(animator: RecyclerView.ItemAnimator?) {
    recyclerView.setItemAnimator(animator)
  }

  // Null is replaced with a no-op listener, so the adapter always holds a listener.
  fun setItemClickListener(itemClickListener: ItemClickListener?) {
    adapter.setClickListener(itemClickListener ?: ItemClickListener { _, _ -> })
  }

  override fun setNestedScrollingEnabled(enabled: Boolean) {
    super.setNestedScrollingEnabled(enabled)
    // Called by the superclass constructor before recyclerView is assigned.
    recyclerView?.isNestedScrollingEnabled = isNestedScrollingEnabled
  }

  internal class ItemAdapter(private val isCondensed: Boolean) :
    RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    private var clickListener: ItemClickListener = ItemClickListener { _, _ -> }
    /**
     * Themes are compared with equals, so setting an equal theme causes no rebind.
     */
    var theme: ComponentTheme? by Delegates.observable<ComponentTheme?>(null) { _, oldTheme, newTheme ->
      if (oldTheme != newTheme) {
        notifyDataSetChanged()
      }
    }
    /**
     * Every assignment goes to the differ; items holds the newest list, while differ.currentList
     * holds what is shown.
     */
    var items: List<Item> by Delegates.observable(emptyList()) { _, _, newItems ->
      differ.submitList(newItems)
    }
    /**
     * Declared after items, but the observer on items only runs on later assignments, by which
     * time differ is initialised.
     */
    private val differ = AsyncListDiffer(this, ItemDiffCallback())


    init {
      // Stable ids come from getItemId, which hashes each Item's id string, so two Items with
      // equal id strings get the same stable id.
      setHasStableIds(true)
    }

    fun setClickListener(listener: ItemClickListener) {
      clickListener = listener
    }

    fun onChecked(
      index: Int,
      isChecked: Boolean,
    ) {
      if (index == RecyclerView.NO_POSITION || index >= items.size) return
    }

    /**
     * Used by the label; it always reaches the listener through dispatchClick and ignores
     * item.onClick.
     */
    fun dispatchItemClick(index: Int) {
      items.let { items ->
        if (index == RecyclerView.NO_POSITION || index >= items.size) return
        clickListener.dispatchClick(items[index], index)
      }
    }

    /**
     * Used by the whole row: the item's own onClick wins, and the listener runs only when onClick
     * is null. NO_POSITION, as for a holder being removed, and indexes past the end are dropped.
     */
    fun handleItemClick(index: Int) {
      items.let { items ->
        if (index == RecyclerView.NO_POSITION || index >= items.size) return
        val item = items[index]
        item.onClick?.invoke() ?: clickListener.onItemClick(item, index)
      }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemId(position: Int): Long = differ.currentList[position].id.hashCode().toLong()

    override fun onBindViewHolder(
      holder: ItemViewHolder,
      position: Int,
    ) {
      val item = differ.currentList[position]
      ListItemView.bind(item, holder.binding, theme)

      // Switch rows clear their row and label click handlers, so taps reach only the switch.
      if (holder.binding.endSwitch.visibility == View.VISIBLE) {
        holder.itemView.setOnClickListener(null)
        holder.itemView.isClickable = false
        holder.binding.labelItem.setOnClickListener(null)
        holder.binding.labelItem.isClickable = false
        // Reads bindingAdapterPosition when the event fires, so a moved row reports its current
        // index.
        holder.binding.endSwitch.setOnCheckChangeListener { _, isChecked ->
          onChecked(holder.bindingAdapterPosition, isChecked)
        }
      } else {
        holder.itemView.isClickable = true
        holder.itemView.setOnClickListener { handleItemClick(holder.bindingAdapterPosition) }
        holder.binding.labelItem.isClickable = true
        holder.binding.labelItem.setOnClickListener { dispatchItemClick(holder.bindingAdapterPosition) }
        // Handlers are reset in both branches because a recycled holder may still carry those of a
        // previous item.
        holder.binding.endSwitch.setOnCheckChangeListener(null)
      }
    }

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int,
    ): ItemViewHolder =
      ItemViewHolder(
        isCondensed   = isCondensed,
        parent        = parent
      )

    inner class ItemViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {

      // When isCondensed is false, the inflated layout is kept as it is.
      constructor(isCondensed: Boolean, parent: ViewGroup)
          : this(
        binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
          // Condensed rows use a smaller height, text size and icon size.
          if (!isCondensed) return@apply
          root.apply {
            layoutParams = layoutParams.apply {
              height = parent.context.resources.getDimensionPixelOffset(
                R.dimen.list_item_height_condensed
              )
            }
          }

          // getDimensionPixelSize returns pixels, hence the COMPLEX_UNIT_PX unit below.
          val textSize = parent.context.resources.getDimensionPixelSize(
            R.dimen.list_item_text_size_condensed
          ).toFloat()

          listOf(label, subtitleAbove, subtitleBelow).forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
          }

          listOf(
            labelIcon,
            primaryIcon,
            secondaryIcon,
            tertiaryIcon
          ).forEach {
            it.layoutParams = it.layoutParams.apply {
              width = parent.context.resources.getDimensionPixelOffset(
                R.dimen.list_item_icon_size_condensed
              )
              height = parent.context.resources.getDimensionPixelOffset(
                R.dimen.list_item_icon_size_condensed
              )
            }
          }
        }
      )
    }

    /**
     * Items are the same when their ids match, and their contents are the same only when every
     * field, including the onClick lambda, is equal.
     */
    class ItemDiffCallback :
      ItemCallbackBase<Item>(0) {

      override fun areItemsTheSame(
        oldItem: Item,
        newItem: Item,
      ): Boolean {
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(
        oldItem: Item,
        newItem: Item,
      ): Boolean = oldItem == newItem
    }
  }
}
