/*
 * The outcome of a cancel is reported through a Callback, not a return value.
 */
package com.stripe.stripeterminal.external.callable

/**
 * Cancels an SDK call that is queued or running; [callback] hears whether the cancel took effect.
 */
interface Cancelable {
    fun cancel(callback: Callback)
}
