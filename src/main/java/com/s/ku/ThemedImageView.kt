package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.s.databinding.ImageViewBinding
import com.stripe.cots.R.styleable

class ThemedImageView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : ThemedView(context, attr) {
    private var resolvedForegroundColor: Int? = null
    private var resolvedBackgroundColor: Int? = null

    private val binding: ImageViewBinding = ImageViewBinding.inflate(LayoutInflater.from(context), this)
    private val imageView: ImageView = binding.imageView
    private val contentDescriptionText: CharSequence? =
        attributes().getText(android.R.attr.contentDescription)

    var foregroundThemeColor by themeColorProperty(
        styleable.StripeImageView,
        styleable.StripeImageView_foregroundThemeColor,
        ThemeColor.Base7
    )

    var backgroundThemeColor by themeColorProperty(
        styleable.StripeImageView,
        styleable.StripeImageView_backgroundThemeColor,
        ThemeColor.Base3
    )

    var allowForegroundTheming: Boolean by themeProperty(true)
    var allowBackgroundTheming: Boolean by themeProperty(true)

    init {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        val imageAccessibility = attributes().getBoolean(
            styleable.StripeImageView,
            styleable.StripeImageView_imageImportantForAccessibility,
            true
        )
        imageView.importantForAccessibility =
            if (imageAccessibility) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO

        setImageResource(attributes().getResourceId(android.R.attr.src))
        setContentDescription(contentDescriptionText)

        val scaleType = attributes().getInt(android.R.attr.scaleType, -1)
        if (scaleType != -1) {
            imageView.scaleType = ImageView.ScaleType.entries[scaleType]
        }
    }

    private fun updateIcon() {
        imageView.applyIconColors(
            resolvedForegroundColor.takeIf { allowForegroundTheming },
            resolvedBackgroundColor.takeIf { allowBackgroundTheming }
        )
    }

    override fun applyTheme(theme: ThemeConfig) {
        resolvedForegroundColor = theme.resolveColor(foregroundThemeColor)
        resolvedBackgroundColor = theme.resolveColor(backgroundThemeColor)
        updateIcon()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Make imageview receive accessibility as soon as we can (post-inflation)
        imageView.contentDescription = contentDescriptionText
    }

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
                v.removeOnLayoutChangeListener(this)
                imageView.contentDescription = contentDescription
            }
        })
    }

    fun setImageResource(resId: Int) {
        imageView.setImageResource(resId)
        updateIcon()
    }

    private companion object
}
