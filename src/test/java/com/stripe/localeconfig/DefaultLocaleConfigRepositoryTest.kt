/*
 * Builds the locale config repository by calling the dagger module provider functions directly,
 * with a logger that records each event and tag. The test then switches the config between card
 * language preference and a hardcoded locale and checks the Accept-Language value at each step. It
 * also checks that the repository itself is the header provider, and that only real changes are
 * logged, decoding the logged event back from its encoded bytes.
 */
package com.stripe.localeconfig

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.stripeterminal.dagger.LocaleConfigRepositoryModule
import com.stripe.stripeterminal.dagger.SdkLocaleConfigModule
import com.stripe.stripeterminal.dagger.SdkTransactionLocaleRepositoryModule
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig as LocaleConfigProto

@RunWith(RobolectricTestRunner::class)
class DefaultLocaleConfigRepositoryTest {
    @Test
    fun answersFromTheConfigAndLogsEachRealChange() {
        val received = mutableListOf<Pair<EventData, String>>()
        val app = RuntimeEnvironment.getApplication()
        val transactionLocales = SdkTransactionLocaleRepositoryModule.provideTransactionLocaleRepository(app)
        // Calling the provider functions by hand wires the same objects a component would, without
        // building a graph.
        val repository = LocaleConfigRepositoryModule.provideLocaleConfigRepository(
            SdkLocaleConfigModule.provideLocaleConfigRepositoryFactory(transactionLocales),
            LocaleConfigRepositoryModule.provideLocaleConfigLogger(object : StructuredEventLogger {
                override fun log(event: EventData, tag: String) {
                    received += event to tag
                }
            }),
        )
        val header = LocaleConfigRepositoryModule.provideAcceptLanguageHeaderProvider(repository)
        assertSame(repository, header)
        // Before any config is set the header reads en-US, which the first logged event shows as
        // the hardcoded starting config.
        assertEquals("en-US", header.getAcceptLanguage())

        transactionLocales.setTransactionLocale(Locale.CANADA_FRENCH)
        repository.setLocaleConfig(LocaleConfig.CardLanguagePreferenceIfAvailable, LocaleConfigTrigger.INTEGRATOR)
        // Setting the same config a second time logs nothing, since three set calls give only two
        // log entries.
        repository.setLocaleConfig(LocaleConfig.CardLanguagePreferenceIfAvailable, LocaleConfigTrigger.INTEGRATOR)
        // With card language preference, the header follows the transaction locale.
        assertEquals("fr-CA", header.getAcceptLanguage())
        transactionLocales.resetToDeviceLocale()
        // After the reset, the header follows the first locale of the application's configuration.
        assertEquals(app.resources.configuration.locales[0].toLanguageTag(), header.getAcceptLanguage())
        repository.setLocaleConfig(LocaleConfig.HardcodedLocale("de-DE"), LocaleConfigTrigger.INTEGRATOR)
        assertEquals("de-DE", header.getAcceptLanguage())

        assertEquals(listOf("LocaleConfigLogger", "LocaleConfigLogger"), received.map { it.second })
        // Encoding and then decoding checks that the logged event survives its wire form.
        val first = EventData.ADAPTER.decode(received[0].first.encode()).locale_config_change_event!!
        assertEquals(LocaleConfigProto(hardcoded_locale = LocaleConfigProto.HardcodedLocale("en-US")), first.from_locale_config)
        assertEquals(
            LocaleConfigProto(card_language_preference = LocaleConfigProto.CardLanguagePreferenceIfAvailable()),
            first.to_locale_config,
        )
        assertEquals("INTEGRATOR", first.trigger)
        // device_locale holds the transaction locale in force at the time of the change, fr-CA.
        assertEquals("fr-CA", first.device_locale)
    }
}
