/*
 * Tests how removing a BackPressInput ends a back event that the input is driving. startEvent
 * writes the dispatcher's processor fields directly to fake an event in progress that belongs to
 * the input, optionally with a pending callback. remove() is expected to fire exactly one handler:
 * the pending callback, else the last enabled registered callback, else the activity dispatcher's
 * fallback. It then resets the processor to idle and disables the input. An input that does not
 * own the active event must leave that event alone, and removing an input that was never added
 * must fail.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackPressInputTest {

    private val handled = ArrayList<String>()
    /**
     * The fallback records "fallback", so tests can see when no registered callback took the
     * press.
     */
    private val activityDispatcher = OnBackPressedDispatcher { handled.add("fallback") }
    private val dispatcher = BackDispatcher(BackLink(activityDispatcher))
    private val input = object : BackPressInput() {}

    private fun callback(name: String) = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handled.add(name)
        }
    }

    /**
     * pendingPriority is set to -1 so that a reset to 0 after removal can be seen.
     */
    private fun startEvent(pending: BackCallbackEntry?) {
        input.dispatcher = dispatcher
        input.enabled = true
        dispatcher.processor.apply {
            activeInput = input
            pendingPriority = -1
            pendingCallback = pending
            state.value = BackState.IN_PROGRESS
        }
    }

    @Test
    fun finishesItsPendingEventWhenRemoved() {
        dispatcher.processor.callbacks.add(BackCallbackEntry(callback("top"), 0))
        startEvent(BackCallbackEntry(callback("pending"), 0))
        // A callback is registered for the input, so removal can be shown to empty inputCallbacks.
        dispatcher.updateInput(input, callback("input"))

        input.remove()

        assertEquals(emptyMap<BackPressInput, OnBackPressedCallback>(), dispatcher.inputCallbacks)
        // Only the pending callback runs; neither the registered "top" callback nor the input's
        // own callback is invoked.
        assertEquals(listOf("pending"), handled)
        dispatcher.processor.apply {
            assertNull(activeInput)
            assertNull(pendingCallback)
            assertEquals(0, pendingPriority)
            assertEquals(BackState.IDLE, state.value)
        }
        assertFalse(input.enabled)
    }

    @Test
    fun finishesWithTheTopCallbackOrTheFallback() {
        val disabled = callback("disabled").apply { isEnabled = false }
        dispatcher.processor.callbacks.add(BackCallbackEntry(callback("enabled"), 0))
        // The disabled callback is added last, yet "enabled" handles the press, so disabled
        // entries are skipped.
        dispatcher.processor.callbacks.add(BackCallbackEntry(disabled, 0))
        startEvent(null)
        input.remove()
        assertEquals(listOf("enabled"), handled)

        // With no callbacks registered, the activity dispatcher's fallback runs.
        dispatcher.processor.callbacks.clear()
        startEvent(null)
        input.remove()
        assertEquals(listOf("enabled", "fallback"), handled)
    }

    @Test
    fun leavesAnEventThatItDidNotStart() {
        startEvent(BackCallbackEntry(callback("pending"), 0))
        // Another input now owns the event, so this removal must neither run the pending callback
        // nor end the event.
        dispatcher.processor.activeInput = object : BackPressInput() {}

        input.remove()

        assertEquals(emptyList<String>(), handled)
        assertEquals(BackState.IN_PROGRESS, dispatcher.processor.state.value)
        assertFalse(input.enabled)
    }

    /**
     * The input was never given a dispatcher, so remove() throws IllegalStateException.
     */
    @Test(expected = IllegalStateException::class)
    fun failsForAnInputNeverAdded() {
        input.remove()
    }
}
