/*
 * Exercises the WebViewClient that MainActivity installs by calling its callbacks directly with
 * requests from AppTestSupport. The expected rules are these. Pages and assets of the web app's
 * origin are served from bundled assets, and main-frame navigations to that origin are rewritten
 * to the asset host. API paths and other hosts go to the network, while main-frame links elsewhere
 * and other schemes open in an outside viewer. A lost renderer is replaced by a fresh WebView.
 */
package com.raltenex.app

import android.content.Intent
import android.webkit.RenderProcessGoneDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RequestHeaders

@RunWith(RobolectricTestRunner::class)
class AppWebViewClientTest {
    /**
     * JUnit makes a new instance for each test, so these initializers give every test its own
     * launch and client.
     */
    private val activity = launchApp()
    private val web = activity.webView!!
    private val client = shadowOf(web).webViewClient

    @Test
    fun passthroughUrlsGoToNetwork() {
        // A null result means the WebView fetches the URL itself. Both the app origin's API path
        // and a foreign host are expected to pass through.
        assertNull(client.shouldInterceptRequest(web, request("https://pos.app.example/api/orders")))
        assertNull(client.shouldInterceptRequest(web, request("https://cdn.example.org/lib.js")))
    }

    @Test
    fun webAppAndAssetUrlsServedFromAssets() {
        // The app origin's root, even with a query, maps to the bundled HTML page, whose text
        // calls the bridge's postMessage.
        val mapped = client.shouldInterceptRequest(web, request("https://pos.app.example/?table=4"))!!
        assertEquals("text/html", mapped.mimeType)
        assertTrue(mapped.data.bufferedReader().readText().contains("AndroidBridge.postMessage"))
        val direct = client.shouldInterceptRequest(web, request("https://appassets.androidplatform.net/index.html"))!!
        assertEquals("text/html", direct.mimeType)
        // An unknown asset path still returns a response, with status 404, rather than null, so it
        // does not fall through to the network.
        val missing = client.shouldInterceptRequest(web, request("https://appassets.androidplatform.net/none.js"))!!
        assertEquals(404, missing.statusCode)
    }

    @Test
    fun otherLinksOpenOutsideTheApp() {
        // true means the client took the URL: an outside https link starts an ACTION_VIEW
        // activity, and a tel: URL is passed on with its data unchanged. A subframe to the same
        // outside host returns false and stays in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://help.example.org/faq")))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:5550100"))
        assertEquals("tel:5550100", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://help.example.org/frame", mainFrame = false)))
    }

    @Test
    fun mainFrameWebAppUrlRedirectedToItsAssetUrl() {
        // The main-frame navigation keeps its path and query, swaps the host for the asset host
        // and loads the result in the same WebView. Subframes and URLs already on the asset host
        // return false.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://pos.app.example/orders.html?id=2")))
        assertEquals("https://appassets.androidplatform.net/orders.html?id=2", shadowOf(web).lastLoadedUrl)
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://pos.app.example/frame.html", mainFrame = false)))
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://appassets.androidplatform.net/a.html")))
    }

    @Test
    fun lostRendererCountedAndIndexReloadedInANewWebView() {
        // Set first so the test can see the crash handling clear it.
        activity.isPageReady = true
        web.loadUrl("https://appassets.androidplatform.net/orders.html")
        val detail = object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        }
        // Returning true tells the WebView the app handled the loss. The count then becomes 1, and
        // the old WebView is destroyed and removed from rootLayout.
        assertTrue(client.onRenderProcessGone(web, detail))
        assertEquals(1, activity.renderProcessGoneCount)
        assertFalse(activity.isPageReady)
        assertTrue(shadowOf(web).wasDestroyCalled())
        assertEquals(-1, activity.rootLayout.indexOfChild(web))
        // The new WebView takes index 0 and loads index.html with the default headers, not the
        // orders page last loaded in the old one.
        val fresh = activity.webView!!
        assertEquals(0, activity.rootLayout.indexOfChild(fresh))
        assertEquals("https://appassets.androidplatform.net/index.html", shadowOf(fresh).lastLoadedUrl)
        assertEquals(RequestHeaders.DEFAULT, shadowOf(fresh).lastAdditionalHttpHeaders)
    }
}
