/*
 * Shows one ItemListView.Item as a list row and hides the row while no item is set. Assigning item
 * and calling updateTheme both lead to the companion bind, which fills the inflated binding from
 * the item and the latest theme: the background, title and subtitle, a leading icon or progress
 * indicator, and one of icons, text, a switch or nothing at the end. Every theme lookup in bind is
 * null-safe. An item set before any theme is bound without colors, and it is bound again with
 * colors once updateTheme stores the theme. Click and check callbacks read the current item when
 * they fire, so they need not be registered again when the item changes.
 */
package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import com.s.kv.ListItemBinding
import com.ui.components.DrawableState
import com.stripe.cots.R.drawable
import com.stripe.cots.R.styleable

internal class ListItemView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ThemedView(context, attr) {

    /**
     * Only a value unequal to the current one does anything, so assigning an equal item skips the
     * rebind. Null hides the row but leaves the old content in its views.
     */
    var item: ItemListView.Item? = null
        set(value) {
            if (field != value) {
                field = value
                visibility = if (value != null) View.VISIBLE else View.GONE
                value?.let { bind(it, binding, themeConfig) }
            }
        }

    /**
     * Stays null until updateTheme runs, and until then bind skips every color lookup.
     */
    private var themeConfig: ComponentTheme? = null

    /**
     * Nullable: updateTheme colors this container only when the layout gave this attribute.
     */
    private val backgroundThemeColor = styleAttributes.getVariant(
        styleable.StripeListItem,
        styleable.StripeListItem_backgroundThemeColor
    )

    /**
     * Attaching to this view makes the inflated row a child of it, so bind's changes to the
     * binding are what the user sees.
     */
    private val binding: ListItemBinding = ListItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        visibility = View.GONE
    }

    fun setItemClickListener(
        onBodyClicked: ((ItemListView.Item) -> Unit)?,
        onActionClicked: ((ItemListView.Item) -> Unit)?,
        onCheckedChanged: ((ItemListView.Item?, Boolean) -> Unit)?
    ) {
        // Each listener reads item at click time and does nothing while item is null. A null
        // callback clears the listener.
        binding.root.setOnClickListener(
            onBodyClicked?.let { listener ->
                val onClick: (View) -> Unit = { item?.let(listener) }
                View.OnClickListener(onClick)
            }
        )
        // setOnClickListener marks a view clickable even when given null, so clickability is set
        // afterwards to match whether a callback exists.
        binding.root.isClickable = onBodyClicked != null
        binding.endViewContainer.setOnClickListener(
            onActionClicked?.let { listener ->
                val onClick: (View) -> Unit = { item?.let(listener) }
                View.OnClickListener(onClick)
            }
        )
        binding.endViewContainer.isClickable = onActionClicked != null

        // The check callback receives item as it is when the switch changes, which may be null.
        binding.endSwitch.setOnCheckChangeListener(
            onCheckedChanged?.let { listener ->
                CompoundButton.OnCheckedChangeListener { _, isChecked -> listener(item, isChecked) }
            }
        )
    }

    /**
     * The theme is stored before rebinding so that bind sees it. The container's own background is
     * colored here, while bind sets the background of the inflated row inside it.
     */
    override fun updateTheme(theme: ComponentTheme) {
        this.themeConfig = theme

        backgroundThemeColor?.let { theme.getColorOrNull(it)?.let(this::setBackgroundColor) }
        item?.let { bind(it, binding, themeConfig) }
    }

    companion object {
        /**
         * Takes the binding and the theme as arguments, so it works on any ListItemBinding and not
         * only on this view's. With a null theme it sets only text, visibility, icons and the
         * switch state, and the previous background and colors stay.
         */
        fun bind(item: ItemListView.Item, binding: ListItemBinding, themeConfig: ComponentTheme?) {
            // Use the default pressed-state background unless the item's own background color resolves.
            val backgroundColor = item.backgroundColorOverride?.let { themeConfig?.getColorOrNull(it) }
            if (backgroundColor == null) {
                // Pressed rows use Base1 and other rows use Base3. With no theme the old
                // background is kept.
                themeConfig?.stateBackground(
                    mapOf(
                        DrawableState.Empty to ThemeColor.Base3,
                        DrawableState.Pressed to ThemeColor.Base1
                    ),
                    mapOf(DrawableState.Pressed to 0f)
                )?.let {
                    binding.root.background = it
                }
            } else {
                binding.root.setBackgroundColor(backgroundColor)
            }

            bindText(binding, item.textInfo, themeConfig)

            // Base8 is the default end label color. The Text case below replaces it when the theme
            // resolves action.textColor.
            themeConfig?.getColorOrNull(ThemeColor.Base8)?.let { binding.endLabel.setTextColor(it) }

            // Each branch sets both the label icon and the progress indicator, so moving between
            // kinds never leaves the previous one showing.
            when (val leading = item.labelEndContent) {
                is ItemListView.LeadingIndicator.Icon -> {
                    bindIcon(binding.labelIcon, leading.iconInfo, themeConfig)
                    binding.progressIndicator.visibility = View.GONE
                }
                is ItemListView.LeadingIndicator.ProgressIndicator -> {
                    bindIcon(binding.labelIcon, null, themeConfig)
                    binding.progressIndicator.visibility = View.VISIBLE
                }
                is ItemListView.LeadingIndicator.None -> {
                    bindIcon(binding.labelIcon, null, themeConfig)
                    binding.progressIndicator.visibility = View.GONE
                }
            }

            // Each branch sets the visibility of all three end views, so only the view matching
            // the content kind is shown.
            when (val action = item.endInfo) {
                is ItemListView.ItemContent.Icons -> {
                    binding.itemIcons.visibility = View.VISIBLE
                    binding.endLabel.visibility = View.GONE
                    binding.endSwitch.visibility = View.GONE
                    // Without a primary icon the row falls back to the arrow drawable, tinted
                    // Base7.
                    action.primaryIconInfo?.let { bindIcon(binding.primaryIcon, it, themeConfig) } ?: run {
                        binding.primaryIcon.imageTintList =
                            themeConfig?.getStateListForColor(ThemeColor.Base7)
                        binding.primaryIcon.setImageResource(drawable.list_item_arrow)
                    }
                    bindIcon(binding.secondaryIcon, action.secondaryIconInfo, themeConfig)
                    bindIcon(binding.tertiaryIcon, action.tertiaryIconInfo, themeConfig)
                }
                is ItemListView.ItemContent.Text -> {
                    binding.itemIcons.visibility = View.GONE
                    binding.endSwitch.visibility = View.GONE
                    binding.endLabel.visibility = View.VISIBLE
                    binding.endLabel.text = action.endText
                    themeConfig?.getColorOrNull(action.textColor)?.let {
                        binding.endLabel.setTextColor(it)
                    }
                }
                is ItemListView.ItemContent.None -> {
                    binding.itemIcons.visibility = View.GONE
                    binding.endLabel.visibility = View.GONE
                    binding.endSwitch.visibility = View.GONE
                }
                is ItemListView.ItemContent.Switch -> {
                    binding.itemIcons.visibility = View.GONE
                    binding.endLabel.visibility = View.GONE
                    binding.endSwitch.apply {
                        visibility = View.VISIBLE
                        isChecked = action.isChecked
                    }
                }
            }
        }

        /**
         * A null icon hides the view and keeps its old image. Otherwise the tint list is cleared
         * first, so a tint left by the arrow fallback does not carry over, and then the image and
         * its theme colors are applied.
         */
        private fun bindIcon(
            view: ImageView,
            icon: ItemListView.IconInfo?,
            theme: ComponentTheme?
        ) {
            view.visibility = if (icon != null) View.VISIBLE else View.GONE
            icon?.let { safeIcon ->
                view.imageTintList = null
                view.setImageResource(safeIcon.resourceID)
                ImageTints.setIconAndTextColor(view,
                    theme?.getColorOrNull(safeIcon.iconForegroundColor),
                    theme?.getColorOrNull(safeIcon.iconBackgroundColor)
                )
            }
        }

        /**
         * The text appearance is applied before the theme color, so the theme color wins when both
         * exist. An empty title or subtitle hides its view.
         */
        private fun bindText(binding: ListItemBinding, text: ItemListView.TextInfo, theme: ComponentTheme?) {
            binding.label.apply {
                visibility = if (text.text.isNotEmpty()) View.VISIBLE else View.GONE
                this.text = text.text
                text.textAppearance?.let { setTextAppearance(it) }
                theme?.getColorOrNull(text.textColor)?.let(this::setTextColor)
            }

            // Only one subtitle slot is used. The other slot is hidden, and the chosen one is
            // shown only when the subtitle is non-empty.
            val subtitleView = when (text.subtitleLocation) {
                ItemListView.SubtitleLocation.ABOVE -> {
                    binding.subtitleAbove.apply {
                        binding.subtitleBelow.visibility = View.GONE
                    }
                }
                ItemListView.SubtitleLocation.BELOW -> {
                    binding.subtitleBelow.apply {
                        binding.subtitleAbove.visibility = View.GONE
                    }
                }
            }
            subtitleView.visibility = if (text.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            subtitleView.text = text.subtitle
            theme?.getColorOrNull(text.subtitleColor)?.let(subtitleView::setTextColor)
        }
    }
}
