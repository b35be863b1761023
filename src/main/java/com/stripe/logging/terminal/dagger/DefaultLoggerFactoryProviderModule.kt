/*
 * Supplies one LoggerFactoryProvider per Dagger component, built from an identity lambda.
 */
package com.stripe.logging.terminal.dagger

import com.stripe.logging.terminal.log.LoggerFactoryProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal object DefaultLoggerFactoryProviderModule {
    @Provides
    @Singleton
    fun provideLoggerFactoryProvider(): LoggerFactoryProvider {
        // Hands back the given factory unchanged.
        return LoggerFactoryProvider { factory -> factory }
    }
}
