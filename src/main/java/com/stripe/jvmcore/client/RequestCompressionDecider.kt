/*
 * A single predicate per request, which a lambda can implement.
 */
package com.stripe.jvmcore.client

import okhttp3.Request

/**
 * Decides whether a request's body is sent compressed.
 */
fun interface RequestCompressionDecider {
    fun shouldCompress(request: Request): Boolean
}
