/*
 * The session's failure handling uses UNKNOWN; DISCONNECT_REQUESTED marks a disconnect that was
 * asked for.
 */
package com.stripe.stripeterminal.external.models

/**
 * Why a reader was disconnected.
 */
enum class DisconnectReason {
    DISCONNECT_REQUESTED,
    UNKNOWN,
}
