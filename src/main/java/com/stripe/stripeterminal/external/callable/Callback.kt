/*
 * Adds a no-argument success to the failure method it takes from ErrorCallback.
 */
package com.stripe.stripeterminal.external.callable

/**
 * Hears that an SDK call with no result succeeded or failed.
 */
interface Callback : ErrorCallback {
    fun onSuccess()
}
