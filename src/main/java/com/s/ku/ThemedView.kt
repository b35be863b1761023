/*
 * Base FrameLayout for themed views. It parses the view's style attributes on first use and offers
 * observable delegates whose changes run updateTheme with the theme found in the view tree.
 */
package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StyleableRes
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base for themed views. updateTheme runs on attach and again whenever an observable property takes
 * a different value.
 */
abstract class ThemedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), Themeable {
    /**
     * Lazy, so subclass property initializers can read attributes during construction.
     */
    internal val styleAttributes: StyleAttributes by lazy { StyleAttributes(context, attrs) }

    fun <T> observable(
        initialValue: T
    ): ReadWriteProperty<Any?, T> = object : ObservableProperty<T>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: T,
            newValue: T
        ) {
            // Values are compared with equals, so assigning an equal value does not re-theme, and
            // nothing happens when no theme is found.
            if (oldValue != newValue) {
                theme()?.let(::updateTheme)
            }
        }
    }

    /**
     * The attribute's ThemeColor when it is set, otherwise defVal.
     */
    fun themeAttribute(
        styleableResId: IntArray,
        @StyleableRes themeAttrResId: Int,
        defVal: ThemeColor?
    ) = observable(styleAttributes.getVariant(styleableResId, themeAttrResId) ?: defVal)

    /**
     * Looked up on each call and never cached.
     */
    private fun theme() = ThemeLookup.findTheme(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        theme()?.let(::updateTheme)
    }
}
