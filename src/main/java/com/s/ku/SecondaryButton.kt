/*
 * A secondary button built on ButtonView around an inflated MaterialButton. It takes an optional
 * text appearance and a background theme color from layout attributes. updateTheme gives the text
 * Base8 in both the enabled and disabled states, with an extra value of 0.3 for the disabled
 * state. It uses the background theme color for both the fill tint and the stroke.
 */
package com.s.ku

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import com.s.kv.SecondaryButtonBinding
import com.ui.components.DrawableState
import com.stripe.cots.R.styleable

internal class SecondaryButton @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ButtonView(context, attr) {
    private val binding: SecondaryButtonBinding = SecondaryButtonBinding.inflate(LayoutInflater.from(context), this)

    override val button: MaterialButton = binding.button

    /**
     * Base3 unless the layout sets this attribute.
     */
    private val backgroundThemeColor = styleAttributes.getVariantOrDefault(
        styleable.StripeSecondaryButton,
        styleable.StripeSecondaryButton_backgroundThemeColor,
        ThemeColor.Base3
    )

    init {
        applyAttributes()

        val textAppearance = styleAttributes.getResourceId(
            styleable.StripeSecondaryButton,
            styleable.StripeSecondaryButton_textAppearance, Resources.ID_NULL
        )
        // Resources.ID_NULL means no text appearance was given, so the button keeps its own.
        if (textAppearance != Resources.ID_NULL) {
            button.setTextAppearance(textAppearance)
        }
    }

    override fun updateTheme(theme: ComponentTheme) {
        val textColor = theme.getColorStateList(
            mapOf(
                DrawableState.Enabled to ThemeColor.Base8,
                DrawableState.Disabled to ThemeColor.Base8
            ),
            mapOf(DrawableState.Disabled to 0.3f)
        )
        textColor?.let(button::setTextColor)

        // Both states map to the same theme color, so the background does not change when the
        // button is disabled.
        val backgroundColor = theme.getColorStateList(
            mapOf(
                DrawableState.Enabled to backgroundThemeColor,
                DrawableState.Disabled to backgroundThemeColor
            )
        )
        // Fill and stroke share one list, so the border has the same color as the fill.
        backgroundColor?.let {
            button.backgroundTintList = it
            button.strokeColor = it
        }
    }
}
