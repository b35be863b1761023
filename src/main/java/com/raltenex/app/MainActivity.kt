package com.raltenex.app

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.raltenex.stubs.CameraQrScanner
import com.stripe.cots.R
import org.json.JSONObject
import unnamed.AssetResponseLoader
import unnamed.EmbeddedPwaHost
import unnamed.MainActivityTask
import unnamed.PermissionResultHandler
import unnamed.RequestHeaders
import unnamed.ResultCallback
import unnamed.StripeTerminalBridge

/**
 * Hosts the point-of-sale web app: starts the embedded host off the UI thread, then shows the
 * embedded index (or the remote page when the host fails) with the JavaScript bridge attached.
 */
class MainActivity : AppCompatActivity() {
    lateinit var rootLayout: FrameLayout
    lateinit var overlay: View
    lateinit var scannerPreview: View
    var webView: WebView? = null
    var embeddedPwaHost = EmbeddedPwaHost(this)
    val assetLoader = AssetResponseLoader(this)
    val jsBridge = JsBridge(this)
    val stripeTerminalBridge = StripeTerminalBridge(this)
    val handler = Handler(Looper.getMainLooper())
    val hideOverlayRunnable: Runnable = MainActivityTask(this, 5)
    val scanner = CameraQrScanner()
    var renderProcessGoneCount = 0
    var isPageReady = false
    var pendingCameraRequest = false
    var pendingWebPermission: PermissionRequest? = null
    var pendingScan: ResultCallback? = null
    var scanMode = "scanQr"
    var uriCallback: FileChooserCallback? = null

    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this, 2)::onResult)
    val locationLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this, 1)::onResult)
    val notificationLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this, 3)::onResult)
    val fileLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), PermissionResultHandler(this, 0)::onResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        rootLayout = findViewById<FrameLayout>(R.id.root)!!
        overlay = findViewById<View>(R.id.overlay)!!
        scannerPreview = findViewById<View>(R.id.scanner_preview)!!
        Thread(MainActivityTask(this, 1)).start()
        CashTreesPushRegistration.start(this)
    }

    fun attachJsBridge(bridge: JsBridge) {
        val wv = createWebView(bridge)
        wv.webViewClient = AppWebViewClient(embeddedPwaHost, assetLoader, this)
        wv.loadUrl(EmbeddedPwaHost.INDEX_URL, RequestHeaders.DEFAULT)
        webView = wv
        rootLayout.addView(wv, 0)
        showWebView()
    }

    fun createWebView(bridge: JsBridge): WebView {
        val wv = WebView(this)
        wv.settings.javaScriptEnabled = true
        wv.settings.domStorageEnabled = true
        wv.addJavascriptInterface(bridge, JsBridge.NAME)
        wv.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                uriCallback = FileChooserCallback(this@MainActivity, callback)
                fileLauncher.launch("*/*")
                return true
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                if (ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    grantWebPermission(request)
                } else {
                    pendingWebPermission = request
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
        return wv
    }

    fun showWebView() {
        webView?.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        overlay.visibility = View.GONE
    }

    /** Stops any scan in progress before a new one. */
    fun prepare() = scanner.stop()

    fun startCamera() {
        scannerPreview.visibility = View.VISIBLE
        scanner.start { text -> pendingScan?.invoke(text) }
    }

    fun stopScanner() {
        scanner.stop()
        scannerPreview.visibility = View.GONE
    }

    /** Hands a message to the page's `window.onNativeMessage`. */
    fun sendResult(message: JSONObject) = runOnUiThread {
        webView?.evaluateJavascript("window.onNativeMessage && window.onNativeMessage($message)", null)
    }

    fun sendEvent(event: String) = sendResult(JSONObject().put("event", event))

    companion object {
        /** Opens links that are not the web app's in another app; returns true when handled. */
        fun handleUrl(activity: MainActivity, url: Uri, isForMainFrame: Boolean): Boolean {
            val scheme = url.scheme?.lowercase()
            val web = scheme == "http" || scheme == "https"
            if (web && (!isForMainFrame || EmbeddedPwaHost.isAppUrl(url))) return false
            return try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, url))
                true
            } catch (e: ActivityNotFoundException) {
                !web
            }
        }

        fun grantWebPermission(request: PermissionRequest) = request.grant(request.resources)
    }
}
