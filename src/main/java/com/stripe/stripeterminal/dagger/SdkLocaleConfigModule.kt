/*
 * Supplies a LocaleConfigRepositoryFactory whose repositories take their transaction locale from
 * the injected TransactionLocaleRepository.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.localeconfig.DefaultLocaleConfigRepository
import com.stripe.localeconfig.LocaleConfigLogger
import com.stripe.localeconfig.LocaleConfigRepository
import com.stripe.localeconfig.LocaleConfigRepositoryFactory
import com.stripe.transaction.TransactionLocaleRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger module that provides the SDK-specific LocaleConfigRepositoryFactory.
 * Uses TransactionLocaleRepository to get the transaction locale.
 */
@Module
object SdkLocaleConfigModule {
    /**
     * The factory is a singleton anonymous object that captures the transaction locale repository.
     * Every repository it creates reads from that same source, so a locale set there is visible to
     * all of them.
     */
    @Provides
    @Singleton
    fun provideLocaleConfigRepositoryFactory(
        transactionLocaleRepository: TransactionLocaleRepository,
    ): LocaleConfigRepositoryFactory = object : LocaleConfigRepositoryFactory {
        // Each call returns a new DefaultLocaleConfigRepository using the given logger. Any reuse
        // depends on how the caller scopes the result.
        override fun create(logger: LocaleConfigLogger): LocaleConfigRepository =
            DefaultLocaleConfigRepository(
                transactionLocaleProvider = transactionLocaleRepository,
                logger = logger,
            )
    }
}
