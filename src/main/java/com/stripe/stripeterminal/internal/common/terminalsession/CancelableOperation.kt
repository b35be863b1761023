package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.models.AlreadyCompletedException
import com.stripe.transaction.CancelableOperationContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An operation that can be canceled.
 */
internal abstract class CancelableOperation<CallbackType : ErrorCallback>(
    callback: CallbackType
) : ExternalOperation<CallbackType>(callback), TerminalCancelable {

    /** If cancellation is allowed after the operation has completed */
    open val allowCompleteCancellation = false

    /**
     * If the operation has been canceled before it was started.
     */
    private var canceled = false

    /**
     * Starts true, so the operation counts as cancelable until setIsCurrentlyCancelable(false) is
     * called.
     */
    private val currentlyCancelable = AtomicBoolean(true)

    /** The callback to notify once the operation has been canceled */
    private var cancellationCallback: Callback? = null

    open val cannotCurrentlyBeCanceledMessage = "Operation cannot currently be canceled"

    /** Whether the operation can currently be cancelled */
    fun canCurrentlyBeCancelled(): Boolean =
        currentlyCancelable.get() || adapterType == AdapterType.REMOTE

    /**
     * Starts running the operation, or cancels if [startCancel] was already called.
     *
     * If you implement a [CancelableOperation], implement [executeIfNotCanceled].
     */
    @Throws(TerminalException::class)
    override fun execute() {
        // Read under the same lock that startCancel and Operation.run use, so a cancel either
        // lands before start or sees started.
        val isCanceled = synchronized(stateLock) { canceled }
        if (!isCanceled) {
            executeIfNotCanceled()
        } else {
            // Signal that the operation was canceled and simulate completion
            repository.setOperationInProgress(repository.nullOperation())
            logger.endOperation(SdkResponse.canceled(), identifier)
            callback.onFailure(
                TerminalException(
                    errorCode = TerminalErrorCode.CANCELED,
                    errorMessage = "The operation was canceled"
                )
            )
            onCancelSuccess(force = true)
        }
    }

    /**
     * The implementation of [execute].
     */
    @Throws(TerminalException::class)
    abstract fun executeIfNotCanceled()

    /**
     * The [AdapterType] that will be used to perform the operation.
     * Operations on a [AdapterType.REMOTE] adapter can always be canceled.
     */
    abstract val adapterType: AdapterType

    /**
     * The [CancelableOperationContext] for the underlying payment or refund.
     */
    abstract val cancelableOperationContext: CancelableOperationContext

    /**
     * The callback is cleared after use so it is notified at most once.
     */
    fun onCancelFailure(e: TerminalException) {
        cancellationCallback?.onFailure(e)
        cancellationCallback = null
    }

    fun onCancelSuccess(force: Boolean = false) {
        // Without force, a pending cancel is reported as successful only after the operation
        // completed.
        if (force || completed) {
            cancellationCallback?.onSuccess()
            cancellationCallback = null
        }
    }

    override fun onFailure(e: TerminalException) {
        super.onFailure(e)
        when (e.errorCode) {
            // A CANCELED failure means the cancel took effect; any other failure fails the pending
            // cancel with the same exception.
            TerminalErrorCode.CANCELED -> onCancelSuccess(force = true)
            else -> onCancelFailure(e)
        }
    }

    override fun onSuccess(response: SdkResponse) {
        super.onSuccess(response)
        // Finishing normally means a pending cancel came too late; does nothing when no cancel is
        // pending.
        onCancelFailure(
            TerminalException(
                TerminalErrorCode.CANCEL_FAILED,
                "Operation completed before it could be canceled"
            )
        )
    }

    /**
     * Sets whether the operation can currently be canceled.
     */
    fun setIsCurrentlyCancelable(isCancelable: Boolean) {
        // Ignored for REMOTE adapters, which canCurrentlyBeCancelled always accepts.
        currentlyCancelable.set(isCancelable)
        // Looks up the operation context of the underlying transaction
        cancelableOperationContext
    }

    /**
     * Marks the operation as canceled if it hasn't been started. Otherwise reports a failure
     * when the operation has completed or cannot currently be canceled.
     */
    open fun startCancel(callback: Callback) {
        // Stored first so later onFailure, onSuccess or execute can answer it; a second call
        // replaces the earlier callback.
        cancellationCallback = callback
        var alreadyStarted = false

        synchronized(stateLock) {
            if (!started) {
                canceled = true
            } else {
                alreadyStarted = true
            }
        }

        // When started and neither check fails, nothing is reported yet; the answer waits for
        // onFailure(CANCELED) or onSuccess.
        if (alreadyStarted) {
            if (completed && !allowCompleteCancellation) {
                onCancelFailure(
                    TerminalException(
                        TerminalErrorCode.CANCEL_FAILED,
                        "Operation completed before it could be canceled",
                        cause = AlreadyCompletedException()
                    )
                )
            } else if (!canCurrentlyBeCancelled()) {
                onCancelFailure(
                    TerminalException(
                        errorCode = TerminalErrorCode.CANCEL_FAILED,
                        errorMessage = cannotCurrentlyBeCanceledMessage
                    )
                )
            }
        }
    }

    companion object
}
