package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

/**
 * An interface that represents a "Terminal Session" which is the container for a
 * connected [Reader].
 */
interface ReaderSession {
    /**
     * The default doFinally of emergencyDisconnectReader calls disconnectReader on this manager
     * with the same reason; passing another lambda replaces that step.
     */
    val statusManager: TerminalStatusManager

    /**
     * Update the internal simulated offline mode for the currently connected reader.
     */
    @Throws(TerminalException::class)
    fun synchronizeSimulatedOfflineMode(connectedReader: Reader)

    /**
     * Process any updates requested by the connected reader.
     */
    @Throws(TerminalException::class)
    fun handleMposDeviceUpdates(connectedReader: Reader)

    /**
     * Called when the [Reader] can no longer function in a meaningful way in the
     * context of this [TerminalSession].
     */
    fun emergencyDisconnectReader(
        disconnectReason: DisconnectReason,
        doFinally: () -> Unit = { statusManager.disconnectReader(disconnectReason) }
    )
}
