/*
 * Robolectric tests of the main activity's start-up and of its scan flow through the JavaScript
 * bridge. launchApp starts the activity, after which the tests check the URL, headers, client and
 * bridge that the WebView ended up with. Bridge messages go in through postMessage, idleMain runs
 * the main-thread work they post, the fake scanner is fed decoded frames, and lastMessage reads
 * the last script sent back to the page. One test also checks when the loading overlay is hidden.
 */
package unnamed

import android.Manifest
import android.view.View
import com.raltenex.app.AppWebViewClient
import com.raltenex.app.PageWebViewClient
import com.raltenex.app.answerPermissions
import com.raltenex.app.idleMain
import com.raltenex.app.lastMessage
import com.raltenex.app.launchApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTaskTest {
    @Test
    fun hostStartOpensEmbeddedIndexWithBridge() {
        val activity = launchApp()
        val web = shadowOf(activity.webView!!)
        // The embedded host serves the index page with the default headers and an
        // AppWebViewClient.
        assertEquals("https://appassets.androidplatform.net/index.html", web.lastLoadedUrl)
        assertEquals(RequestHeaders.DEFAULT, web.lastAdditionalHttpHeaders)
        assertTrue(web.webViewClient is AppWebViewClient)
        // The same bridge object is registered under the name AndroidBridge.
        assertSame(activity.jsBridge, web.getJavascriptInterface("AndroidBridge"))
        assertEquals(View.VISIBLE, activity.webView!!.visibility)
    }

    @Test
    fun failedHostStartLoadsRemotePage() {
        // A host pointed at a missing page fails to start, so the activity loads the remote page
        // with other headers and a PageWebViewClient, and the page is not marked ready.
        val activity = launchApp { EmbeddedPwaHost(it, "missing.html") }
        val web = shadowOf(activity.webView!!)
        assertEquals("https://pos.app.example/", web.lastLoadedUrl)
        assertEquals(WebViewHeaders.additionalHeaders, web.lastAdditionalHttpHeaders)
        assertTrue(web.webViewClient is PageWebViewClient)
        assertSame(activity.jsBridge, web.getJavascriptInterface("AndroidBridge"))
        assertFalse(activity.isPageReady)
    }

    @Test
    fun scanWithCameraPermissionSendsRecoveryCodeBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = launchApp()
        // Bridge messages are JSON holding an action and a requestId, and the reply echoes the
        // requestId.
        activity.jsBridge.postMessage("""{"action":"scanRecoveryQr","requestId":"7"}""")
        // The bridge hands its work to the main thread, so the looper is idled before asserting.
        idleMain()
        assertTrue(activity.scanner.isRunning)
        activity.scanner.onFrameDecoded("RC-1")
        idleMain()
        // The reply only calls onNativeMessage when the page defines it, and a recovery scan
        // returns its result as recoveryCode.
        assertEquals(
            """window.onNativeMessage && window.onNativeMessage({"action":"scanRecoveryQr","ok":true,"requestId":"7","recoveryCode":"RC-1"})""",
            lastMessage(activity),
        )
        // A decoded frame ends the scan, stopping the scanner and clearing the pending scan.
        assertFalse(activity.scanner.isRunning)
        assertNull(activity.pendingScan)
        // After a recovery scan the mode goes back to scanQr.
        assertEquals("scanQr", activity.scanMode)
    }

    @Test
    fun scanWithoutPermissionAsksThenScansText() {
        val activity = launchApp()
        activity.jsBridge.postMessage("""{"action":"scanQr","requestId":"8"}""")
        idleMain()
        // Without camera permission the scanner stays off and a camera permission request is made
        // instead.
        assertFalse(activity.scanner.isRunning)
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        answerPermissions(activity, true)
        activity.scanner.onFrameDecoded("hello")
        idleMain()
        // Granting the permission resumes the scan, and a plain scanQr returns its result as text.
        assertTrue(lastMessage(activity)!!.contains(""""requestId":"8","text":"hello""""))
    }

    @Test
    fun overlayHidesAndHidesAgain450msLater() {
        val activity = launchApp()
        val web = activity.webView!!
        // Finishing the page load hides the overlay at once and marks the page ready.
        shadowOf(web).webViewClient.onPageFinished(web, "https://appassets.androidplatform.net/index.html")
        assertEquals(View.GONE, activity.overlay.visibility)
        assertTrue(activity.isPageReady)
        activity.overlay.visibility = View.VISIBLE
        // After the overlay is shown again, it must still be visible at 449 ms and hidden once 1
        // more ms has passed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(449))
        assertEquals(View.VISIBLE, activity.overlay.visibility)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(View.GONE, activity.overlay.visibility)
    }
}
