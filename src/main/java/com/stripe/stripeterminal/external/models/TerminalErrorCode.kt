/*
 * READER_COMMUNICATION_ERROR is the only code that TerminalSession reacts to when an operation
 * fails.
 */
package com.stripe.stripeterminal.external.models

/**
 * Why an SDK call failed.
 */
enum class TerminalErrorCode {
    CANCELED,
    CANCEL_FAILED,
    INVALID_REQUIRED_PARAMETER,
    NOT_CONNECTED_TO_READER,
    READER_COMMUNICATION_ERROR,
}
