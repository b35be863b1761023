/*
 * A public facade that turns each SDK call into an operation built by the operation factory and
 * hands it to the executor, returning before the work runs. A lazily built singleton wires one
 * TerminalSessionRepository into both the executor and the factory, so the queue and the
 * operations share the same operation-in-progress state. Results reach callers only through the
 * callbacks passed in.
 */
package com.stripe.stripeterminal

import com.stripe.stripeterminal.dagger.StubLoggerFactoryModule
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.BluetoothReaderAdapter
import com.stripe.stripeterminal.internal.common.terminalsession.Cancelable
import com.stripe.stripeterminal.internal.common.terminalsession.DefaultTerminalOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.LazyReader
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository

/**
 * The SDK's entry point: discovers readers and connects one, each call an operation on the queue.
 * Callbacks are called on the queue's thread.
 */
class Terminal internal constructor(
    private val executor: TerminalOperationExecutor,
    private val operationFactory: TerminalOperationFactory
) {
    fun discoverReaders(
        config: DiscoveryConfiguration,
        listener: DiscoveryListener,
        callback: Callback
    ): Cancelable {
        val operation = operationFactory.createDiscoveryOperation(config, listener, callback)
        executor.execute(operation)
        // The handle is built around the same operation object that was just queued.
        return Cancelable(operation)
    }

    fun connectReader(reader: Reader, config: ConnectionConfiguration, callback: ReaderCallback) {
        // The given reader is put into a LazyReader so the connect operation reads it the same way
        // it reads a discovered one; the one-element list makes get() return this reader.
        val lazyReader = LazyReader().apply { update(listOf(reader)) }
        // Returns nothing; success or failure arrives only through callback once the queue runs
        // the operation.
        executor.execute(operationFactory.createConnectReaderOp(lazyReader, config, callback))
    }

    companion object {
        /**
         * Built on the first getInstance call; lazy is synchronized by default, so concurrent
         * first calls get the same instance.
         */
        private val shared by lazy {
            // The executor records each running operation in this repository, and the factory's
            // operations are given the same one.
            val repository = TerminalSessionRepository()
            Terminal(
                TerminalOperationExecutor(repository),
                DefaultTerminalOperationFactory(
                    StubLoggerFactoryModule.provideLoggerFactory(),
                    repository,
                    TerminalStatusManager(),
                    BluetoothReaderAdapter()
                )
            )
        }

        /**
         * Every call returns the one shared instance.
         */
        fun getInstance(): Terminal = shared
    }
}
