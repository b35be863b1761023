package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * An operation that will run on the operation queue.
 */
internal abstract class Operation : TerminalRunnable {

    /**
     * Whether the operation has completed successfully.
     */
    var completed = false
        /**
         * Set only by onSuccess; a failed operation stays not completed.
         */
        private set

    /**
     * Simple boolean value that denotes if the operation has started.
     */
    var started = false
        private set

    /**
     * Lock required to set [started]; [completed] is written without it.
     */
    val stateLock = Any()

    abstract val repository: TerminalSessionRepository

    abstract val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>

    private val _metadata = mutableMapOf<String, String>()

    open fun addMetadata(key: String, value: String) {
        // Adding an existing key overwrites its value.
        _metadata[key] = value
    }

    /**
     * Returns a copy, so later additions do not change a map already read.
     */
    val metaData: Map<String, String>
        get() = _metadata.toMap()

    override val isCompleted get() = completed

    /**
     * Logs the failure.
     */
    override fun onFailure(e: TerminalException) {
        logger.e(e)
        // Every failure clears the in-progress operation.
        repository.setOperationInProgress(repository.nullOperation())
    }

    /**
     * Sets the operation as complete.
     */
    open fun onSuccess() {
        // Set before the in-progress operation is cleared.
        completed = true
        repository.operationInProgress
        // Clear any previous refund params
        repository.setPreviousRefundParams(null)
        repository.setOperationInProgress(repository.nullOperation())
    }

    /**
     * Marks the operation as started.
     */
    @Throws(TerminalException::class)
    override fun run() {
        synchronized(stateLock) {
            started = true
        }
    }
}
