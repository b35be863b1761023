/*
 * Builds a new, empty CertificatePinner on each call, and with no pins OkHttp skips pinning for
 * every host.
 */
package com.stripe.jvmcore.httpcerts

import okhttp3.CertificatePinner

/**
 * The certificate pinner for Tap to Pay clients. The pins are the backend operator's and are not
 * part of these sources, so no host is pinned and the handshake certificates alone decide trust.
 */
object StripeCertificatePinner {
    fun getCertificatePinner(): CertificatePinner = CertificatePinner.Builder().build()
}
