/*
 * Combines the per-feature operation factories and adds easy connect, which chains reader
 * discovery and connection into one cancelable composite. The two steps share a LazyReader: the
 * discovery listener feeds each reader update into it, and the connect operation is built around
 * it. The caller's ReaderCallback is wired directly to the connect step, while discovery reports
 * through a wrapper that forwards only failures. Cancelling the result reaches the cancelable step
 * that has not yet completed.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.EasyConnectConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.terminalsession.activate.ActivateReaderOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.connect.ConnectReaderOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.discovery.ReaderDiscoveryOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.payment.PaymentIntentOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.polling.ReaderBatteryInfoOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.polling.ReaderRssiInfoOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.reset.ResetPaymentStateOperationFactory

internal interface TerminalOperationFactory :
    ActivateReaderOperationFactory,
    ConnectReaderOperationFactory,
    PaymentIntentOperationFactory,
    ReaderBatteryInfoOperationFactory,
    ReaderRssiInfoOperationFactory,
    ReaderDiscoveryOperationFactory,
    ResetPaymentStateOperationFactory {

    /**
     * Provides a composite operation for easy connect, including a discovery step
     * before connecting.
     */
    fun easyConnectOperation(
        easyConnectConfiguration: EasyConnectConfiguration,
        readerCallback: ReaderCallback
    ): CompositeOperation.Cancelable {
        // Holds the reader found by the discovery step until the connect step runs
        val reader = object : LazyReader() {}
        val listener = object : DiscoveryListener {
            override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
                // Each discovery update hands the whole reader list to the shared LazyReader, the
                // same object the connect step receives.
                reader.update(readers)
            }
        }

        // Wrap the readerCallback into a callback so we can pass it to the discover op
        val discoverReadersCallback = object : Callback, ErrorCallback {
            // Discovery success is ignored, so the caller hears success only from the connect
            // step.
            override fun onSuccess() {
                /* no-op */
            }

            // A discovery failure goes to readerCallback; since a failed step never sets
            // completed, CompositeOperation.run stops before the connect step runs.
            override fun onFailure(e: TerminalException) {
                readerCallback.onFailure(e)
            }
        }

        // Order matters: connect reads the reader that discovery filled in, and the composite's
        // constructor fails unless at least one of these steps is a TerminalCancelable.
        return CompositeOperation.Cancelable(
            operations = listOf(
                createDiscoveryOperation(
                    easyConnectConfiguration.discoveryConfiguration,
                    listener,
                    discoverReadersCallback
                ),
                createConnectReaderOp(
                    reader,
                    easyConnectConfiguration.connectionConfiguration,
                    readerCallback
                )
            ),
            name = "EasyConnectOperation"
        )
    }
}
