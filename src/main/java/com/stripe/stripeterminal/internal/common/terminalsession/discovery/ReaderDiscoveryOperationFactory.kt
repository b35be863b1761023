/*
 * Unlike connecting, the result type is CancelableOperation, so Terminal.discoverReaders can wrap
 * it in a cancel handle.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.discovery

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation

/**
 * Builds the operation that discovers readers.
 */
internal interface ReaderDiscoveryOperationFactory {
    /**
     * The listener receives the readers; the callback hears only whether the whole discovery
     * succeeded or failed.
     */
    fun createDiscoveryOperation(
        discoveryConfiguration: DiscoveryConfiguration,
        listener: DiscoveryListener,
        callback: Callback
    ): CancelableOperation<Callback>
}
