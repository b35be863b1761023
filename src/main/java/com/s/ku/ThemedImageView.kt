/*
 * Wraps an ImageView and colors it from the theme. updateTheme resolves foregroundThemeColor and
 * backgroundThemeColor into cached ints, and updateIcon hands them to ImageTints, passing null for
 * any side whose allow flag is false. setImageResource reapplies the cached colors after every
 * image change. The source, scale type, content description and accessibility come from layout
 * attributes at construction. The content description goes to the inner image rather than to this
 * container.
 */
package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.s.kv.ImageViewBinding
import com.stripe.cots.R.styleable

class ThemedImageView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : ThemedView(context, attr) {
    /**
     * Null until updateTheme runs, and also when the theme has no such color.
     */
    private var resolvedForegroundColor: Int? = null
    private var resolvedBackgroundColor: Int? = null

    private val binding: ImageViewBinding = ImageViewBinding.inflate(LayoutInflater.from(context), this)
    private val imageView: ImageView = binding.imageView
    /**
     * Read once here, given to the inner image through setContentDescription in init, and set
     * again in onFinishInflate.
     */
    private val contentDescriptionText: CharSequence? =
        styleAttributes.getTextAttribute(android.R.attr.contentDescription)

    var foregroundThemeColor by themeAttribute(
        styleable.StripeImageView,
        styleable.StripeImageView_foregroundThemeColor,
        ThemeColor.Base7
    )

    var backgroundThemeColor by themeAttribute(
        styleable.StripeImageView,
        styleable.StripeImageView_backgroundThemeColor,
        ThemeColor.Base3
    )

    var allowForegroundTheming: Boolean by observable(true)
    var allowBackgroundTheming: Boolean by observable(true)

    init {
        // The container is hidden from accessibility, so only the inner image is announced, and
        // only when the attribute allows it.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        val imageAccessibility = styleAttributes.getBoolean(
            styleable.StripeImageView,
            styleable.StripeImageView_imageImportantForAccessibility,
            true
        )
        imageView.importantForAccessibility =
            if (imageAccessibility) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // Runs before any theme arrives, so the cached colors are still null here.
        setImageResource(styleAttributes.getResourceIdAttribute(android.R.attr.src))
        setContentDescription(contentDescriptionText)

        // -1 means no scaleType was given. Otherwise the attribute value indexes
        // ScaleType.entries, so 6 gives CENTER_CROP.
        val scaleType = styleAttributes.getIntAttributeValue(android.R.attr.scaleType, -1)
        if (scaleType != -1) {
            imageView.scaleType = ImageView.ScaleType.entries[scaleType]
        }
    }

    /**
     * takeIf turns a cached color into null when its allow flag is false, so that side is passed
     * as null.
     */
    private fun updateIcon() {
        ImageTints.setIconAndTextColor(imageView,
            resolvedForegroundColor.takeIf { allowForegroundTheming },
            resolvedBackgroundColor.takeIf { allowBackgroundTheming }
        )
    }

    override fun updateTheme(theme: ComponentTheme) {
        resolvedForegroundColor = theme.getColorOrNull(foregroundThemeColor)
        resolvedBackgroundColor = theme.getColorOrNull(backgroundThemeColor)
        updateIcon()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Make imageview receive accessibility as soon as we can (post-inflation)
        imageView.contentDescription = contentDescriptionText
    }

    /**
     * This view's own description is not set. The text goes to the inner image at the next layout.
     * If this is called twice before a layout, both listeners run in the order they were added,
     * and the later text stays.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself makes each listener run only once.
                v.removeOnLayoutChangeListener(this)
                imageView.contentDescription = contentDescription
            }
        })
        // A laid-out view only lays out again on request, which lets the listener above run.
        requestLayout()
    }

    /**
     * The cached colors are applied again to the new image without waiting for the next theme
     * update.
     */
    fun setImageResource(resId: Int) {
        imageView.setImageResource(resId)
        updateIcon()
    }

    private companion object
}
