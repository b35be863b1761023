/*
 * Each operation declares one of these; the discovery operation declares BLUETOOTH.
 */
package com.stripe.stripeterminal.internal.common.enum_

/**
 * The kind of reader connection that an operation runs over.
 */
enum class AdapterType {
    BLUETOOTH,
    REMOTE,
}
