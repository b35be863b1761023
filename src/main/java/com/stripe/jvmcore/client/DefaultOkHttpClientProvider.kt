/*
 * Builds one lazily created OkHttpClient on top of the base configuration and adds TLS from the
 * certificates factory. Depending on isTtpIncluded and isNetworkEnvironmentCiLike, it also adds
 * certificate pinning, restricted cipher suites, cleartext, a test proxy and a shorter connect
 * timeout. The connection-spec sets are fixed at construction, but certificates are created only
 * on the first get().
 */
package com.stripe.jvmcore.client

import com.stripe.crpcclient.TestEnvironmentProxySelector
import com.stripe.jvmcore.httpcerts.StripeCertificatePinner
import com.stripe.jvmcore.httpcerts.StripeRestrictedCipherSuite
import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory

import java.util.Optional
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionSpec
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Creates OkHttpClient instances with the [certificatesFactory]-provided certificates.
 */
class DefaultOkHttpClientProvider(
    interceptors: Set<Interceptor>,
    eventListenerFactory: Optional<EventListener.Factory>,
    private val isTtpIncluded: Boolean,
    private val certificatesFactory: HandshakeCertificatesFactory,
) : AbstractOkHttpClientProvider(interceptors, eventListenerFactory),
    OkHttpClientProvider {
    /**
     * The restricted cipher spec is added here only when isTtpIncluded is set.
     */
    private val ttpConnectionSpecs = if (isTtpIncluded) {
        setOf(StripeRestrictedCipherSuite.connectionSpec)
    } else {
        emptySet()
    }

    private val ciConnectionSpecs = if (isNetworkEnvironmentCiLike()) {
        // use restricted Stripe ciphers and also allow cleartext
        setOf(
            StripeRestrictedCipherSuite.connectionSpec,
            ConnectionSpec.CLEARTEXT,
        )
    } else {
        emptySet()
    }

    private val client: OkHttpClient by lazy {
        // Creating certificates is deferred to first use, so failures surface from get() rather
        // than from the constructor.
        val certificates = certificatesFactory.create()
        val builder = clientBuilder()
            .sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)

        // This overrides the base builder's 30-second connect timeout.
        if (isNetworkEnvironmentCiLike()) {
            // Shorter connect timeout and test proxy for CI-like environments
            builder.connectTimeout(10, TimeUnit.SECONDS)
            builder.proxySelector(TestEnvironmentProxySelector)
        }

        if (isTtpIncluded) {
            // Pinning is applied in the same case that adds the restricted cipher spec.
            builder.certificatePinner(StripeCertificatePinner.getCertificatePinner())
        }

        // Combine the CI and TTP specs; if there are none, OkHttp uses its default connection specs
        (ciConnectionSpecs + ttpConnectionSpecs)
            .takeIf { it.isNotEmpty() }
            ?.toList()
            ?.let {
                // The set union drops duplicates: with both switches on, {restricted, CLEARTEXT} +
                // {restricted} gives two specs, so TLS connections use the restricted suite and
                // plain HTTP is also allowed.
                builder.connectionSpecs(
                    it,
                )
            }

        builder.build()
    }

    private fun isNetworkEnvironmentCiLike(): Boolean = true

    override fun get(): OkHttpClient = client
}
