/*
 * Simulates lost connectivity for OkHttp calls. Requests whose URL path has an rpcservice segment
 * always pass through untouched. For the rest, the helper decides per request whether to fail, and
 * its sdkOfflineMode picks how: OFFLINE_TIMEOUT waits for the chain's connect timeout and then
 * throws SocketTimeoutException, and any other mode calls Checks.fail instead of proceeding.
 */
package com.stripe.stripeterminal.internal.common.simoffline

import com.stripe.offlinemode.simoffline.SimulatedOfflineModeHelper
import com.stripe.stripeterminal.external.models.SimulatedOfflineMode
import unnamed.Checks
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Okhttp [Interceptor] which fails any requests that are not jackrabbit CRPCs.
 */
internal class SimulatedOfflineInterceptor(
    private val helper: SimulatedOfflineModeHelper
) : Interceptor {

    private fun Request.isJackrabbitCrpc(): Boolean {
        // Matches whole segments only, so /v1/rpcservice/x counts but /rpcservice2 or an
        // rpcservice query parameter does not.
        return url.pathSegments.contains("rpcservice")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Don't fail Jackrabbit CRPC requests.
        if (!request.isJackrabbitCrpc() && helper.shouldRequestFail()) {
            when (helper.sdkOfflineMode) {
                SimulatedOfflineMode.OFFLINE_TIMEOUT -> {
                    try {
                        Thread.sleep(chain.connectTimeoutMillis().toLong())
                    } catch (ex: InterruptedException) {
                        // Restores the interrupt flag, so the caller's thread stays marked
                        // interrupted, and still falls through to the timeout exception.
                        Thread.currentThread().interrupt()
                    }
                    throw SocketTimeoutException("Simulated offline: request timed out")
                }

                else -> {
                    // Any other mode fails immediately
                    Checks.fail("Simulated offline: connection failure")
                }
            }
        }

        return chain.proceed(request)
    }

    companion object
}
