/*
 * Supplies the base OkHttp builder that concrete providers extend before building their client. It
 * sets 30-second connect, read and call timeouts, then adds the injected interceptors and the
 * optional event listener factory.
 */
package com.stripe.jvmcore.client

import java.util.Optional
import java.util.concurrent.TimeUnit

import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Abstract [OkHttpClientProvider] to share state between implementations.
 */
abstract class AbstractOkHttpClientProvider(
    private val interceptors: Set<Interceptor>,
    private val eventListenerFactory: Optional<EventListener.Factory>,
) : OkHttpClientProvider {
    /**
     * Returns an [OkHttpClient] builder with a base configuration.
     * Implementations should use this as a base builder and modify as necessary.
     */
    fun clientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
        // Interceptors join the chain in the set's iteration order.
        this.interceptors.forEach(builder::addInterceptor)
        // An empty Optional leaves OkHttp's default listener in place.
        this.eventListenerFactory.ifPresent(builder::eventListenerFactory)
        return builder
    }
}
