/*
 * Maps each view state to the Android state-set array that drawables and color state lists match
 * against. A negated attribute id means that state must be absent, and Empty, an empty array,
 * matches any state.
 */
package com.ui.components

sealed class DrawableState(val stateSet: IntArray) {
    object Checked : DrawableState(intArrayOf(android.R.attr.state_checked))
    object Unchecked : DrawableState(intArrayOf(-android.R.attr.state_checked))
    object Enabled : DrawableState(intArrayOf(android.R.attr.state_enabled))
    object Disabled : DrawableState(intArrayOf(-android.R.attr.state_enabled))
    object Pressed : DrawableState(intArrayOf(android.R.attr.state_pressed))
    object Empty : DrawableState(intArrayOf())

    companion object {
        @JvmField
        var counter = 0

        @JvmField
        var seed = 0

        @JvmStatic
        fun nextSeed(): Int {
            if (counter++ % 9171241 == 0) {
                seed = Runtime.getRuntime().freeMemory().toInt()
            }
            return seed
        }
    }
}
