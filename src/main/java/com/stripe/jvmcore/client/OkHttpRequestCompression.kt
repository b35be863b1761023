/*
 * Adds gzip request compression to an OkHttp builder as an application interceptor.
 */
package com.stripe.jvmcore.client

import okhttp3.OkHttpClient

/**
 * Add a [GzipRequestBodyInterceptor] to this [OkHttpClient.Builder].
 *
 * @param compressionDecider The logic used to conditionally compress a request based on certain
 *   factors.
 * @param requestCompressionObserver an observer to be notified when requests are compressed.
 */
fun OkHttpClient.Builder.enableRequestCompression(
    compressionDecider: RequestCompressionDecider,
    requestCompressionObserver: RequestCompressionObserver,
): OkHttpClient.Builder {
    // Application interceptors run in the order they were added, so interceptors added before this
    // one see the uncompressed request.
    return addInterceptor(
        GzipRequestBodyInterceptor(
            compressionDecider = compressionDecider,
            requestCompressionObserver = requestCompressionObserver,
        ),
    )
}
