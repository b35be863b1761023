package com.raltenex.app

import android.webkit.JavascriptInterface
import org.json.JSONObject
import unnamed.MainActivityTask
import unnamed.ResultCallback

/**
 * The page's window.AndroidBridge: it posts JSON messages `{action, requestId, ...}`.
 */
class JsBridge(private val activity: MainActivity) {
    @JavascriptInterface
    fun postMessage(message: String) {
        val request = JSONObject(message)
        val action = request.optString("action")
        when (action) {
            "scanQr", "scanRecoveryQr" -> {
                activity.pendingScan = ResultCallback(activity, action, request.optString("requestId"), 0)
                activity.scanMode = action
                activity.runOnUiThread(MainActivityTask(activity, 0))
            }
            "checkout" -> activity.runOnUiThread { activity.stripeTerminalBridge.checkout(request) }
        }
    }

    companion object {
        const val NAME = "AndroidBridge"
    }
}
