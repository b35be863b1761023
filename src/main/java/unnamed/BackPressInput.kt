package unnamed

import androidx.activity.OnBackPressedDispatcher

/**
 * Input that feeds back events into a [BackDispatcher].
 */
abstract class BackPressInput {

    /**
     * Dispatcher this input is added to, or `null` if it has not been added to one.
     */
    @JvmField
    var dispatcher: BackDispatcher? = null

    /**
     * Whether this input is enabled. Reset to `false` when the input is removed.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Removes this input from its associated [BackDispatcher].
     */
    fun remove() {
        // This local copy keeps the null check valid for the rest of the method.
        val localDispatcher = dispatcher
        if (localDispatcher != null) {
            if (enabled) {
                localDispatcher.updateInput(this, null)
            }
            val processor = localDispatcher.processor
            val link = localDispatcher.link
            // A back event started by this input is still pending: finish it now
            if (this == processor.activeInput && -1 == processor.pendingPriority) {
                // Pending state is cleared before the callback runs, so the callback sees no
                // pending event.
                val entry = processor.pendingCallback ?: processor.findCallback(-1)
                processor.pendingCallback = null
                processor.pendingPriority = 0
                processor.activeInput = null
                // With no entry, link.target must be an OnBackPressedDispatcher or the cast
                // throws.
                if (entry == null) {
                    (link.target as OnBackPressedDispatcher).onBackPressed()
                } else {
                    entry.callback.handleOnBackPressed()
                }
                // The state returns to IDLE only after the finished event has been handled.
                processor.state.value = BackState.IDLE
            }
            enabled = false
        } else {
            // Removing an input that was never added throws IllegalStateException.
            error("This input is not added to any dispatcher.")
        }
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onEnabledChanged(enabled: Boolean) {}
}
