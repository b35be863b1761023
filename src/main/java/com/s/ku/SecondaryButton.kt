package com.s.ku

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import com.s.databinding.SecondaryButtonBinding
import com.stripe.cots.R.styleable

internal class SecondaryButton @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ThemedButton(context, attr) {
    private val binding: SecondaryButtonBinding = SecondaryButtonBinding.inflate(LayoutInflater.from(context), this)

    override val button: MaterialButton = binding.button

    private val backgroundThemeColor = attributes().getThemeColor(
        styleable.StripeSecondaryButton,
        styleable.StripeSecondaryButton_backgroundThemeColor,
        ThemeColor.Base3
    )

    init {
        style()

        val textAppearance = attributes().getStyleResourceId(
            styleable.StripeSecondaryButton,
            styleable.StripeSecondaryButton_textAppearance
        )
        if (textAppearance != Resources.ID_NULL) {
            button.setTextAppearance(textAppearance)
        }
    }

    override fun applyTheme(theme: ThemeConfig) {
        val textColor = theme.textColors(
            mapOf(
                ViewState.Enabled to ThemeColor.Base8,
                ViewState.Disabled to ThemeColor.Base8
            ),
            mapOf(ViewState.Disabled to 0.3f)
        )
        textColor?.let(button::setTextColor)

        val backgroundColor = theme.tintColors(
            mapOf(
                ViewState.Enabled to backgroundThemeColor,
                ViewState.Disabled to backgroundThemeColor
            )
        )
        backgroundColor?.let {
            button.backgroundTintList = it
            button.strokeColor = it
        }
    }
}
