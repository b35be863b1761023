/*
 * Guard for steps that need a reader: it throws NOT_CONNECTED_TO_READER when the status manager
 * has no active reader and returns normally otherwise.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

/**
 * Raises a [TerminalException] if there is no active reader.
 */
@Throws(TerminalException::class)
internal fun TerminalStatusManager.requireConnectedReader() {
    if (activeReader == null) {
        // Inside an ExternalOperation's execute, run catches this and reports it through
        // onFailure.
        throw TerminalException(
            TerminalErrorCode.NOT_CONNECTED_TO_READER,
            "No active reader"
        )
    }
}
