/*
 * A themed primary action button that inflates its layout and takes theme colors from XML style
 * attributes, defaulting to Primary for the background and LightestBase for the text. The init
 * block applies typography first and then any explicit text appearance. updateTheme turns the
 * theme into enabled and disabled color state lists for the inner material button. Detaching from
 * the window cancels any running animation.
 */
package com.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import com.stripe.cots.R
import com.s.kv.PrimaryButtonBinding
import com.s.ku.ComponentTheme
import com.s.ku.ThemeColor

internal class PrimaryButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ThemedButton(context, attrs), AnimatedButton {
    private val binding = PrimaryButtonBinding.inflate(LayoutInflater.from(context), this)
    override var currentAnimator: ValueAnimator? = null

    override val materialButton = binding.button
    /**
     * getVariantOrDefault is given ThemeColor.Primary as the fallback value for this attribute.
     */
    private val backgroundTheme: ThemeColor? = styleAttributes.getVariantOrDefault(
        R.styleable.StripePrimaryButton,
        R.styleable.StripePrimaryButton_backgroundThemeColor,
        ThemeColor.Primary
    )

    private val textTheme: ThemeColor? = styleAttributes.getVariantOrDefault(
        R.styleable.StripePrimaryButton,
        R.styleable.StripePrimaryButton_textThemeColor,
        ThemeColor.LightestBase
    )

    init {
        applyTypography()

        // 0 is passed as the default and marks the attribute as absent.
        val textAppearanceId = styleAttributes.getResourceId(
            R.styleable.StripePrimaryButton,
            R.styleable.StripePrimaryButton_textAppearance, 0
        )

        // The appearance is set after applyTypography, so an explicit text appearance overrides
        // the custom typography; when none is given, the typography stays.
        if (textAppearanceId != 0) {
            materialButton.setTextAppearance(textAppearanceId)
        }
    }

    override fun getButton(): Button {
        return materialButton
    }

    override fun updateTheme(theme: ComponentTheme) {
        // Enabled text uses textTheme and disabled text uses Base8, and the second map gives the
        // Disabled state a factor of 0.3. The same list also tints the icon, so text and icon
        // change together.
        val textColor = theme.getColorStateList(
            mapOf(
                DrawableState.Enabled to textTheme,
                DrawableState.Disabled to ThemeColor.Base8
            ),
            mapOf(
                DrawableState.Disabled to 0.3f
            )
        )
        // A null list leaves the button's current text and icon colors unchanged.
        if (textColor != null) {
            materialButton.setTextColor(textColor)
            materialButton.setIconTint(textColor)
        }
        // No factor map is passed here, so the disabled background is plain Base4.
        val bgColor = theme.getColorStateList(
            mapOf(
                DrawableState.Enabled to backgroundTheme,
                DrawableState.Disabled to ThemeColor.Base4
            )
        )
        if (bgColor != null) {
            materialButton.setBackgroundTintList(bgColor)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Any animator tracked in currentAnimator is stopped once the view leaves the window.
        cancelAnimation()
    }
}
