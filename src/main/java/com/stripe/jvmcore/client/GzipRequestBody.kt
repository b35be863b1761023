/*
 * Gzips a delegate body while OkHttp writes it and reports the byte counts before and after
 * compression to an observer. Errors from the network sink are unwrapped and rethrown with no
 * failure report; any other error is reported and then rethrown.
 */
package com.stripe.jvmcore.client

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * Request body that gzips the contents of the delegate body as it is written.
 */
internal class GzipRequestBody(
    private val delegate: RequestBody,
    private val request: Request,
    private val requestCompressionObserver: RequestCompressionObserver,
) : RequestBody() {
    /**
     * The compressed size is unknown until writing ends, so -1 makes OkHttp send the body chunked.
     */
    override fun contentLength(): Long = -1L

    override fun contentType(): MediaType? = delegate.contentType()

    override fun isDuplex(): Boolean = delegate.isDuplex()

    override fun isOneShot(): Boolean = delegate.isOneShot()

    override fun writeTo(sink: BufferedSink) {
        // Data flows from the delegate into the uncompressed counter, then through gzip, the
        // compressed counter and the network sink. A 1000-byte body compressed to 80 bytes reports
        // 1000 and 80.
        val compressedCountingSink = CountingSink(WrappedNetworkSink(sink))
        val uncompressedCountingSink = CountingSink(GzipSink(compressedCountingSink))
        try {
            // Closing the buffer writes the gzip trailer; WrappedNetworkSink ignores close, so
            // OkHttp's sink stays open.
            uncompressedCountingSink.buffer().use { bufferedSink ->
                delegate.writeTo(bufferedSink)
            }
            runObserverCallback {
                requestCompressionObserver.onRequestCompressed(
                    request,
                    uncompressedCountingSink.byteCount,
                    compressedCountingSink.byteCount,
                )
            }
        } catch (e: WrappedNetworkException) {
            // Network errors reach the caller as they were first thrown and skip the failure
            // callback.
            throw e.cause
        } catch (e: Throwable) {
            runObserverCallback {
                requestCompressionObserver.onRequestCompressionFailed(
                    request,
                    uncompressedCountingSink.byteCount,
                    compressedCountingSink.byteCount,
                    e,
                )
            }
            throw e
        }
    }

    /**
     * Observer errors are swallowed so they never replace the write's own result.
     */
    private fun runObserverCallback(block: () -> Unit) {
        try {
            block()
        } catch (_: Throwable) {
            // swallow all errors from an observer
        }
    }
}
