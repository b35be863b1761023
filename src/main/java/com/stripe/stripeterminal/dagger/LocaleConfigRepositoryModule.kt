/*
 * Wires up locale config. A logger wrapping the structured event logger is passed to whatever
 * LocaleConfigRepositoryFactory the graph supplies. The resulting singleton repository is also
 * exposed as the AcceptLanguageHeaderProvider, so header building and locale config read the same
 * instance.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.localeconfig.AcceptLanguageHeaderProvider
import com.stripe.localeconfig.DefaultLocaleConfigLogger
import com.stripe.localeconfig.LocaleConfigLogger
import com.stripe.localeconfig.LocaleConfigRepository
import com.stripe.localeconfig.LocaleConfigRepositoryFactory
import com.stripe.loggingmodels.StructuredEventLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object LocaleConfigRepositoryModule {
    /**
     * This binding is unscoped, so each request builds a new DefaultLocaleConfigLogger around the
     * shared structured event logger.
     */
    @Provides
    fun provideLocaleConfigLogger(structuredEventLogger: StructuredEventLogger): LocaleConfigLogger =
        DefaultLocaleConfigLogger(structuredEventLogger)

    /**
     * This binding is a singleton, so factory.create runs once per component. Every consumer,
     * including the AcceptLanguageHeaderProvider binding, receives that one repository.
     */
    @Provides
    @Singleton
    fun provideLocaleConfigRepository(
        factory: LocaleConfigRepositoryFactory,
        logger: LocaleConfigLogger,
    ): LocaleConfigRepository = factory.create(logger)

    // Bind LocaleConfigRepository to AcceptLanguageHeaderProvider
    @Provides
    @Singleton
    fun provideAcceptLanguageHeaderProvider(
        localeConfigRepository: LocaleConfigRepository,
    ): AcceptLanguageHeaderProvider = localeConfigRepository
}
