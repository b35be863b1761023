/*
 * Subclasses supply the MaterialButton and expose it as a plain Button; applyTypography sets the
 * medium font on that button.
 */
package com.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import com.s.ku.ThemedView
import com.stripe.cots.R

/** A themed view around one MaterialButton, which callers get from getButton. */
abstract class ThemedButton(context: Context, attrs: AttributeSet?) : ThemedView(context, attrs) {
    abstract val materialButton: MaterialButton

    /**
     * May return the same widget as materialButton, typed as a plain Button.
     */
    abstract fun getButton(): Button

    /** The medium font; a text appearance set afterwards replaces it. */
    fun applyTypography() {
        // Loads the font from resources on each call rather than caching it.
        materialButton.typeface = ResourcesCompat.getFont(context, R.font.inter_medium)
    }
}
