package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.Reader

/**
 * Stand-in for the Bluetooth card reader, a device: the one reader in range, with [serialNumber],
 * is discovered and connects, registered to the location that the connection names.
 */
internal class BluetoothReaderAdapter(private val serialNumber: String = "STANDIN-BT-0001") {
    fun discoverReaders(configuration: DiscoveryConfiguration): List<Reader> = listOf(Reader(serialNumber))

    fun connectReader(reader: Reader, configuration: ConnectionConfiguration): Reader =
        reader.copy(locationId = configuration.locationId)
}
