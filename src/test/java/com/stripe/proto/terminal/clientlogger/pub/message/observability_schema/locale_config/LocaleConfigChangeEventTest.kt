/*
 * Checks LocaleConfigChangeEvent's ADAPTER with both nested LocaleConfig choices filled in, then
 * its toString and how redact treats a nested config, plus one byte input that LocaleConfig's own
 * ADAPTER rejects.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config

import com.stripe.proto.assertRoundTrip
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LocaleConfigChangeEventTest {
    @Test
    fun roundTripsItsBytesWithBothConfigs() {
        val expected = LocaleConfigChangeEvent(
            from_locale_config = LocaleConfig(hardcoded_locale = LocaleConfig.HardcodedLocale("en")),
            to_locale_config = LocaleConfig(card_language_preference = LocaleConfig.CardLanguagePreferenceIfAvailable("x")),
            trigger = "T",
            device_locale = "fr",
        )
        val decoded = assertRoundTrip(
            LocaleConfigChangeEvent.ADAPTER,
            "0a0612040a02656e" + "12051a030a0178" + "1a0154" + "22026672",
            expected,
        )
        // Clearing unknownFields before comparing shows that the known fields alone equal the
        // expected event.
        assertEquals(expected, decoded.copy(unknownFields = okio.ByteString.EMPTY))
        assertEquals(
            "LocaleConfigChangeEvent{from_locale_config=LocaleConfig{hardcoded_locale=HardcodedLocale{locale=en}}, " +
                "to_locale_config=LocaleConfig{card_language_preference=CardLanguagePreferenceIfAvailable{id=x}}, " +
                "trigger=T, device_locale=fr}",
            decoded.toString(),
        )

        val nestedUnknown = LocaleConfigChangeEvent.ADAPTER.decode("0a027801".decodeHex())
        // After redact, from_locale_config is still present and equals a default LocaleConfig, so
        // redaction empties the nested message rather than setting it to null.
        assertEquals(LocaleConfig(), LocaleConfigChangeEvent.ADAPTER.redact(nestedUnknown).from_locale_config)
        // These rejected bytes go straight through LocaleConfig.ADAPTER, not through the event's
        // adapter.
        assertThrows(IllegalArgumentException::class.java) { LocaleConfig.ADAPTER.decode("12001a00".decodeHex()) }
    }
}
