/*
 * Receives one callback per request body: the sizes after success, or the sizes with the throwable
 * after a failure.
 */
package com.stripe.jvmcore.client

import okhttp3.Request

/**
 * Hears the byte counts of each compressed request body, or why compressing it failed.
 */
interface RequestCompressionObserver {
    fun onRequestCompressed(request: Request, uncompressedBytes: Long, compressedBytes: Long)

    fun onRequestCompressionFailed(
        request: Request,
        uncompressedBytes: Long,
        compressedBytes: Long,
        throwable: Throwable,
    )
}
