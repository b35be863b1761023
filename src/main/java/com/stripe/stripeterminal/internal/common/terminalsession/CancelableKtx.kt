/*
 * Two ways to adapt a TerminalCancelable into a public Cancelable; each call builds a new
 * CancelableWrapper around the operation.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.Cancelable

/**
 * Creates a [Cancelable] from a [TerminalCancelable]
 */
internal fun Cancelable(cancelableOperation: TerminalCancelable): Cancelable =
    CancelableWrapper(cancelableOperation)

internal val TerminalCancelable.cancelable: Cancelable
    get() = CancelableWrapper(this)
