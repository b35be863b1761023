package com.stripe.stripeterminal.external.models

/**
 * How to discover readers.
 */
sealed class DiscoveryConfiguration {
    /** Discovers readers in Bluetooth range. */
    class BluetoothDiscoveryConfiguration : DiscoveryConfiguration()
}
