/*
 * Draws a full-width horizontal line one density-independent pixel high, colored with the theme's
 * Base3 color when a theme is found.
 */
package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class DividerView @JvmOverloads internal constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ThemedView(context, attributeSet) {
    private val divider: View = View(context, attributeSet)

    init {
        // Truncated to whole pixels, so a density of 2.75 gives a 2px line.
        val height = (resources.displayMetrics.density * 1).toInt()
        divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        addView(divider)
    }

    override fun updateTheme(theme: ComponentTheme) {
        val color = theme.getColorOrNull(ThemeColor.Base3)
        color?.let(divider::setBackgroundColor)
    }
}
