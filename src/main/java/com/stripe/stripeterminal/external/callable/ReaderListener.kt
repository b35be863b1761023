package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.DisconnectReason

/**
 * Hears the events of a connected reader.
 */
interface ReaderListener {
    /** The reader was disconnected for [reason]. */
    fun onDisconnect(reason: DisconnectReason) {}
}
