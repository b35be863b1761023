/*
 * Holds the operation in progress, never null, and a slot for the previous refund's parameters.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Holds the session's operation state: the operation in progress, or [nullOperation] when none,
 * and the parameters of the previous refund.
 */
internal class TerminalSessionRepository {
    /**
     * Starts at the idle placeholder and is never null, so readers need no null check.
     */
    @Volatile
    private var current: TerminalRunnable = NullOperation

    private var previousRefundParams: Any? = null

    val operationInProgress: TerminalRunnable
        get() = current

    /**
     * Always returns the same object, so comparing it to operationInProgress by identity works.
     */
    fun nullOperation(): TerminalRunnable = NullOperation

    fun setOperationInProgress(operation: TerminalRunnable) {
        current = operation
    }

    fun setPreviousRefundParams(params: Any?) {
        previousRefundParams = params
    }

    /**
     * A placeholder that reports completed, does nothing when run and ignores failures.
     */
    private object NullOperation : TerminalRunnable {
        override val name = "none"
        override val isCompleted = true

        override fun onFailure(e: TerminalException) {}

        override fun run() {}
    }
}
