/*
 * Tests how the activity routes activity results and permission answers back to what asked for
 * them. The cases are a file chosen for the page's chooser callback, a checkout waiting on
 * location permission, a camera scan that is denied, a page's own permission request, and the
 * notification prompt at launch. Each test first creates a pending request through the bridge, the
 * WebChromeClient or launch, then answers it with answerPermissions or an activity result. It then
 * checks that the pending state is cleared and that the expected message reached the page.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.raltenex.app.RecordingPermissionRequest
import com.raltenex.app.answerPermissions
import com.raltenex.app.awaitMessage
import com.raltenex.app.idleMain
import com.raltenex.app.lastMessage
import com.raltenex.app.launchApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionResultHandlerTest {
    /**
     * Minimal chooser parameters: open mode, any MIME type, no capture, and a GET_CONTENT intent.
     */
    private val params = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("*/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    @Test
    fun chosenFileGoesToPageFileCallback() {
        val activity = launchApp()
        val chosen = mutableListOf<Array<Uri>?>()
        val web = activity.webView!!
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { chosen += it }, params)
        val started = shadowOf(activity).nextStartedActivityForResult
        val file = Uri.parse("content://files/receipt.pdf")
        // The result is delivered for the very intent that was started, with the chosen file as
        // its data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(file))
        assertArrayEquals(arrayOf(file), chosen.single())
        // The callback is dropped after one delivery, so a later result cannot reach it.
        assertNull(activity.uriCallback)
    }

    @Test
    fun locationGrantResumesPendingCheckout() {
        val activity = launchApp()
        // A checkout needs location permission first, so it is held as pendingCheckout until the
        // answer arrives.
        activity.jsBridge.postMessage("""{"action":"checkout","requestId":"3","locationId":"tml_1"}""")
        idleMain()
        assertEquals("tml_1", activity.stripeTerminalBridge.pendingCheckout!!.getString("locationId"))
        answerPermissions(activity, false, true)
        assertNull(activity.stripeTerminalBridge.pendingCheckout)
        // The checkout's ok reply arrives asynchronously, so the test waits for it with
        // awaitMessage.
        assertTrue(awaitMessage(activity, "ok").contains(""""action":"checkout","ok":true"""))
    }

    @Test
    fun locationDenialDropsCheckoutAndSendsError() {
        val activity = launchApp()
        activity.jsBridge.postMessage("""{"action":"checkout","requestId":"4","locationId":"tml_1"}""")
        idleMain()
        answerPermissions(activity, false, false)
        assertNull(activity.stripeTerminalBridge.pendingCheckout)
        // After a denial the checkout is dropped and the reply carries the
        // location_permission_denied error.
        assertTrue(lastMessage(activity)!!.contains(""""error":"location_permission_denied""""))
    }

    @Test
    fun cameraDenialSendsEvent() {
        val activity = launchApp()
        activity.jsBridge.postMessage("""{"action":"scanQr","requestId":"5"}""")
        idleMain()
        answerPermissions(activity, false)
        // A camera denial is reported as an event rather than as a failed request.
        assertTrue(lastMessage(activity)!!.contains(""""event":"camera_permission_denied""""))
        // After the denial the scanner is off and no camera request is left pending.
        assertTrue(!activity.scanner.isRunning && !activity.pendingCameraRequest)
    }

    @Test
    fun webPermissionRequestAnsweredOnce() {
        val activity = launchApp()
        val request = RecordingPermissionRequest()
        // A page's permission request first triggers a native camera permission request.
        shadowOf(activity.webView!!).webChromeClient.onPermissionRequest(request)
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        answerPermissions(activity, true)
        assertNull(activity.pendingWebPermission)
        // The page's request is answered exactly once, with a grant for video capture.
        assertEquals(listOf("grant:" + android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE), request.answers)
    }

    @Test
    fun notificationsAnswerRegistersPush() {
        // The notification prompt is left unanswered at launch, so the test can answer it itself.
        val activity = launchApp(answerNotifications = false)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        answerPermissions(activity, true)
        // Granting leads to a pushToken message that carries a token field.
        assertTrue(lastMessage(activity)!!.contains(""""action":"pushToken","token":""""))
    }
}
