/*
 * Takes the reader as a LazyReader, so the operation can be built before the reader is known and
 * reads it only when it runs.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.connect

import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.internal.common.terminalsession.LazyReader
import com.stripe.stripeterminal.internal.common.terminalsession.Operation

/**
 * Builds the operation that connects a reader.
 */
internal interface ConnectReaderOperationFactory {
    /**
     * Returns a plain Operation; the connect operation from DefaultTerminalOperationFactory is not
     * a CancelableOperation.
     */
    fun createConnectReaderOp(
        reader: LazyReader,
        connectionConfiguration: ConnectionConfiguration,
        readerCallback: ReaderCallback
    ): Operation
}
