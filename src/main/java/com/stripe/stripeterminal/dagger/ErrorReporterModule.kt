/*
 * Builds the singleton error reporter, a Sentry Android client, and the tags provider that feeds
 * it tags. Dagger passes the singleton from provideErrorReporterTagsProvider into
 * provideErrorReporter, so the reporter and any other consumer share one tags provider per
 * component.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.stripeterminal.SdkErrorReporterTagsProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import com.stripe.stripeterminal.internal.common.log.ErrorReporterTagsProvider
import com.stripe.stripeterminal.internal.common.log.createSentryAndroid
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * Dagger module for providing various parts of the error reporting system.
 */
@Module
class ErrorReporterModule {
    @Provides
    @Singleton
    fun provideErrorReporter(
        @ForApplication context: Context,
        errorReporterTagsProvider: ErrorReporterTagsProvider,
    ): ErrorReporter {
        // The capture filter lets a null throwable through. A non-null throwable passes only if at
        // least one of its stack frames has a class name containing the package prefix, so an
        // error whose stack never touches that prefix is dropped.
        return createSentryAndroid(
            context = context,
            dsn = "https://PUBLIC_KEY_PLACEHOLDER@errors.example/1047",
            packageName = "com.stripe.stripeterminal",
            libraryName = "5.8.0",
            libraryVersionCode = 0,
            environment = "release",
            tagsProvider = errorReporterTagsProvider,
            // Capture only errors whose stack trace passes through Stripe code
            allowCapture = { it?.stackTrace?.any { frame -> frame.className.contains("com.stripe.") } ?: true }
        )
    }

    /**
     * The tags provider is given the app-wide coroutine scope and the terminal status manager.
     * Because it is a singleton, the error reporter gets the same instance as every other
     * consumer.
     */
    @Provides
    @Singleton
    fun provideErrorReporterTagsProvider(
        @AppScope appScope: CoroutineScope,
        terminalStatusManager: TerminalStatusManager
    ): ErrorReporterTagsProvider =
        SdkErrorReporterTagsProvider(
            scope = appScope,
            terminalStatusManager = terminalStatusManager,
        )
}
