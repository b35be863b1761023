/*
 * Gives the Dagger graph a LoggerFactory that builds no-op loggers, so code that needs a logger
 * can be wired without any logging backend. The factory ignores the class it is asked for and
 * returns a new anonymous SimpleLogger on each create call. Every logging and operation-tracking
 * method has an empty body, so no state is kept and callers may invoke them in any order.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Kotlin object module, so Dagger calls its provider without creating a module instance.
 */
@Module
object StubLoggerFactoryModule {

    /** Provides a stub LoggerFactory whose loggers discard everything. */
    @Singleton
    @Provides
    fun provideLoggerFactory(): LoggerFactory = LoggerFactory { _ ->
        object : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
            override fun w(message: String?, vararg keyValuePairs: Pair<String, Any>) {}
            override fun d(message: String?, vararg keyValuePairs: Pair<String, Any>) {}
            override fun e(message: String, vararg keyValuePairs: Pair<String, Any>) {}
            override fun e(
                message: String?,
                t: Throwable,
                vararg keyValuePairs: Pair<String, Any>
            ) {
            }
            override fun endAllOperations() {}

            // Ending an operation that was never started is harmless, because startOperation
            // records nothing either.
            override fun endOperation(
                applicationTraceResult: ApplicationTraceResult,
                identifier: String
            ) {
            }

            override fun w(
                t: Throwable,
                message: String?,
                vararg keyValuePairs: Pair<String, Any>
            ) {
            }

            override fun i(message: String?, vararg keyValuePairs: Pair<String, Any>) {}
            override fun endLongRunningOperations() {
            }

            override fun flushPending() {
            }

            override fun startOperation(
                applicationTrace: ApplicationTrace,
                identifier: String
            ) {
            }
        }
    }
}
