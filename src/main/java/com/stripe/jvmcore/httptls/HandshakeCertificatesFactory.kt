/*
 * A single method, so a lambda can build the certificates on demand.
 */
package com.stripe.jvmcore.httptls

import okhttp3.tls.HandshakeCertificates

/**
 * Creates the certificates that an HTTP client trusts and presents in TLS handshakes.
 */
fun interface HandshakeCertificatesFactory {
    fun create(): HandshakeCertificates
}
