/*
 * Passes writes on to a delegate sink and keeps a running total of the bytes written.
 */
package com.stripe.jvmcore.client

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Sink that tracks the number of bytes written to the delegate sink.
 */
internal class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
    var byteCount = 0L
        private set

    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        // Added only after the delegate write returns, so a failed write is not counted.
        this.byteCount += byteCount
    }
}
