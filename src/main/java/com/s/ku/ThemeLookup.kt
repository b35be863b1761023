/*
 * Lets themed views find their theme through findParentTheme, and returns null when there is none.
 */
package com.s.ku

import android.view.View
import com.ui.components.findParentTheme

/** Finds the theme that is in reach of a view: the one held by the nearest ThemeLayout above it. */
internal object ThemeLookup {
    fun findTheme(view: View): ComponentTheme? = view.findParentTheme()
}
