/*
 * A queue that takes operations from any thread and runs them on its executor. The default
 * single-thread executor runs them one at a time in the order submitted. Each operation is
 * recorded in the repository before it runs, and a TerminalException it throws is passed back to
 * that operation.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The operation queue: runs one operation at a time, each as the session's operation in progress.
 */
class TerminalOperationExecutor internal constructor(
    private val repository: TerminalSessionRepository,
    private val queue: Executor = Executors.newSingleThreadExecutor()
) {
    /**
     * Returns at once; the work runs later on the queue.
     */
    internal fun execute(operation: TerminalRunnable) = queue.execute {
        // Recorded before running, and not reset here when the operation ends.
        repository.setOperationInProgress(operation)
        try {
            operation.run()
        } catch (e: TerminalException) {
            // Only TerminalException is passed back to the operation; other exceptions escape the
            // queued task.
            operation.onFailure(e)
        }
    }
}
