/*
 * Any value except DISABLED makes SimulatedOfflineModeHelper report that requests should fail.
 */
package com.stripe.stripeterminal.external.models

/**
 * How the SDK simulates being offline: not at all, by requests that time out, or by requests
 * whose connection fails.
 */
enum class SimulatedOfflineMode {
    DISABLED,
    OFFLINE_TIMEOUT,
    OFFLINE_CONNECTION_FAILURE,
}
