/*
 * A single method, so a lambda can hand out the client.
 */
package com.stripe.jvmcore.client

import okhttp3.OkHttpClient

/**
 * Hands out a configured [OkHttpClient].
 */
fun interface OkHttpClientProvider {
    fun get(): OkHttpClient
}
