/*
 * Decides, for each WebView request and navigation, whether the app serves it from assets, hands
 * it to the activity, or lets the WebView fetch it. Requests go through EmbeddedPwaHost's
 * passthrough and mapping rules, then to the asset loader. Navigations go first to
 * MainActivity.handleUrl. Main-frame navigations with an asset mapping are reloaded at the mapped
 * URI.
 */
package com.raltenex.app

import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.Locale
import unnamed.AssetResponseLoader
import unnamed.EmbeddedPwaHost

/**
 * WebViewClient that routes URLs through the activity and serves app assets
 * from appassets.androidplatform.net.
 */
class AppWebViewClient(
    @JvmField val embeddedPwaHost: EmbeddedPwaHost,
    @JvmField val assetLoader: AssetResponseLoader,
    @JvmField val activity: MainActivity,
) : WebViewClient() {
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        // Returning null leaves the request to the WebView's own network loading.
        val url = request.url ?: return null
        // Passthrough is checked before mapping, so these URLs are never answered from assets.
        if (EmbeddedPwaHost.isPassthrough(url)) {
            return null
        }
        val mappedAsset = EmbeddedPwaHost.toAssetUri(url)
        if (mappedAsset != null) {
            return assetLoader.loadResponse(mappedAsset)
        }
        // The host is lowercased with Locale.ROOT, so a mixed-case host still matches, whatever
        // the device locale.
        if (url.host?.lowercase(Locale.ROOT) == EmbeddedPwaHost.ASSET_HOST) {
            return assetLoader.loadResponse(url)
        }
        return null
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val url = request.url ?: return false

        if (MainActivity.handleUrl(activity, url, request.isForMainFrame)) {
            return true
        }

        // Only main-frame navigations are redirected to assets; subframe navigations fall through
        // and load as requested.
        if (request.isForMainFrame) {
            EmbeddedPwaHost.toAssetUri(url)?.let {
                view.loadUrl(it.toString())
                return true
            }
        }

        return false
    }

    /**
     * Older String overload: every URL is treated as a main-frame navigation.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        if (MainActivity.handleUrl(activity, uri, true)) return true
        val mappedAsset = EmbeddedPwaHost.toAssetUri(uri) ?: return false
        view?.loadUrl(mappedAsset.toString())
        return true
    }

    override fun onRenderProcessGone(
        view: WebView,
        detail: RenderProcessGoneDetail,
    ): Boolean {
        activity.renderProcessGoneCount++
        activity.isPageReady = false
        // A WebView whose renderer is gone can't be used again: it is destroyed, and a new one
        // loads the index.
        activity.rootLayout.removeView(view)
        view.destroy()
        activity.attachJsBridge(activity.jsBridge)
        // Returning true reports the crash as handled, so the app process is not killed.
        return true
    }

    override fun onPageFinished(
        view: WebView,
        url: String?,
    ) {
        embeddedPwaHost.onPageLoaded(view)
    }
}
