/*
 * A ReaderSession whose update and offline-mode hooks do nothing. Its one decision is in
 * handleOperationFailure, which checks the error code and the status manager's active reader
 * before calling emergencyDisconnectReader with UNKNOWN.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

/**
 * The session of the connected Bluetooth reader, which requests no updates and has no offline
 * mode of its own: an operation that failed because the reader stopped answering disconnects it.
 */
internal class TerminalSession(override val statusManager: TerminalStatusManager) : ReaderSession {
    /**
     * Does nothing for this session.
     */
    override fun synchronizeSimulatedOfflineMode(connectedReader: Reader) {}

    /**
     * Does nothing for this session.
     */
    override fun handleMposDeviceUpdates(connectedReader: Reader) {}

    override fun emergencyDisconnectReader(disconnectReason: DisconnectReason, doFinally: () -> Unit) = doFinally()

    fun handleOperationFailure(e: TerminalException) {
        // Both conditions must hold: a communication error with no active reader, or any other
        // error code, leads to no call.
        if (e.errorCode == TerminalErrorCode.READER_COMMUNICATION_ERROR && statusManager.activeReader != null) {
            emergencyDisconnectReader(DisconnectReason.UNKNOWN)
        }
    }
}
