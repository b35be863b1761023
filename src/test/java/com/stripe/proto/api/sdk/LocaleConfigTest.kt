/*
 * Checks LocaleConfig's ADAPTER on three byte inputs: one accepted round trip with a hardcoded
 * locale, one that decodes to a default card language preference, and one rejected with
 * IllegalArgumentException.
 */
package com.stripe.proto.api.sdk

import com.stripe.proto.assertRoundTrip
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LocaleConfigTest {
    @Test
    fun roundTripsItsBytesAndHoldsOneChoiceAtMost() {
        val decoded = assertRoundTrip(
            LocaleConfig.ADAPTER,
            "0a060a04642c7b78",
            LocaleConfig(hardcoded_locale = LocaleConfig.HardcodedLocale("d,{x")),
        )
        // toString escapes the locale's comma and opening brace with a backslash, so d,{x prints
        // as d\,\{x.
        assertEquals("LocaleConfig{hardcoded_locale=HardcodedLocale{locale=d\\,\\{x}}", decoded.toString())

        val card = LocaleConfig(card_language_preference = LocaleConfig.CardLanguagePreferenceIfAvailable())
        assertEquals(card, LocaleConfig.ADAPTER.decode("1200".decodeHex()))
        assertThrows(IllegalArgumentException::class.java) { LocaleConfig.ADAPTER.decode("0a001200".decodeHex()) }
    }
}
