/*
 * Tests the HTTP client setup against MockWebServer. DefaultOkHttpClientProvider builds one cached
 * client that accepts certificates signed by the root from its factory lambda and still allows
 * plain HTTP. AwsOkHttpClientProvider's builder takes request compression, which a decider
 * switches on per request and which reports to an observer. GzipRequestBody is also tested
 * directly for how it passes on errors: network write failures reach the caller unchanged,
 * failures of the wrapped body also reach the observer, and an observer's own exception is not
 * passed on.
 */
package com.stripe.jvmcore.client

import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.model.config.ReaderFeatureFlags.OverflowReaderFeatureFlags
import java.io.IOException
import java.util.Optional
import kotlin.random.Random
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import okio.BufferedSink
import okio.GzipSource
import okio.Sink
import okio.Timeout
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class OkHttpClientProviderTest {
    /**
     * As a JUnit rule, the server starts before each test and shuts down after it.
     */
    @get:Rule
    val server = MockWebServer()

    /**
     * use closes the response, which frees the connection for the next call.
     */
    private fun get(client: OkHttpClient, url: HttpUrl): String =
        client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    @Test
    fun defaultProviderTrustsTheFactoryCertificatesAndAllowsCleartext() {
        val root = HeldCertificate.Builder().certificateAuthority(0).build()
        val leaf = HeldCertificate.Builder()
            .addSubjectAlternativeName("localhost")
            .addSubjectAlternativeName("127.0.0.1")
            .signedBy(root)
            .build()
        val tlsServer = MockWebServer()
        tlsServer.useHttps(HandshakeCertificates.Builder().heldCertificate(leaf).build().sslSocketFactory(), false)
        tlsServer.enqueue(MockResponse().setBody("over tls"))
        server.enqueue(MockResponse().setBody("in clear"))
        // The lambda supplies the root certificate, and the TLS call below succeeds only if the
        // client uses those certificates.
        val provider = DefaultOkHttpClientProvider(emptySet(), Optional.empty(), isTtpIncluded = true) {
            HandshakeCertificates.Builder().addTrustedCertificate(root.certificate).build()
        }

        val client = provider.get()

        // get() returns the same instance on every call.
        assertSame(client, provider.get())
        tlsServer.use { assertEquals("over tls", get(client, it.url("/a"))) }
        assertEquals("in clear", get(client, server.url("/b")))
        assertEquals(10_000, client.connectTimeoutMillis)
    }

    @Test
    fun bodyIsGzippedOnlyWhenTheFlagSaysSo() {
        // The decider lambda reads flags on each request, so reassigning flags below changes how
        // the next request is sent.
        var flags = ReaderFeatureFlags()
        val counts = mutableListOf<Pair<Long, Long>>()
        val observer = object : RequestCompressionObserver {
            override fun onRequestCompressed(request: Request, uncompressedBytes: Long, compressedBytes: Long) {
                counts += uncompressedBytes to compressedBytes
            }

            override fun onRequestCompressionFailed(request: Request, uncompressedBytes: Long, compressedBytes: Long, throwable: Throwable) =
                throw AssertionError(throwable)
        }
        val client = AwsOkHttpClientProvider(emptySet(), Optional.empty()).clientBuilder()
            .enableRequestCompression(FlaggedRequestCompressionDecider { flags }, observer)
            .build()
        // 300 repeats of a 9-character ASCII string give 2700 bytes, enough for gzip to shrink.
        // Because the text is ASCII, its length in characters equals the uncompressed byte count.
        val text = "log line ".repeat(300)
        fun post(encoding: String? = null): RecordedRequest {
            server.enqueue(MockResponse())
            val request = Request.Builder().url(server.url("/logs")).post(text.toRequestBody())
            encoding?.let { request.header("Content-Encoding", it) }
            client.newCall(request.build()).execute().close()
            // takeRequest waits until the server has recorded the request, so each post returns
            // the request it just sent.
            return server.takeRequest()
        }

        val plain = post()
        assertNull(plain.getHeader("Content-Encoding"))
        assertEquals(text, plain.body.readUtf8())
        assertTrue(counts.isEmpty())

        // With the flag on, the body is gzipped and the header is added, and the observer receives
        // the uncompressed size and the size on the wire.
        flags = ReaderFeatureFlags(OverflowReaderFeatureFlags(enable_gzip_log_upload = true))
        val gzipped = post()
        assertEquals("gzip", gzipped.getHeader("Content-Encoding"))
        assertEquals(listOf(text.length.toLong() to gzipped.bodySize), counts)
        assertEquals(text, GzipSource(gzipped.body).buffer().readUtf8())

        // A body that already names an encoding is sent unchanged and not reported, even with the
        // flag still on.
        val alreadyEncoded = post("identity")
        assertEquals(text, alreadyEncoded.body.readUtf8())
        assertEquals(1, counts.size)
    }

    @Test
    fun networkErrorsReachTheCallerAsThemselvesAndBodyErrorsReachTheObserver() {
        val failures = mutableListOf<Throwable>()
        val observer = object : RequestCompressionObserver {
            // Throwing here checks that an observer failing after a successful compression does
            // not break the last write below.
            override fun onRequestCompressed(request: Request, uncompressedBytes: Long, compressedBytes: Long) =
                throw IllegalStateException("an observer's error is not the caller's")

            override fun onRequestCompressionFailed(request: Request, uncompressedBytes: Long, compressedBytes: Long, throwable: Throwable) {
                failures += throwable
            }
        }
        val request = Request.Builder().url("http://localhost/").build()
        val networkError = IOException("connection reset")
        // This sink throws the same IOException on every write.
        val network = object : Sink {
            override fun write(source: Buffer, byteCount: Long) = throw networkError
            override fun flush() = Unit
            override fun timeout() = Timeout.NONE
            override fun close() = Unit
        }.buffer()
        // Seeded random bytes do not compress, so 100,000 of them make enough output to reach the
        // failing sink during writeTo.
        val incompressible = Random(7).nextBytes(100_000).toRequestBody()
        assertSame(networkError, assertThrows(IOException::class.java) {
            GzipRequestBody(incompressible, request, observer).writeTo(network)
        })
        // A network failure is not reported to the observer.
        assertTrue(failures.isEmpty())

        val bodyError = IllegalStateException("body failed")
        val badBody = object : RequestBody() {
            override fun contentType(): MediaType? = null
            override fun writeTo(sink: BufferedSink) = throw bodyError
        }
        // The body's own exception is rethrown as the same instance and is also passed to
        // onRequestCompressionFailed.
        assertSame(bodyError, assertThrows(IllegalStateException::class.java) {
            GzipRequestBody(badBody, request, observer).writeTo(Buffer())
        })
        assertEquals(listOf<Throwable>(bodyError), failures)

        val sent = Buffer()
        // Here compression succeeds, so onRequestCompressed throws, yet writeTo completes and the
        // sent bytes unzip to the original text.
        GzipRequestBody("ok".toRequestBody(), request, observer).writeTo(sent)
        assertEquals("ok", GzipSource(sent).buffer().readUtf8())
    }
}
