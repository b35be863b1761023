/*
 * Routes a public cancel request to the operation that can act on it.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable

/**
 * A [Cancelable] that wraps a [TerminalCancelable].
 */
internal class CancelableWrapper(private val operation: TerminalCancelable) : Cancelable {
    /**
     * A composite delegates to a fresh wrapper around its current cancelTarget, so nested
     * composites unwrap recursively; anything else gets startCancel with the callback.
     */
    override fun cancel(callback: Callback): Unit = when (operation) {
        is CompositeOperation.Cancelable -> CancelableWrapper(operation.cancelTarget).cancel(callback)
        else -> (operation as CancelableOperation<*>).startCancel(callback)
    }
}
