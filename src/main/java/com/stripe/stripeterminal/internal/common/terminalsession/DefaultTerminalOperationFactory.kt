/*
 * Creates the two operations as anonymous subclasses that share this factory's repository, logger
 * and exception handler. Discovery asks the adapter for readers, passes them to the listener, logs
 * success and then calls back. Connecting reads the reader from the LazyReader, connects it,
 * records it and its listener in the status manager, logs success and then hands the reader to the
 * callback. A TerminalException thrown by the adapter or the LazyReader stops the remaining steps,
 * so nothing is recorded or reported as a success.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.BluetoothReaderAdapter
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.transaction.CancelableOperationContext
import unnamed.SessionExceptionHandler

/**
 * Builds the operations that discover readers and connect one, run against the card reader
 * through [adapter]; a connected reader becomes the [statusManager]'s active reader.
 */
internal class DefaultTerminalOperationFactory(
    loggerFactory: LoggerFactory,
    private val sessionRepository: TerminalSessionRepository,
    private val statusManager: TerminalStatusManager,
    private val adapter: BluetoothReaderAdapter
) : TerminalOperationFactory {
    /**
     * One handler, built around a session on the same status manager, serves every operation this
     * factory makes.
     */
    private val handler = SessionExceptionHandler(TerminalSession(statusManager))
    private val operationLogger = loggerFactory.create(TerminalOperationFactory::class)

    override fun createDiscoveryOperation(
        discoveryConfiguration: DiscoveryConfiguration,
        listener: DiscoveryListener,
        callback: Callback
    ): CancelableOperation<Callback> = object : CancelableOperation<Callback>(callback) {
        override val name = "DiscoverReaders"
        override val repository = sessionRepository
        override val logger = operationLogger
        override val exceptionHandler = handler
        override val adapterType = AdapterType.BLUETOOTH
        // NONE, because discovery works on no payment or refund.
        override val cancelableOperationContext = CancelableOperationContext.NONE

        override fun sdkRequest() = SdkRequest("discover_readers")

        // The listener is called first, then the log, then the callback, so a caller told of
        // success has already received the readers.
        override fun executeIfNotCanceled() {
            listener.onUpdateDiscoveredReaders(adapter.discoverReaders(discoveryConfiguration))
            onSuccess(SdkResponse.success())
            callback.onSuccess()
        }
    }

    override fun createConnectReaderOp(
        reader: LazyReader,
        connectionConfiguration: ConnectionConfiguration,
        readerCallback: ReaderCallback
    ): Operation = object : ExternalOperation<ReaderCallback>(readerCallback) {
        override val name = "ConnectReader"
        override val repository = sessionRepository
        override val logger = operationLogger
        override val exceptionHandler = handler

        override fun sdkRequest() = SdkRequest("connect_reader")

        override fun execute() {
            // get() throws INVALID_REQUIRED_PARAMETER when no reader is held, before the adapter
            // is called.
            val connected = adapter.connectReader(reader.get(), connectionConfiguration)
            // The reader returned by the adapter, not the one passed in, becomes the active
            // reader, together with the listener from the configuration.
            statusManager.readerConnected(connected, connectionConfiguration.readerListener)
            onSuccess(SdkResponse.success())
            // The callback comes last, when the status manager already holds the reader.
            callback.onSuccess(connected)
        }
    }
}
