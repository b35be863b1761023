/*
 * Runs the page's checkout request. checkout parks the request and asks for location permission
 * when neither grant is held. resumePending starts Bluetooth discovery with this bridge behind the
 * listener, and results go back to the page as JSON through the activity's sendResult.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.raltenex.app.MainActivity
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import org.json.JSONObject

/**
 * The page's card-reader checkout: with location permission it discovers Bluetooth readers and
 * connects the first one found at the request's location.
 */
class StripeTerminalBridge(private val activity: MainActivity) {
    @JvmField
    var locationId = ""
    var pendingCheckout: JSONObject? = null

    fun checkout(request: JSONObject) {
        // Either fine or coarse location is enough to go ahead.
        if (LOCATION.any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            resumePending(request)
        } else {
            // Kept so the request can be resumed after the permission result; this class only
            // stores it.
            pendingCheckout = request
            activity.locationLauncher.launch(LOCATION)
        }
    }

    fun resumePending(request: JSONObject) {
        // optString gives "" when the key is absent, so locationId is never null.
        locationId = request.optString("locationId")
        Terminal.getInstance().discoverReaders(
            DiscoveryConfiguration.BluetoothDiscoveryConfiguration(),
            ReaderDiscoveryListener(this),
            object : Callback {
                // A finished discovery sends nothing; readers that are found go to
                // ReaderDiscoveryListener.
                override fun onSuccess() = Unit

                override fun onFailure(e: TerminalException) = sendError("discovery_failed", e.message)
            },
        )
    }

    fun onReaderConnected(reader: Reader) =
        activity.sendResult(
            JSONObject().put("action", "checkout").put("ok", true)
                .put("reader", reader.serialNumber).put("locationId", reader.locationId),
        )

    fun sendError(code: String, message: String?) =
        activity.sendResult(JSONObject().put("ok", false).put("error", code).put("message", message))

    private companion object {
        val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
