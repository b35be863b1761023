/*
 * Tests that TtpLocaleConfig, a message with two mutually exclusive locale choices, encodes to the
 * expected bytes through assertRoundTrip, and that it rejects holding both choices.
 */
package com.stripe.cots.aidlservice

import com.stripe.proto.assertRoundTrip
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TtpLocaleConfigTest {
    @Test
    fun roundTripsItsBytesAndHoldsOneChoiceAtMost() {
        val hardcoded = TtpLocaleConfig(hardcodedLocale = TtpLocaleConfig.HardcodedLocale("de"))
        val decoded = assertRoundTrip(TtpLocaleConfig.ADAPTER, "0a040a026465", hardcoded)
        assertEquals("TtpLocaleConfig{hardcodedLocale=HardcodedLocale{locale=de}}", decoded.toString())

        val card = TtpLocaleConfig(cardLanguagePreference = TtpLocaleConfig.CardLanguagePreferenceIfAvailable())
        // An empty card-language preference message still counts as set, and it decodes equal to
        // the built config.
        assertEquals(card, TtpLocaleConfig.ADAPTER.decode("1200".decodeHex()))
        // Decoding bytes that carry both choices throws IllegalArgumentException, and so does
        // copying one choice onto a config that holds the other, so at most one choice is ever
        // set.
        assertThrows(IllegalArgumentException::class.java) { TtpLocaleConfig.ADAPTER.decode("0a001200".decodeHex()) }
        assertThrows(IllegalArgumentException::class.java) { hardcoded.copy(cardLanguagePreference = card.cardLanguagePreference) }
    }
}
