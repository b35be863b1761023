/*
 * A FrameLayout that paints its background from a ComponentTheme and passes the theme to every
 * Themeable view below it, walking nested ViewGroups recursively. Each styling property's setter
 * re-applies the theme right away. It uses the theme last given to updateTheme, or falls back to
 * findParentTheme, and skips the work when neither gives a theme. A StateListDrawable, if set,
 * replaces all color-based background logic; otherwise the color comes from backgroundThemeColor
 * or Base1, with optional translucency and rounded corners.
 */
package com.ui.components

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.stripe.cots.R
import com.s.ku.ComponentTheme
import com.s.ku.StyleAttributes
import com.s.ku.ThemeColor
import com.s.ku.Themeable
import kotlin.sequences.Sequence

internal class ThemeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Themeable {

    var applyTranslucencyToBackground = false
        set(value) {
            field = value
            resolveTheme()?.let { applyTheme(it) }
        }

    var backgroundThemeColor: ThemeColor? = null
        set(value) {
            field = value
            resolveTheme()?.let { applyTheme(it) }
        }

    var backgroundThemeColorStateListDrawable: StateListDrawable? = null
        set(value) {
            field = value
            resolveTheme()?.let { applyTheme(it) }
        }

    /**
     * Only the two corner setters return early when the value is unchanged; the other setters
     * re-apply even when given the same value.
     */
    var roundAllCorners = false
        set(value) {
            if (field == value) return
            field = value
            resolveTheme()?.let { applyTheme(it) }
        }

    var roundTopCorners = false
        set(value) {
            if (field == value) return
            field = value
            resolveTheme()?.let { applyTheme(it) }
        }

    /**
     * Set only by updateTheme. Once it is set, property changes reuse it instead of calling
     * findParentTheme.
     */
    internal var cachedStripeTheme: ComponentTheme? = null

    init {
        // The color is read only when inflated with attributes. Going through the setter means it
        // is applied at once if a theme can already be resolved.
        attrs?.let {
            val styleAttributes =
                StyleAttributes(context, attrs)

            backgroundThemeColor = styleAttributes.getVariant(
                R.styleable.StripeThemeLayout,
                R.styleable.StripeThemeLayout_backgroundThemeColor
            )
        }
    }

    /**
     * Prefers the theme last passed to updateTheme, and otherwise falls back to findParentTheme.
     */
    private fun resolveTheme(): ComponentTheme? {

        return cachedStripeTheme ?: findParentTheme()
    }

    private fun applyTheme(
        theme: ComponentTheme,
    ) {
        val drawable = backgroundThemeColorStateListDrawable
        // An explicit drawable wins, and then translucency and the corner flags have no effect.
        if (drawable != null) {
            background = drawable
        } else {
            val backgroundColor = theme.getColorOrNull(
                backgroundThemeColor ?: ThemeColor.Base1
            )

            // If the theme has no color for the key, the background is left as it was, but the
            // children are still themed.
            if (backgroundColor != null) {

                // An alpha of 50 is passed when translucency is on, and 255 otherwise.
                val finalColor = withAlpha(
                    backgroundColor,
                    if (applyTranslucencyToBackground) 50 else 255
                )

                when {
                    // roundAllCorners is checked first, so it takes precedence when both corner
                    // flags are true.
                    roundAllCorners -> {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded_corners_all_background
                        )?.apply {
                            setTint(finalColor)
                            background = this
                        }
                    }

                    roundTopCorners -> {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded_corners_background
                        )?.apply {
                            setTint(finalColor)
                            background = this
                        }
                    }

                    else -> {
                        setBackgroundColor(finalColor)
                    }
                }
            }
        }

        // Children are themed on every apply, whichever background branch was taken.
        applyToChildren(this.children, theme)
    }

    private fun applyToChildren(
        views: Sequence<View>,
        theme: ComponentTheme
    ) {
        // A child that is both Themeable and a ViewGroup gets updateTheme and then also has its
        // own children walked here.
        views.forEach { child ->
            if (child is Themeable) {
                child.updateTheme(theme)
            }
            if (child is ViewGroup) {
                applyToChildren(child.children, theme)
            }
        }
    }

    // Applies theme directly to a Layout component.
    override fun updateTheme(theme: ComponentTheme) {
        // The theme is cached before it is applied, so later property changes re-apply this same
        // theme.
        cachedStripeTheme = theme
        applyTheme(theme)
    }

    companion object
}
