package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import unnamed.SessionExceptionHandler

/**
 * Denotes an operation that will call [onSuccess] or [onFailure] once finished.
 */
internal abstract class ExternalOperation<CallbackType : ErrorCallback>(
    val callback: CallbackType
) : Operation() {

    /**
     * Passed to both startOperation and endOperation so the log entries pair up.
     */
    open val identifier: String = "sdk_operation"

    /**
     * Executes the operation. Any [TerminalException]s thrown will call [onFailure].
     */
    @Throws(TerminalException::class)
    abstract fun execute()

    abstract val exceptionHandler: TerminalOperationExceptionHandler

    abstract fun sdkRequest(): SdkRequest

    override fun onFailure(e: TerminalException) {
        super.onFailure(e)
        (exceptionHandler as SessionExceptionHandler).session.handleOperationFailure(e)
        // Logged before the user callback so the end is recorded even if the callback throws.
        logger.endOperation(SdkResponse.failure(e), identifier)
        callback.onFailure(e)
    }

    /**
     * Marks the operation as successful and logs the [response].
     */
    open fun onSuccess(response: SdkResponse) {
        // Marks completion and clears the in-progress operation before the end is logged.
        onSuccess()
        logger.endOperation(response, identifier)
    }

    /**
     * Runs the operation and logs its start.
     *
     * [metaData] must be set in child before calling super.
     */
    @Throws(TerminalException::class)
    override fun run() {
        // Marks started under the lock before execute, so a later startCancel sees the operation
        // as started.
        super.run()
        // Metadata is read here, so additions after run are not logged.
        logger.startOperation(sdkRequest().withAdditionalTags(metaData), identifier)

        // Exceptions are reported as failures instead of forcing every implementation
        // to handle errors as well as catch exceptions.
        try {
            execute()
        } catch (e: TerminalException) {
            // Only TerminalException is converted; other exceptions leave run unchanged.
            onFailure(e)
        }
    }
}
