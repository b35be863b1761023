/*
 * Runs one step of the activity's startup or display flow, chosen by an action code. Action 1
 * starts the embedded host and then posts action 3 to the UI thread if that succeeds, or action 4
 * if it throws. Action 0 starts the camera when permission is already granted. Otherwise it sets
 * the activity's pending-camera flag, which the permission result handler reads to send the answer
 * back to the camera.
 */
package unnamed

import android.Manifest

import androidx.core.content.ContextCompat

import com.raltenex.app.MainActivity
import com.raltenex.app.PageWebViewClient

class MainActivityTask(private val activity: MainActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.prepare()
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED)
                    activity.startCamera()
                else {
                    activity.pendingCameraRequest = true
                    activity.permissionLauncher.launch(Manifest.permission.CAMERA)
                }
                return
            }
            1 -> {
                try {
                    activity.embeddedPwaHost.start()
                    activity.runOnUiThread(MainActivityTask(activity, 3))
                } catch (error: Exception) {
                    activity.runOnUiThread(MainActivityTask(activity, 4))
                }
                return
            }
            2 -> {
                activity.hideOverlay()
                // The overlay is hidden at once, and hideOverlayRunnable runs again 450 ms later
                // through the activity's handler.
                activity.handler.postDelayed(activity.hideOverlayRunnable, 450L)
                return
            }
            3 -> activity.attachJsBridge(activity.jsBridge)
            4 -> {
                // fallback to remote URL
                activity.isPageReady = false
                val wv = activity.createWebView(activity.jsBridge)
                wv.webViewClient = PageWebViewClient(activity)
                wv.loadUrl("https://pos.app.example/", WebViewHeaders.additionalHeaders)
                activity.webView = wv
                activity.rootLayout.addView(wv)
                activity.showWebView()
            }
            else -> {
                // Any unknown action code only hides the overlay.
                activity.hideOverlay()
                return
            }
        }
    }
}
