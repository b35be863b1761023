/*
 * Base for button-like themed views that wrap an inner Button supplied by each subclass. The
 * container takes all clicks, while the inner button only mirrors the enabled state.
 * applyAttributes copies enabled, text and corner radius from the XML attributes.
 */
package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R

sealed class ButtonView(
    context: Context,
    attrs: AttributeSet?,
) : ThemedView(context, attrs) {
    abstract val button: Button

    fun setText(
        @StringRes resId: Int,
    ) {
        button.setText(resId)
    }

    /**
     * Subclasses must call this after their button is assigned, because a subclass property is not
     * yet initialized while this base class is being constructed.
     */
    fun applyAttributes() {
        val enabled = styleAttributes.getBooleanAttribute(android.R.attr.enabled, true)
        val text = styleAttributes.getTextAttribute(android.R.attr.text)

        // The container handles clicks instead of the inner button.
        isClickable = true
        button.isClickable = false

        isEnabled = enabled
        button.isEnabled = enabled

        // Text already set in the inflated layout wins; the text attribute only fills an empty or
        // blank button.
        if (button.text.isNullOrBlank()) {
            setText(text)
        }

        (button as? MaterialButton)?.let { materialButton: MaterialButton ->
            // Apply the configured corner radius, if any.
            val cornerRadius = styleAttributes.getDimensionPixelSizeAttribute(R.attr.cornerRadius, -1)
            cornerRadius.takeIf { it != -1 }
                ?.let(materialButton::setCornerRadius)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }

    /**
     * Updates the text on the underlying button instance.
     */
    fun setText(value: CharSequence?) {
        button.text = value
    }
}
