/*
 * Implementers store the running animator so that cancelAnimation can stop it and drop the
 * reference.
 */
package com.ui.components

import android.animation.ValueAnimator

/** A button that may run an animator, which is cancelled when the button leaves the window. */
interface AnimatedButton {
    var currentAnimator: ValueAnimator?

    fun cancelAnimation() {
        currentAnimator?.cancel()
        // Cleared so that a second call does nothing and no reference to the animator is kept.
        currentAnimator = null
    }
}
