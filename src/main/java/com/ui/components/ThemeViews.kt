package com.ui.components

import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.s.ku.ComponentTheme

/** The theme held by the nearest ThemeLayout above this view that holds one. */
internal fun View.findParentTheme(): ComponentTheme? =
    generateSequence(parent) { it.parent }.firstNotNullOfOrNull { (it as? ThemeLayout)?.cachedStripeTheme }

/** The colour with its alpha replaced by alpha (0 to 255). */
@ColorInt
internal fun withAlpha(@ColorInt color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
