/*
 * Swaps in a gzip-compressing body for the requests the decider selects and leaves all other
 * requests unchanged.
 */
package com.stripe.jvmcore.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp interceptor that compresses a request body with gzip, if the provided
 * [RequestCompressionDecider] enables compression for certain requests.
 */
class GzipRequestBodyInterceptor(
    private val compressionDecider: RequestCompressionDecider,
    private val requestCompressionObserver: RequestCompressionObserver,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body

        // Requests with no body, or with a Content-Encoding header already set, are skipped so a
        // body is never encoded twice; the decider is asked last.
        if (requestBody != null &&
            request.header(CONTENT_ENCODING) == null &&
            compressionDecider.shouldCompress(request)
        ) {
            // Content-Length is removed because the compressed body reports its length as unknown.
            return chain.proceed(
                request.newBuilder()
                    .header(CONTENT_ENCODING, "gzip")
                    .removeHeader("Content-Length")
                    .method(request.method, GzipRequestBody(requestBody, request, requestCompressionObserver))
                    .build(),
            )
        }

        return chain.proceed(request)
    }

    private companion object {
        const val CONTENT_ENCODING = "Content-Encoding"
    }
}
