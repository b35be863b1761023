/*
 * Marks failures of the real network sink so GzipRequestBody can tell them apart from other
 * errors.
 */
package com.stripe.jvmcore.client

import okio.Buffer
import okio.Sink

/**
 * Wraps a sink so that any exceptions thrown while writing are wrapped in a
 * [WrappedNetworkException].
 */
internal class WrappedNetworkSink(private val delegate: Sink) : Sink by delegate {
    override fun close() {
        // closing is a no-op so the delegate stays open when the gzip sink is closed
    }

    /**
     * Any Throwable from the block is wrapped; timeout() goes straight to the delegate without
     * wrapping.
     */
    private fun <T> runWrapping(block: () -> T): T = runCatching(block).getOrElse { throwable ->
        throw WrappedNetworkException(throwable)
    }

    override fun flush() {
        runWrapping { delegate.flush() }
    }

    override fun write(source: Buffer, byteCount: Long) {
        runWrapping { delegate.write(source, byteCount) }
    }
}
