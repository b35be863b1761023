/*
 * A themed text-style button. Its background, text and stroke colors come from optional style
 * attributes. The init block applies typography, the icon, alignment and text appearance, then
 * corner radius, padding and icon padding. updateTheme builds the color state lists: a background
 * is drawn only when a background color is set, and the text falls back to Secondary/Base6 when no
 * text color is set. setPressedState shows a press by disabling the button and shrinking it.
 */
package com.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import com.stripe.cots.R
import com.s.kv.TextButtonBinding
import com.s.ku.ComponentTheme
import com.s.ku.ThemeColor

internal class TextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ThemedButton(context, attrs), AnimatedButton {
    private val binding = TextButtonBinding.inflate(LayoutInflater.from(context), this)
    override var currentAnimator: ValueAnimator? = null

    override val materialButton = binding.button

    /**
     * getVariant is given no default, so this field, textTheme and strokeTheme can be null, and
     * updateTheme takes a different path for each null one.
     */
    private val backgroundTheme: ThemeColor? = styleAttributes.getVariant(
        R.styleable.StripeTextButton,
        R.styleable.StripeTextButton_backgroundThemeColor
    )

    private val textTheme: ThemeColor? = styleAttributes.getVariant(
        R.styleable.StripeTextButton,
        R.styleable.StripeTextButton_textThemeColor
    )

    private val strokeTheme = styleAttributes.getVariant(
        R.styleable.StripeTextButton,
        R.styleable.StripeTextButton_strokeThemeColor
    )

    /**
     * It defaults to 0, and updateTheme always applies it, so a button without this attribute
     * shows no stroke.
     */
    private val strokeWidth = styleAttributes.getDimensionPixelSizeAttribute(
        R.attr.textButtonStrokeWidth, 0
    )

    init {
        applyTypography()

        // The icon resource id defaults to 0.
        setIcon(styleAttributes.getResourceReference(R.styleable.StripeTextButton, R.styleable.StripeTextButton_icon, 0))

        val textAlignment = styleAttributes.getIntAttribute(R.styleable.StripeTextButton, R.styleable.StripeTextButton_android_textAlignment, -1)
        materialButton.setTextAlignment(textAlignment)

        // should be defined after applying custom typography as this will override it
        val textAppearanceId = styleAttributes.getResourceId(
            R.styleable.StripeTextButton,
            R.styleable.StripeTextButton_textAppearance, 0
        )
        if (textAppearanceId != 0) {
            materialButton.setTextAppearance(textAppearanceId)
        }

        // -1 marks the radius as unset, and then the material button keeps its own corner radius.
        val radius = styleAttributes.getDimensionPixelSizeAttribute(R.attr.cornerRadius, -1)
        if (radius != -1) {
            materialButton.setCornerRadius(radius)
        }

        // One padding value is applied to all four sides, with 0 when unset.
        val padding = styleAttributes.getDimensionPixelSizeAttribute(android.R.attr.padding, 0)
        materialButton.setPadding(padding, padding, padding, padding)

        val iconPadding = styleAttributes.getDimensionPixelSizeAttribute(R.attr.iconPadding, 0)
        materialButton.setIconPadding(iconPadding)
    }

    override fun getButton(): Button {
        return materialButton
    }

    override fun updateTheme(theme: ComponentTheme) {
        val alphaEnabled = 1.0f
        val alphaDisabled = 0.6f
        // When backgroundTheme is set, the base color is cleared and the ripple removed, so only
        // the tint shows. The same color is used in both states, at factor 1.0 when enabled and
        // 0.6 when disabled.
        if (backgroundTheme != null) {
            materialButton.setBackgroundColor(Color.TRANSPARENT)
            materialButton.setRippleColor(null)

            val bgColor = theme.getColorStateList(
                mapOf(
                    DrawableState.Enabled to backgroundTheme,
                    DrawableState.Disabled to backgroundTheme
                ),
                mapOf(
                    DrawableState.Enabled to alphaEnabled,
                    DrawableState.Disabled to alphaDisabled
                )
            )
            if (bgColor != null) {
                // The tint goes on both this container and the inner material button.
                setBackgroundTintList(bgColor)
                materialButton.setBackgroundTintList(bgColor)
            }
        }

        // With a textTheme, the text keeps its color and is dimmed to 0.6 when disabled. Without
        // one, it switches between Secondary and Base6 with no dimming.
        val textColor =
            if (textTheme != null) theme.getColorStateList(
                mapOf(DrawableState.Enabled to textTheme, DrawableState.Disabled to textTheme),
                mapOf(DrawableState.Enabled to alphaEnabled, DrawableState.Disabled to alphaDisabled)
            )
            else theme.getColorStateList(
                mapOf(DrawableState.Enabled to ThemeColor.Secondary, DrawableState.Disabled to ThemeColor.Base6)
            )

        if (textColor != null) {
            materialButton.setTextColor(textColor)
            materialButton.setIconTint(textColor)
        }

        // The stroke color changes only when strokeTheme is set and the theme resolves it;
        // otherwise the button keeps its current stroke color.
        strokeTheme?.let { theme.getStateListForColor(it)?.let { strokeColor -> materialButton.setStrokeColor(strokeColor) } }
        materialButton.setStrokeWidth(strokeWidth)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    fun setIcon(drawableId: Int) {
        materialButton.setIconResource(drawableId)
    }

    /**
     * Pressing also disables the button, so the Disabled entries of the color lists apply while it
     * is held. Releasing re-enables it, and both directions animate the scale over 150 ms, to 95%
     * and back to 100%.
     */
    fun setPressedState(pressed: Boolean) {
        materialButton.isPressed = pressed
        if (pressed) {
            materialButton.isEnabled = false
            materialButton.animate().scaleX(0.95f).scaleY(0.95f).setDuration(150).start()
        } else {
            materialButton.isEnabled = true
            materialButton.animate().scaleX(1F).scaleY(1F).setDuration(150).start()
        }
    }
}
