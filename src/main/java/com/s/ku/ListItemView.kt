package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import com.s.kv.ListItemBinding
import com.stripe.cots.R.drawable
import com.stripe.cots.R.styleable

class ListItemView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ThemedView(context, attr) {

    var item: ListItemModel.Item? = null
        set(value) {
            if (field != value) {
                field = value
                visibility = if (value != null) View.VISIBLE else View.GONE
                value?.let { bind(it, binding, themeConfig) }
            }
        }

    private var themeConfig: ThemeConfig? = null

    private val backgroundThemeColor = attributes().getOptionalThemeColor(
        styleable.StripeListItem,
        styleable.StripeListItem_backgroundThemeColor
    )

    private val binding: ListItemBinding = ListItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        visibility = View.GONE
    }

    fun setItemClickListener(
        onBodyClicked: ((ListItemModel.Item) -> Unit)?,
        onActionClicked: ((ListItemModel.Item) -> Unit)?,
        onCheckedChanged: ((ListItemModel.Item?, Boolean) -> Unit)?
    ) {
        binding.root.setOnClickListener(
            onBodyClicked?.let { listener ->
                val onClick: (View) -> Unit = { item?.let(listener) }
                View.OnClickListener(onClick)
            }
        )
        binding.root.isClickable = onBodyClicked != null
        binding.actionArea.setOnClickListener(
            onActionClicked?.let { listener ->
                val onClick: (View) -> Unit = { item?.let(listener) }
                View.OnClickListener(onClick)
            }
        )
        binding.actionArea.isClickable = onActionClicked != null

        binding.toggle.setOnCheckChangeListener(
            onCheckedChanged?.let { listener ->
                CompoundButton.OnCheckedChangeListener { _, isChecked -> listener(item, isChecked) }
            }
        )
    }

    override fun applyTheme(theme: ThemeConfig) {
        this.themeConfig = theme

        backgroundThemeColor?.let { theme.resolveColor(it)?.let(this::setBackgroundColor) }
        item?.let { bind(it, binding, themeConfig) }
    }

    companion object {
        fun bind(item: ListItemModel.Item, binding: ListItemBinding, themeConfig: ThemeConfig?) {
            // Use the default pressed-state background unless the item's own background color resolves.
            if (item.backgroundColor?.let { themeConfig?.resolveColor(it) } == null) {
                themeConfig?.stateBackground(
                    mapOf(
                        ViewState.Normal to ThemeColor.Base3,
                        ViewState.Pressed to ThemeColor.Base1
                    ),
                    mapOf(ViewState.Pressed to 0f)
                )?.let {
                    binding.root.background = it
                }
            }

            bindText(binding, item.text, themeConfig)

            themeConfig?.resolveColor(ThemeColor.Base8)?.let { binding.trailingText.setTextColor(it) }

            when (val leading = item.leading) {
                is ListItemModel.Leading.WithIcon -> {
                    bindIcon(binding.leadingIcon, leading.icon, themeConfig)
                    binding.leadingIndicator.visibility = View.GONE
                }
                is ListItemModel.Leading.WithIndicator -> {
                    bindIcon(binding.leadingIcon, null, themeConfig)
                    binding.leadingIndicator.visibility = View.VISIBLE
                }
                is ListItemModel.Leading.Empty -> {
                    bindIcon(binding.leadingIcon, null, themeConfig)
                    binding.leadingIndicator.visibility = View.GONE
                }
            }

            when (val action = item.trailing) {
                is ListItemModel.Trailing.WithIcons -> {
                    binding.trailingIcons.visibility = View.VISIBLE
                    binding.trailingText.visibility = View.GONE
                    action.icon?.let { bindIcon(binding.trailingIcon, it, themeConfig) } ?: run {
                        binding.trailingIcon.imageTintList =
                            themeConfig?.resolveColorStateList(ThemeColor.Base7)
                        binding.trailingIcon.setImageResource(drawable.list_item_arrow)
                    }
                    bindIcon(binding.secondaryIcon, action.secondaryIcon, themeConfig)
                    bindIcon(binding.tertiaryIcon, action.tertiaryIcon, themeConfig)
                }
                is ListItemModel.Trailing.WithText -> {
                    binding.trailingIcons.visibility = View.GONE
                    binding.toggle.visibility = View.GONE
                    binding.trailingText.visibility = View.VISIBLE
                    binding.trailingText.text = action.text
                    themeConfig?.resolveColor(action.textColor)?.let {
                        binding.trailingText.setTextColor(it)
                    }
                }
                is ListItemModel.Trailing.Empty -> {
                    binding.trailingIcons.visibility = View.GONE
                    binding.trailingText.visibility = View.GONE
                    binding.toggle.visibility = View.GONE
                }
                is ListItemModel.Trailing.WithToggle -> {
                    binding.trailingIcons.visibility = View.GONE
                    binding.trailingText.visibility = View.GONE
                    binding.toggle.apply {
                        visibility = View.VISIBLE
                        isChecked = action.checked
                    }
                }
            }
        }

        private fun bindIcon(
            view: ImageView,
            icon: ListItemModel.Icon?,
            theme: ThemeConfig?
        ) {
            view.visibility = if (icon != null) View.VISIBLE else View.GONE
            icon?.let { safeIcon ->
                view.imageTintList = null
                view.setImageResource(safeIcon.iconRes)
                view.applyIconColors(
                    theme?.resolveColor(safeIcon.foregroundColor),
                    theme?.resolveColor(safeIcon.backgroundColor)
                )
            }
        }

        private fun bindText(binding: ListItemBinding, text: ListItemModel.Text, theme: ThemeConfig?) {
            binding.title.apply {
                visibility = if (text.title.isNotEmpty()) View.VISIBLE else View.GONE
                this.text = text.title
                text.titleTextAppearance?.let { setTextAppearance(it) }
                theme?.resolveColor(text.titleColor)?.let(this::setTextColor)
            }

            val labelView = when (text.labelPosition) {
                ListItemModel.LabelPosition.ABOVE -> {
                    binding.labelAbove.apply {
                        binding.labelBelow.visibility = View.GONE
                    }
                }
                ListItemModel.LabelPosition.BELOW -> {
                    binding.labelBelow.apply {
                        binding.labelAbove.visibility = View.GONE
                    }
                }
            }
            labelView.visibility = if (text.label.isNotEmpty()) View.VISIBLE else View.GONE
            labelView.text = text.label
            theme?.resolveColor(text.labelColor)?.let(labelView::setTextColor)
        }
    }
}
