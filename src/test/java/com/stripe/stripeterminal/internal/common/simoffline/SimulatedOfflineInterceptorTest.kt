/*
 * Sends requests through an OkHttp client carrying SimulatedOfflineInterceptor to a MockWebServer,
 * switching the shared helper's simulated offline mode between calls. It checks which paths reach
 * the server and which fail with which exception.
 */
package com.stripe.stripeterminal.internal.common.simoffline

import com.stripe.jvmcore.client.AwsOkHttpClientProvider
import com.stripe.offlinemode.simoffline.SimulatedOfflineModeHelper
import com.stripe.stripeterminal.external.models.SimulatedOfflineMode
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Optional
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class SimulatedOfflineInterceptorTest {
    /**
     * The rule annotation must target the getter for JUnit 4 to see the Kotlin property.
     */
    @get:Rule
    val server = MockWebServer()

    private val helper = SimulatedOfflineModeHelper()
    /**
     * The 300 ms connect timeout matches the minimum wait asserted for the timeout mode.
     */
    private val client = AwsOkHttpClientProvider(setOf(SimulatedOfflineInterceptor(helper)), Optional.empty())
        .clientBuilder()
        .connectTimeout(300, TimeUnit.MILLISECONDS)
        .build()

    private fun call(path: String): Int {
        // A response is queued on every call, even for requests that never reach the server, so
        // leftovers can stay queued. requestCount counts only the requests that arrive.
        server.enqueue(MockResponse())
        return client.newCall(Request.Builder().url(server.url(path)).build()).execute().use { it.code }
    }

    @Test
    fun failsAllButReaderRpcRequestsWhileOffline() {
        assertEquals(200, call("/v1/readers"))

        helper.sdkOfflineMode = SimulatedOfflineMode.OFFLINE_TIMEOUT
        val start = System.nanoTime()
        assertThrows(SocketTimeoutException::class.java) { call("/v1/readers") }
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(300))
        assertEquals(200, call("/a/rpcservice/b"))

        helper.sdkOfflineMode = SimulatedOfflineMode.OFFLINE_CONNECTION_FAILURE
        assertThrows(ConnectException::class.java) { call("/v1/readers") }
        assertThrows(ConnectException::class.java) { call("/rpcservice-like/b") }
        // Across these modes, a path with a segment that is exactly rpcservice gets through, while
        // rpcservice-like does not.
        assertEquals(200, call("/rpcservice"))

        // Only the calls to /v1/readers before going offline, to /a/rpcservice/b and to
        // /rpcservice arrived, which gives 3.
        assertEquals(3, server.requestCount)
    }
}
