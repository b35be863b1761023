/*
 * Checks the attestation failure event's ADAPTER in three ways: a round trip of a message with
 * four fields set, the text toString gives for fields left unset, and what decoding does with a
 * check type number that CheckType has no entry for.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.stripe.proto.assertRoundTrip
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidLocalAttestationFailureEvent.CheckType
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidLocalAttestationFailureEvent.FailureClass
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TapToPayAndroidLocalAttestationFailureEventTest {
    @Test
    fun roundTripsItsBytesAndKeepsUnknownEnumNumbers() {
        val expected = TapToPayAndroidLocalAttestationFailureEvent(
            check_type = CheckType.LOCAL_ATTESTATION_CHECK,
            serial_number = "S",
            android_api_level = 34,
            failure_class = FailureClass.ROOT_DETECTED,
        )
        val decoded = assertRoundTrip(TapToPayAndroidLocalAttestationFailureEvent.ADAPTER, "0802" + "1a0153" + "3022" + "5807", expected)
        // String fields that were never set print as empty values, so merchant_id and sdk_version
        // show as blanks between their neighbours.
        assertTrue(decoded.toString().contains("serial_number=S, merchant_id=, sdk_version=, android_api_level=34"))

        val unknownNumber = TapToPayAndroidLocalAttestationFailureEvent.ADAPTER.decode("0809".decodeHex())
        assertEquals(CheckType.CHECK_TYPE_INVALID, unknownNumber.check_type)
        // Re-encoding returns the exact input bytes even though check_type reads as
        // CHECK_TYPE_INVALID, so the decoded number is kept apart from the enum value.
        assertEquals("0809".decodeHex(), unknownNumber.encodeByteString())
    }
}
