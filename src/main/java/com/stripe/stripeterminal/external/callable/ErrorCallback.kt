/*
 * Base of the SDK's callbacks: every failure arrives as a TerminalException carrying an error
 * code.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Hears that an SDK call failed.
 */
interface ErrorCallback {
    fun onFailure(e: TerminalException)
}
