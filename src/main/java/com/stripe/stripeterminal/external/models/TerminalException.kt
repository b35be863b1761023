package com.stripe.stripeterminal.external.models

/**
 * The failure of an SDK call: its [errorCode] and [errorMessage].
 */
class TerminalException(
    val errorCode: TerminalErrorCode,
    val errorMessage: String,
    cause: Throwable? = null
) : Exception(errorMessage, cause)
