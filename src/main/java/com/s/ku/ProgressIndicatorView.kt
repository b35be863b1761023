/*
 * Wraps a circular progress indicator. Its size, track thickness and track corner radius are read
 * from layout attributes once at construction, and its colors come from the theme. indicatorColor
 * and trackColor name theme colors that updateTheme resolves and applies to the indicator.
 */
package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.s.kv.CircularProgressIndicatorBinding
import com.stripe.cots.R.styleable

internal class ProgressIndicatorView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ThemedView(context, attr) {

    private val binding: CircularProgressIndicatorBinding =
        CircularProgressIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    private val indicator = binding.progressIndicator

    var indicatorColor by observable(ThemeColor.Primary)

    var trackColor by observable(ThemeColor.Base3)

    init {
        val indicatorSize = styleAttributes.getDimensionPixelOffset(
            styleable.StripeCircularProgressIndicator,
            styleable.StripeCircularProgressIndicator_stripe_progressIndicatorSize, 0
        )
        // A value of 0 means the attribute was missing or zero, and the indicator keeps its own
        // default. The two checks below follow the same rule.
        if (indicatorSize > 0) {
            indicator.indicatorSize = indicatorSize
        }

        val trackThickness = styleAttributes.getDimensionPixelOffset(
            styleable.StripeCircularProgressIndicator,
            styleable.StripeCircularProgressIndicator_stripe_progressTrackThickness, 0
        )
        if (trackThickness > 0) {
            indicator.trackThickness = trackThickness
        }

        val trackCornerRadius = styleAttributes.getDimensionPixelOffset(
            styleable.StripeCircularProgressIndicator,
            styleable.StripeCircularProgressIndicator_stripe_progressTrackCornerRadius, 0
        )
        if (trackCornerRadius > 0) {
            indicator.trackCornerRadius = trackCornerRadius
        }
    }

    /**
     * A color the theme cannot resolve leaves the indicator's current color in place.
     */
    override fun updateTheme(theme: ComponentTheme) {
        theme.getColorOrNull(trackColor)?.let(indicator::setTrackColor)
        theme.getColorOrNull(indicatorColor)?.let { indicator.setIndicatorColor(it) }
    }
}
