/*
 * Shows a single TextView whose text, hint, colors and layout options come from XML attributes and
 * the current ComponentTheme. Setting text goes through applyText, which turns Annotation spans
 * whose value is "link" into clickable LinkSpans that report to linkClickListener. updateTheme
 * stores the Secondary color as linkColor and applies the text again, so links are colored only
 * once a theme has been applied. Text, hint and the attribute-driven options are set once in init,
 * and theme colors are applied on attach and whenever a theme color property changes.
 */
package com.s.ku

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.stripe.cots.R
import com.s.kv.BodyBinding

class BodyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ThemedView(context, attrs) {
    /**
     * The layout is inflated with this view as its parent, and textView is the only part of it the
     * class reads.
     */
    private val binding = BodyBinding.inflate(LayoutInflater.from(context), this)
    private val textView = binding.body

    private var linkColor: Int? = null

    /**
     * Every assignment, even of the same value, runs applyText again, so the link spans and the
     * movement method always match the latest value.
     */
    var text: CharSequence? = null
        set(value) {
            field = value
            applyText(value)
        }

    var hint: CharSequence? = null
        set(value) {
            field = value
            textView.hint = value
        }

    /**
     * Resolves to the attribute's ThemeColor or Base7. Assigning textColor later runs updateTheme
     * again only when the value changes and a theme is found.
     */
    private val textColorDelegate = themeAttribute(
        styleableResId = R.styleable.StripeBodyView,
        themeAttrResId = R.styleable.StripeBodyView_textThemeColor,
        defVal = ThemeColor.Base7,
    )

    private val hintColorDelegate = themeAttribute(
        styleableResId = R.styleable.StripeBodyView,
        themeAttrResId = R.styleable.StripeBodyView_hintThemeColor,
        defVal = ThemeColor.Base6,
    )

    var textColor by textColorDelegate
    var hintColor by hintColorDelegate

    /**
     * A listener interface for receiving notifications of link click events in this view.
     */
    fun interface LinkClickListener {
        fun onLinkClicked(index: Int, value: String)
    }

    /**
     * The listener for link clicks.
     */
    var linkClickListener: LinkClickListener = LinkClickListener(::notifyLinkClicked)

    init {
        // This runs before any theme is applied, so linkColor is still null here and links get no
        // color until updateTheme sets the text again.
        text = styleAttributes.getTextAttribute(android.R.attr.text)
        hint = styleAttributes.getTextAttribute(android.R.attr.hint)

        // -1 marks an absent attribute, so the layout's own gravity is kept unless one is given.
        val gravity = styleAttributes.getIntAttributeValue(android.R.attr.gravity, -1)
        if (gravity != -1) {
            textView.gravity = gravity
        }

        // The dimension is already in pixels, hence COMPLEX_UNIT_PX; a scaled unit here would
        // scale it a second time.
        val textSize = styleAttributes.getDimensionPixelSizeAttribute(android.R.attr.textSize, -1)
        if (textSize != -1) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        if (styleAttributes.getBooleanAttribute(R.attr.autoSize, false)) {
            textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)

            // Auto-sizing uses the configured max lines, defaulting to a single line.
            textView.maxLines = styleAttributes.getIntAttributeValue(R.attr.maxLines, 1)
        }

        // An explicit maxLines applies whether or not autoSize is on, and gives the same value the
        // block above already set.
        val maxLines = styleAttributes.getIntAttributeValue(R.attr.maxLines, -1)
        if (maxLines != -1) {
            textView.maxLines = maxLines
        }

        textView.ellipsize = if (styleAttributes.getBooleanAttribute(R.attr.ellipsize, false)) {
            TextUtils.TruncateAt.END
        } else {
            null
        }

        if (styleAttributes.getBooleanAttribute(R.attr.useMediumFont, false)) {
            textView.typeface = resources.getFont(R.font.inter_medium)
        }

        val breakStrategy = styleAttributes.getIntAttributeValue(android.R.attr.breakStrategy, -1)
        if (breakStrategy != -1) {
            textView.breakStrategy = breakStrategy
        }
    }

    /**
     * For a SpannableString, the link spans are added to that same object, because linkify returns
     * its receiver. A SpannedString is immutable, so a SpannableString copy of it is linkified
     * instead. LinkMovementMethod is what routes touches to ClickableSpan.onClick, and plain text
     * clears it.
     */
    private fun applyText(value: CharSequence?) {
        // This checks on whether or not we should linkify our text.
        if (value is SpannableString) {
            textView.text = value.linkify()
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else if (value is SpannedString) {
            textView.text = SpannableString(value).linkify()
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            textView.text = value
            textView.movementMethod = null
        }
        textView.requestLayout()
    }

    /**
     * A null color from the theme leaves the current text or hint color unchanged.
     */
    override fun updateTheme(theme: ComponentTheme) {
        theme.getColorOrNull(textColor)?.let(textView::setTextColor)
        theme.getColorOrNull(hintColor)?.let(textView::setHintTextColor)
        linkColor = theme.getColorOrNull(ThemeColor.Secondary)
        // The text is applied again so existing links pick up the new linkColor.
        applyText(text)
    }

    /**
     * An inner class, so onClick reads linkClickListener at click time; replacing the listener
     * also affects spans that are already set.
     */
    inner class LinkSpan(
        private val index: Int,
        private val value: String,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            linkClickListener.onLinkClicked(index, value)
        }

        /**
         * super is not called, so ClickableSpan's default underline and link color are not
         * applied. The link color comes only from the ForegroundColorSpan added in linkify.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Example: "Read terms and privacy" with link annotations over "terms" (5..10) and "privacy"
     * (15..22) gets LinkSpan(0, "link") over 5..10 and LinkSpan(1, "link") over 15..22. The index
     * counts only link annotations, in the order getSpans returns them, and the value passed is
     * the annotation value the filter matched.
     */
    private fun SpannableString.linkify(): SpannableString {
        val annotations = SpannedString.valueOf(this)
            .getSpans(0, length, android.text.Annotation::class.java)
            ?.toList()
            .orEmpty()
        annotations
            .filter { it.value == "link" }
            .forEachIndexed { index, annotation ->
                setSpan(
                    /* what = */
                    LinkSpan(index, annotation.value),
                    /* start = */
                    SpannedString.valueOf(this@linkify).getSpanStart(annotation),
                    /* end = */
                    SpannedString.valueOf(this@linkify).getSpanEnd(annotation),
                    /* flags = */
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                // With no theme applied, linkColor is null and links keep the surrounding text
                // color.
                linkColor?.let { color: Int ->
                    setSpan(
                        /* what = */
                        ForegroundColorSpan(color),
                        /* start = */
                        SpannedString.valueOf(this@linkify).getSpanStart(annotation),
                        /* end = */
                        SpannedString.valueOf(this@linkify).getSpanEnd(annotation),
                        /* flags = */
                        0,
                    )
                }
            }
        return this
    }

    companion object {
        /**
         * Used as the default linkClickListener, so the property always holds a listener.
         */
        private fun notifyLinkClicked(index: Int, value: String) {
            // Default listener: link clicks are ignored.
        }
    }
}
