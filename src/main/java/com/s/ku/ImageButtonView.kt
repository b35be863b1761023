/*
 * An icon button built on a MaterialButton. Icon, icon size, content description and corner radius
 * are read from XML, followed by the shared ButtonView attributes. updateTheme builds tints that
 * depend on state: the icon uses the foreground color when enabled and Disabled otherwise. The
 * background either keeps one color in both states or fades to Base9 when disabled.
 */
package com.s.ku

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R
import com.s.kv.ImageButtonBinding
import com.ui.components.DrawableState

class ImageButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ButtonView(context, attrs) {
    private val binding = ImageButtonBinding.inflate(LayoutInflater.from(context), this)

    override val button: MaterialButton = binding.button

    private val foregroundDelegate = themeAttribute(
        styleableResId = R.styleable.StripeImageButton,
        themeAttrResId = R.styleable.StripeImageButton_foregroundThemeColor,
        defVal = ThemeColor.Base7,
    )

    /**
     * Changing this or backgroundThemeColor runs updateTheme again when the value differs and a
     * theme is found.
     */
    var foregroundThemeColor by foregroundDelegate

    private val backgroundDelegate = themeAttribute(
        styleableResId = R.styleable.StripeImageButton,
        themeAttrResId = R.styleable.StripeImageButton_backgroundThemeColor,
        defVal = ThemeColor.Base3,
    )

    var backgroundThemeColor by backgroundDelegate

    /**
     * Read once at construction, so the background style chosen in updateTheme stays fixed for the
     * view's lifetime.
     */
    private val sameBackgroundWhenDisabled = styleAttributes.getBoolean(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_sameBackgroundWhenDisabled, false
    )
    /**
     * Opacity for the enabled background, and for both states when sameBackgroundWhenDisabled is
     * set; defaults to fully opaque.
     */
    private val backgroundOpacity = styleAttributes.getFloat(R.styleable.StripeImageButton, R.styleable.StripeImageButton_backgroundThemeColorOpacity, 1f)

    init {
        // Accessibility services focus the inner button, which carries the content description,
        // rather than the container.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        button.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)

        // The icon resource is 0 when the attribute is absent, and so is the icon size below.
        setIcon(styleAttributes.getResourceId(R.styleable.StripeImageButton, R.styleable.StripeImageButton_icon, 0))
        setIconSize(styleAttributes.getDimensionPixelSizeAttribute(R.attr.iconSize, 0))

        styleAttributes.getTextAttribute(android.R.attr.contentDescription)?.let { contentDescription: CharSequence ->
            button.contentDescription = contentDescription
        }

        // Apply the configured corner radius, if any.
        val cornerRadius = styleAttributes.getDimensionPixelSizeAttribute(R.attr.cornerRadius, -1)
        cornerRadius.takeIf { it != -1 }
            ?.let(button::setCornerRadius)

        // Called last, so button, taken from the binding above, is already assigned.
        applyAttributes()
    }

    override fun updateTheme(theme: ComponentTheme) {
        val iconTintList = theme.getColorStateList(
            colorsByState = mapOf(
                DrawableState.Enabled to foregroundThemeColor,
                DrawableState.Disabled to ThemeColor.Disabled
            ),
        )

        iconTintList?.let(button::setIconTint)

        // The tint is set on both the inner button and this container, with the same color and
        // opacity in both states, so disabling changes neither.
        if (sameBackgroundWhenDisabled) {
            // Clear the background color
            button.setBackgroundColor(Color.TRANSPARENT)
            // Remove ripples
            button.rippleColor = null

            theme.getColorStateList(
                colorsByState = mapOf(
                    DrawableState.Enabled to backgroundThemeColor,
                    DrawableState.Disabled to backgroundThemeColor
                ),
                opacitiesByState = mapOf(
                    DrawableState.Enabled to backgroundOpacity,
                    DrawableState.Disabled to backgroundOpacity
                )
            )?.let {
                button.backgroundTintList = it
                backgroundTintList = it
            }

        } else {
            // Example: with backgroundOpacity 0.8, the enabled background is backgroundThemeColor
            // at 0.8 and the disabled one is Base9 at 0.3.
            val backgroundTintList = theme.getColorStateList(
                colorsByState = mapOf(
                    DrawableState.Enabled to backgroundThemeColor,
                    DrawableState.Disabled to ThemeColor.Base9,
                ),
                opacitiesByState = mapOf(
                    DrawableState.Enabled to backgroundOpacity,
                    DrawableState.Disabled to 0.3f,
                ),
            )

            // A null list from the theme leaves the previous tint in place.
            backgroundTintList?.let(button::setBackgroundTintList)

        }
    }

    /**
     * Updates the icon on the underlying button instance.
     */
    fun setIcon(@DrawableRes icon: Int) {
        button.setIconResource(icon)
    }

    /**
     * Updates the icon size on the underlying button instance.
     */
    fun setIconSize(@Px size: Int) {
        button.iconSize = size
    }
}
