/*
 * Round-trips a NetworkCapabilitiesChanged with has_internet and is_not_metered set, and every
 * other field left at its constructor default, through its ADAPTER.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.stripe.proto.assertRoundTrip
import org.junit.Test

class NetworkCapabilitiesChangedTest {
    @Test
    fun roundTripsItsBytes() {
        assertRoundTrip(
            NetworkCapabilitiesChanged.ADAPTER,
            "0801" + "3801",
            NetworkCapabilitiesChanged(has_internet = true, is_not_metered = true),
        )
    }
}
