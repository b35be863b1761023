/*
 * The contract between the executor and operations: run may throw TerminalException, which the
 * executor passes to onFailure.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Work that the operation queue runs: it has a [name], runs, and hears failures.
 */
internal interface TerminalRunnable {
    val name: String

    /**
     * Lets the idle placeholder in TerminalSessionRepository report itself as finished.
     */
    val isCompleted: Boolean

    fun onFailure(e: TerminalException)

    @Throws(TerminalException::class)
    fun run()
}
