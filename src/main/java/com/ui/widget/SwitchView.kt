/*
 * Wraps a MaterialSwitch inflated into this frame and exposes only its checked state and its
 * change listener, so callers never touch the binding.
 */
package com.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.s.kv.SwitchBinding

/**
 * The on/off switch at the end of a list row: a frame around the stripe_terminal_switch layout.
 */
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Inflating with this view as the parent attaches the layout's views to the frame during
     * construction.
     */
    private val binding = SwitchBinding.inflate(LayoutInflater.from(context), this)

    var isChecked: Boolean
        get() = binding.materialSwitch.isChecked
        set(value) {
            // As with any CompoundButton, a change of value calls the listener set through
            // setOnCheckChangeListener; setting the same value does not.
            binding.materialSwitch.isChecked = value
        }

    fun setOnCheckChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // Passing null removes the listener.
        binding.materialSwitch.setOnCheckedChangeListener(listener)
    }
}
