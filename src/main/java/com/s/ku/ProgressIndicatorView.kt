package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.s.databinding.ProgressIndicatorBinding
import com.stripe.cots.R.styleable

internal class ProgressIndicatorView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ThemedView(context, attr) {

    private val binding: ProgressIndicatorBinding =
        ProgressIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    private val indicator = binding.progressIndicator

    var indicatorColor by themeProperty(ThemeColor.Primary)

    var trackColor by themeProperty(ThemeColor.Base3)

    init {
        val indicatorSize = attributes().getDimension(
            styleable.StripeCircularProgressIndicator,
            styleable.StripeCircularProgressIndicator_stripe_progressIndicatorSize
        )
        if (indicatorSize > 0) {
            indicator.indicatorSize = indicatorSize
        }

        val trackThickness = attributes().getDimension(
            styleable.StripeCircularProgressIndicator,
            styleable.StripeCircularProgressIndicator_stripe_progressTrackThickness
        )
        if (trackThickness > 0) {
            indicator.trackThickness = trackThickness
        }

        val trackCornerRadius = attributes().getDimension(
            styleable.StripeCircularProgressIndicator,
            styleable.StripeCircularProgressIndicator_stripe_progressTrackCornerRadius
        )
        if (trackCornerRadius > 0) {
            indicator.trackCornerRadius = trackCornerRadius
        }
    }

    override fun applyTheme(theme: ThemeConfig) {
        theme.resolveColor(trackColor)?.let(indicator::setTrackColor)
        theme.resolveColor(indicatorColor)?.let { indicator.setIndicatorColor(it) }
    }
}
