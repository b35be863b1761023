/*
 * A themed text view whose text appearance, color, auto-sizing, ellipsizing and line limit come
 * from XML attributes. With ellipsize on, each text change requests layout, and onMeasure lowers
 * maxLines to what fits the available height, so the end ellipsis falls on the last visible line.
 * setTextAppearance applies the last or looked-up theme again, because a text appearance can
 * overwrite the themed text color.
 */
package com.s.ku

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import com.stripe.cots.R
import com.s.kv.HeaderBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ThemedTextView internal constructor(
    context: Context,
    attrs: AttributeSet?,
) : ThemedView(context, attrs) {
    /**
     * Kept so setTextAppearance can restore the themed text color without searching the view tree.
     */
    private var lastTheme: ComponentTheme? = null
    private val autoSize: Boolean
    private val ellipsize: Boolean
    private val maxLinesAttr: Int
    private val binding = HeaderBinding.inflate(LayoutInflater.from(context), this)

    private val textColorDelegate = themeAttribute(
        styleableResId = R.styleable.StripeHeader,
        themeAttrResId = R.styleable.StripeHeader_textThemeColor,
        defVal = ThemeColor.Base9,
    )

    /**
     * afterChange reads textView and ellipsize, and both are assigned before init sets text.
     * Moving the init block above textView's declaration would make that first assignment fail.
     */
    var text: CharSequence? by object : ObservableProperty<CharSequence?>(null) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: CharSequence?,
            newValue: CharSequence?
        ) {
            textView.text = newValue
            if (ellipsize) {
                requestLayout()
            }
        }
    }

    var textColor by textColorDelegate

    private val textView = binding.header

    init {
        autoSize = styleAttributes.getBoolean(R.styleable.StripeHeader, R.styleable.StripeHeader_autoSize, false)
        ellipsize = styleAttributes.getBoolean(R.styleable.StripeHeader, R.styleable.StripeHeader_ellipsize, false)
        // Int.MAX_VALUE means the attribute was not given, which lets resolveMaxLines tell an
        // explicit value from the default.
        maxLinesAttr = styleAttributes.getIntAttribute(R.styleable.StripeHeader, R.styleable.StripeHeader_maxLines, Int.MAX_VALUE)

        text = styleAttributes.getTextAttribute(android.R.attr.text)

        applyTextAppearance()

        if (autoSize) {
            textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }
        // The resolved max lines: a single line for auto-sizing unless configured.
        textView.maxLines = resolveMaxLines()

        textView.ellipsize = if (ellipsize) {
            TextUtils.TruncateAt.END
        } else {
            null
        }

        val breakStrategy = styleAttributes.getIntAttributeValue(android.R.attr.breakStrategy, -1)
        if (breakStrategy != -1) {
            textView.breakStrategy = breakStrategy
        }
    }

    /**
     * Examples: maxLines 3 gives 3 with or without autoSize; no maxLines with autoSize gives 1;
     * neither gives Int.MAX_VALUE.
     */
    private fun resolveMaxLines(): Int {
        return when {
            maxLinesAttr != Int.MAX_VALUE -> maxLinesAttr
            autoSize -> 1
            else -> Int.MAX_VALUE
        }
    }

    private fun applyTextAppearance() {
        val appearance = styleAttributes.getResourceId(
            R.styleable.StripeHeader,
            R.styleable.StripeHeader_textAppearance,
            R.style.Stripe_UiComponents_TextAppearance_Heading_Default,
        )
        setTextAppearance(appearance)
        // Gravity is applied only when the attribute is present.
        styleAttributes.getIntAttributeValue(android.R.attr.gravity, -1)
            .takeIf { it != -1 }
            ?.let { gravity -> textView.gravity = gravity }
    }

    override fun updateTheme(theme: ComponentTheme) {
        lastTheme = theme
        theme.getColorOrNull(textColor)?.let(textView::setTextColor)
    }

    /**
     * Example: AT_MOST 100px with 10px top and bottom padding leaves 80px, and at lineHeight 24
     * that fits 3 lines, so a configured 5 becomes 3. An UNSPECIFIED height, or room for less than
     * one line, keeps whatever maxLines an earlier pass set.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!ellipsize) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val configuredMaxLines = resolveMaxLines()
        val availableHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST,
            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
            }

            else -> Int.MAX_VALUE
        }

        if (textView.lineHeight > 0 && availableHeight < Int.MAX_VALUE) {
            val fittingLines = availableHeight / textView.lineHeight
            if (fittingLines > 0) {
                textView.maxLines = minOf(fittingLines, configuredMaxLines)
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setTextAppearance(@StyleRes resId: Int) {
        textView.setTextAppearance(resId)
        // Before the first updateTheme, the theme is looked up from the view tree, and nothing is
        // applied if none is found.
        val theme = lastTheme ?: ThemeLookup.findTheme(this)
        theme?.let(::updateTheme)
    }

    fun setTypeface(@FontRes typeface: Int) {
        textView.typeface = ResourcesCompat.getFont(context, typeface)
    }
}
