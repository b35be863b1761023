/*
 * Shared Robolectric helpers for the app tests. launchApp runs MainActivity's lifecycle and pumps
 * the main looper until a WebView exists, then answers the permission activity that the start
 * launched. The other helpers read the JavaScript last evaluated in that WebView and poll for a
 * wanted message. They also feed permission results back through the activity's result path, and
 * build fixed request objects so tests can call WebView client and chrome callbacks directly.
 */
package com.raltenex.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.EmbeddedPwaHost

/**
 * Starts MainActivity as the launcher does, waits until the host start has shown a WebView and,
 * unless told not to, refuses the notifications prompt of the start as a user would.
 */
fun launchApp(answerNotifications: Boolean = true, host: ((MainActivity) -> EmbeddedPwaHost)? = null): MainActivity {
    val controller = Robolectric.buildActivity(MainActivity::class.java)
    // The factory is set on the activity before setup() runs its lifecycle, so the chosen host is
    // already in place when the start runs.
    host?.let { controller.get().embeddedPwaHost = it(controller.get()) }
    val activity = controller.setup().get()
    // Polls for up to 10 seconds in 5 ms steps, idling the main looper each time so posted work
    // can run. On timeout it returns with webView still null.
    val deadline = System.currentTimeMillis() + 10_000
    while (activity.webView == null && System.currentTimeMillis() < deadline) {
        Thread.sleep(5)
        idleMain()
    }
    // A single false denies the one permission the start asked for.
    if (answerNotifications) answerPermissions(activity, false)
    return activity
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** The page's last message to the app's `window.onNativeMessage`. */
fun lastMessage(activity: MainActivity): String? = shadowOf(activity.webView!!).lastEvaluatedJavascript

/** Waits for the terminal's queue to hand the page a message holding [part]. */
fun awaitMessage(activity: MainActivity, part: String): String {
    val deadline = System.currentTimeMillis() + 10_000
    while (lastMessage(activity)?.contains(part) != true && System.currentTimeMillis() < deadline) {
        Thread.sleep(5)
        idleMain()
    }
    // After a timeout this returns the last message, or an empty string, so the caller's assertion
    // reports the miss.
    return lastMessage(activity).orEmpty()
}

/** Answers the pending runtime permission request through the system's result, as the user would. */
fun answerPermissions(activity: MainActivity, vararg granted: Boolean) {
    val shadow = shadowOf(activity)
    var started = shadow.nextStartedActivityForResult
    // Skips other activities started for result until it reaches the one with the platform's
    // permissions-request action.
    while (started.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS") started = shadow.nextStartedActivityForResult
    val names = started.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")
    // Flags map by position onto the requested names: true becomes PERMISSION_GRANTED and false
    // PERMISSION_DENIED.
    val results = granted.map { if (it) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
    // Replies with RESULT_OK and the names and results extras under the platform's keys, which is
    // the form the activity's permission result handling reads.
    shadow.receiveResult(
        started.intent,
        Activity.RESULT_OK,
        Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results.toIntArray()),
    )
    // Idling runs the callbacks that the result handling posted before the test goes on.
    idleMain()
}

/**
 * A GET with a gesture, no headers and no redirect. mainFrame decides whether the client treats it
 * as a top-level navigation.
 */
fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = mainFrame
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders(): Map<String, String> = emptyMap()
}

/**
 * Records each grant or deny as a string in answers, so tests can check how the app answered a
 * video capture request from the asset origin.
 */
class RecordingPermissionRequest : PermissionRequest() {
    val answers = mutableListOf<String>()
    override fun getOrigin(): Uri = Uri.parse("https://appassets.androidplatform.net/")
    override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
    override fun grant(resources: Array<out String>) { answers += "grant:" + resources.joinToString() }
    override fun deny() { answers += "deny" }
}
