/*
 * Holds back-handling state: a map from each input to the callback its events go to, and a
 * BackProcessor that lists added callbacks with their priorities plus the event under way. The
 * link is only kept here and is never called.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Takes back events from its [BackPressInput]s: the [processor] tracks them, and the [link]
 * leads to the activity's dispatcher, whose fallback runs when no callback takes an event.
 */
class BackDispatcher(@JvmField val link: BackLink) {

    @JvmField
    val processor = BackProcessor()

    /** The callback that each input's events go to. */
    @JvmField
    val inputCallbacks = HashMap<BackPressInput, OnBackPressedCallback>()

    /** Points [input]'s events at [callback]; null takes the input out. */
    fun updateInput(input: BackPressInput, callback: OnBackPressedCallback?) {
        // Keyed by the input's equality, so a second call for the same input replaces its callback
        // instead of adding one.
        if (callback == null) inputCallbacks.remove(input) else inputCallbacks[input] = callback
    }
}

/** Leads from a [BackDispatcher] to the dispatcher that it serves. */
class BackLink(@JvmField val target: Any)

/** A callback with the priority that it was added at. */
class BackCallbackEntry(@JvmField val callback: OnBackPressedCallback, @JvmField val priority: Int)

enum class BackState { IDLE, IN_PROGRESS }

/** The callbacks and the back event under way: the input that started it and its priority. */
class BackProcessor {

    /**
     * Kept in the order callbacks were added; findCallback searches from the end, so among matches
     * the newest one wins.
     */
    @JvmField
    val callbacks = ArrayList<BackCallbackEntry>()

    @JvmField
    var activeInput: BackPressInput? = null

    @JvmField
    var pendingPriority = 0

    @JvmField
    var pendingCallback: BackCallbackEntry? = null

    /**
     * Starts IDLE; as a StateFlow it hands collectors the latest state.
     */
    @JvmField
    val state = MutableStateFlow(BackState.IDLE)

    /** The last added enabled callback at [priority], or at any priority for -1. */
    fun findCallback(priority: Int): BackCallbackEntry? =
        callbacks.lastOrNull { it.callback.isEnabled && (priority == -1 || it.priority == priority) }
}
