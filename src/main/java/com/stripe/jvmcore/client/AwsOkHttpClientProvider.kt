/*
 * Provides one OkHttpClient built from the base configuration with no further changes.
 */
package com.stripe.jvmcore.client

import java.util.Optional

import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Creates OkHttpClient instances with the base configuration of [AbstractOkHttpClientProvider].
 */
class AwsOkHttpClientProvider(
    interceptors: Set<Interceptor>,
    eventListenerFactory: Optional<EventListener.Factory>,
) : AbstractOkHttpClientProvider(interceptors, eventListenerFactory) {
    /**
     * Built on the first get() and reused after that; lazy's default synchronized mode builds it
     * only once, even under concurrent first calls.
     */
    private val client: OkHttpClient by lazy {
        clientBuilder().build()
    }

    override fun get(): OkHttpClient = client
}
