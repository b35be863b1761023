/*
 * Supplies the reader info poller and the reader polling manager. The poller is a singleton that
 * runs on the IO dispatcher with the shared clock. The polling manager requests a poller through
 * the ReaderInfoPoller type. It also takes lazily resolved battery and RSSI operation factories
 * and the operation executor, along with the status manager and the app-wide coroutine scope.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.IO
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.polling.DefaultReaderInfoPoller
import com.stripe.stripeterminal.internal.common.polling.ReaderInfoPoller
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.polling.DefaultReaderPollingManager
import com.stripe.stripeterminal.internal.common.terminalsession.polling.ReaderBatteryInfoOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.polling.ReaderRssiInfoOperationFactory
import com.stripe.time.Clock
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Dagger module for reader polling: provides the reader info poller and the reader polling manager.
 */
@Module(includes = [ReaderPollingModule.Bindings::class])
object ReaderPollingModule {
    /**
     * Scoped as a singleton, so one DefaultReaderInfoPoller is shared per component.
     */
    @Singleton
    @Provides
    fun provideDefaultReaderInfoPoller(
        @IO dispatcher: CoroutineDispatcher,
        clock: Clock,
        loggerFactory: LoggerFactory
    ): DefaultReaderInfoPoller = DefaultReaderInfoPoller(dispatcher, clock, loggerFactory)

    /**
     * This binding is unscoped, so each injection creates a new DefaultReaderPollingManager. The
     * two operation factories and the operation executor arrive as dagger.Lazy and are wrapped in
     * Kotlin lazy delegates. None of them is resolved from the graph when the manager is built;
     * each is resolved only when the manager first reads it.
     */
    @Provides
    fun provideDefaultReaderPollingManager(
        operationFactoryLazy: Lazy<ReaderBatteryInfoOperationFactory>,
        rssiOperationFactoryLazy: Lazy<ReaderRssiInfoOperationFactory>,
        terminalOperationExecutorLazy: Lazy<TerminalOperationExecutor>,
        readerInfoPoller: ReaderInfoPoller,
        statusManager: TerminalStatusManager,
        @AppScope scope: CoroutineScope,
    ): DefaultReaderPollingManager = DefaultReaderPollingManager(
        operationFactory = lazy { operationFactoryLazy.get() },
        rssiOperationFactory = lazy { rssiOperationFactoryLazy.get() },
        terminalOperationExecutor = lazy { terminalOperationExecutorLazy.get() },
        readerInfoPoller = readerInfoPoller,
        statusManager = statusManager,
        scope = scope,
    )

    /**
     * Has no members, so including it in the module adds no bindings.
     */
    @Module
    interface Bindings
}
