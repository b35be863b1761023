package com.stripe.stripeterminal.internal.common.terminalsession

/**
 * Takes an operation's failure to the session it ran in (see unnamed.SessionExceptionHandler).
 */
internal interface TerminalOperationExceptionHandler
