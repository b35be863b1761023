/*
 * Defines one ConnectionSpec, built once when the object initializes, that limits the TLS versions
 * and cipher suites.
 */
package com.stripe.jvmcore.httpcerts

import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.TlsVersion

/**
 * TLS 1.2 and 1.3 with forward-secret AEAD cipher suites only.
 */
object StripeRestrictedCipherSuite {
    /**
     * Starts from RESTRICTED_TLS and replaces its versions and suites. The first three are TLS 1.3
     * suites and the other four are ECDHE suites for TLS 1.2.
     */
    val connectionSpec: ConnectionSpec = ConnectionSpec.Builder(ConnectionSpec.RESTRICTED_TLS)
        .tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2)
        .cipherSuites(
            CipherSuite.TLS_AES_128_GCM_SHA256,
            CipherSuite.TLS_AES_256_GCM_SHA384,
            CipherSuite.TLS_CHACHA20_POLY1305_SHA256,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
        )
        .build()
}
