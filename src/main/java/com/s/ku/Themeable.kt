/*
 * Lets a theme holder push a ComponentTheme into a view.
 */
package com.s.ku

/** A view that takes its colours from a ComponentTheme. */
interface Themeable {
    fun updateTheme(theme: ComponentTheme)
}
