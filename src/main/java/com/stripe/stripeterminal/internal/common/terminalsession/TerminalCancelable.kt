package com.stripe.stripeterminal.internal.common.terminalsession

/**
 * A [TerminalRunnable] that can be canceled.
 */
internal interface TerminalCancelable : TerminalRunnable
