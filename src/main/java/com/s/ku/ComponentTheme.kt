/*
 * Resolves colour roles to colours from one fixed map and builds Android colour objects from them.
 * Every method goes through getColorOrNull. getColorStateList orders the states and scales their
 * alpha, and stateBackground paints its result into a GradientDrawable, so both return null when a
 * role is missing.
 */
package com.s.ku

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import com.ui.components.DrawableState
import com.ui.components.withAlpha
import kotlin.math.roundToInt

/**
 * The colours of a themed view tree, one per ThemeColor. A ThemeLayout hands it to every
 * Themeable below it, and ThemedViews attached later look it up there.
 */
class ComponentTheme(private val colors: Map<ThemeColor, Int>) {

    /** Null when the colour is null or the theme lacks it. */
    @ColorInt
    fun getColorOrNull(color: ThemeColor?): Int? = color?.let(colors::get)

    /**
     * One colour per state, each at its opacity (1 when not given). An empty state set matches
     * every state, so it goes last. Null when any colour is missing from the theme.
     */
    fun getColorStateList(
        colorsByState: Map<DrawableState, ThemeColor?>,
        opacitiesByState: Map<DrawableState, Float> = emptyMap(),
    ): ColorStateList? {
        // sortedBy is stable and false sorts before true, so non-empty state sets keep their order
        // and the empty one moves last. ColorStateList uses the first matching entry.
        val states = colorsByState.keys.sortedBy { it.stateSet.isEmpty() }
        val colors = states.map { state ->
            val color = getColorOrNull(colorsByState[state]) ?: return null
            // Opacity scales the colour's own alpha: 255 at 0.5 gives 127.5, which rounds to 128.
            withAlpha(color, (Color.alpha(color) * (opacitiesByState[state] ?: 1f)).roundToInt())
        }
        return ColorStateList(states.map { it.stateSet }.toTypedArray(), colors.toIntArray())
    }

    /** The same colour in every state. */
    fun getStateListForColor(color: ThemeColor): ColorStateList? =
        getColorOrNull(color)?.let(ColorStateList::valueOf)

    /** A background whose colour follows the view's state, as in getColorStateList. */
    fun stateBackground(
        colorsByState: Map<DrawableState, ThemeColor?>,
        opacitiesByState: Map<DrawableState, Float> = emptyMap(),
    ): Drawable? = getColorStateList(colorsByState, opacitiesByState)?.let { GradientDrawable().apply { color = it } }
}
