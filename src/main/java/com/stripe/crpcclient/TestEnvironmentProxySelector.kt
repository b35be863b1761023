/*
 * Picks a proxy for every URI alike from one system property, which is read again on each select
 * call.
 */
package com.stripe.crpcclient

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * Sends requests in test environments through the HTTP proxy named by the system property
 * "stripe.testProxy" ("host:port"); without it, requests go direct.
 */
object TestEnvironmentProxySelector : ProxySelector() {
    override fun select(uri: URI?): List<Proxy> {
        val setting = System.getProperty("stripe.testProxy")?.takeIf { it.isNotBlank() }
            ?: return listOf(Proxy.NO_PROXY)
        val host = setting.substringBeforeLast(':')
        // The value splits at the last colon, so "host:8080" gives port 8080; without a colon the
        // whole text reaches toInt and throws NumberFormatException.
        val port = setting.substringAfterLast(':').toInt()
        // createUnresolved leaves name resolution to the proxy connection.
        return listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port)))
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
}
