/*
 * Sealed, so every kind of connection is declared here; each subclass supplies the location and an
 * optional listener.
 */
package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.callable.ReaderListener

/**
 * How to connect a discovered reader; [locationId] is the location it is registered to.
 */
sealed class ConnectionConfiguration {
    abstract val locationId: String
    /**
     * When connecting, the status manager stores this listener; null means no one hears of a later
     * disconnect.
     */
    abstract val readerListener: ReaderListener?

    /** Connects a Bluetooth reader; [readerListener] hears its events. */
    class BluetoothConnectionConfiguration @JvmOverloads constructor(
        override val locationId: String,
        val autoReconnectOnUnexpectedDisconnect: Boolean = false,
        override val readerListener: ReaderListener? = null
    ) : ConnectionConfiguration()
}
