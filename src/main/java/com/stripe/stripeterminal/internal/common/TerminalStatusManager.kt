/*
 * The single holder of connection state: set on connect, cleared on disconnect, with the listener
 * kept alongside the reader.
 */
package com.stripe.stripeterminal.internal.common

import com.stripe.stripeterminal.external.callable.ReaderListener
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader

/**
 * Keeps the SDK's connection status: the reader that is connected, if any, and its listener.
 */
class TerminalStatusManager {
    /**
     * Volatile so other threads see the latest reader; only this class can change it.
     */
    @Volatile
    var activeReader: Reader? = null
        private set

    private var readerListener: ReaderListener? = null

    fun readerConnected(reader: Reader, listener: ReaderListener?) {
        // The listener is stored before the reader, so a thread that sees the new reader through
        // the volatile field also sees its listener.
        readerListener = listener
        activeReader = reader
    }

    /** Clears the connected reader and tells its listener why. */
    fun disconnectReader(reason: DisconnectReason) {
        // The listener is taken and cleared before it is called, so a listener that reconnects
        // inside onDisconnect keeps its new registration.
        val listener = readerListener
        readerListener = null
        activeReader = null
        listener?.onDisconnect(reason)
    }
}
