/*
 * Handles the results of the activity's launchers, with kind choosing how input is cast and where
 * it goes. Kind 0 and any unknown kind pass a possibly null Uri to the activity's uri callback, if
 * one is set. Kind 1 uses a permission-to-grant map to decide whether a pending checkout resumes.
 * Kind 2 handles a single camera-style grant, and kind 3 forwards a notification grant to push
 * registration.
 */
package unnamed

import android.Manifest
import android.net.Uri

import com.raltenex.app.CashTreesPushRegistration
import com.raltenex.app.MainActivity

class PermissionResultHandler(private val activity: MainActivity, private val kind: Int) : ResultCallback2 {
    override fun onResult(input: Any?) {
        when (kind) {
            0 -> {
                val uri = input as Uri?
                val consumer = activity.uriCallback
                if (consumer != null) consumer.deliver(uri)
                return
            }
            1 -> {
                val grants = input as MutableMap<String, Boolean>
                // Either fine or coarse location being granted is enough to resume.
                val resume = grants[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                        grants[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                val bridge = activity.stripeTerminalBridge
                val pending = bridge.pendingCheckout
                // The pending checkout is cleared before either branch runs, so it can be resumed
                // at most once and is dropped when permission is refused.
                bridge.pendingCheckout = null
                if (resume) {
                    if (pending != null) {
                        bridge.resumePending(pending)
                    }
                } else {
                    bridge.sendError(
                        "location_permission_denied",
                        "Location permission is required for Tap to Pay.",
                    )
                }
                return
            }
            2 -> {
                val granted = input as Boolean
                // The pending-camera flag set before the camera request takes priority. Only when
                // it is unset does the grant go to a stored web permission request, which is
                // cleared so it is answered once.
                if (activity.pendingCameraRequest) {
                    activity.pendingCameraRequest = false
                    if (granted) activity.startCamera()
                    else activity.sendEvent("camera_permission_denied")
                } else {
                    val request = activity.pendingWebPermission
                    activity.pendingWebPermission = null
                    if (request != null) {
                        if (granted) MainActivity.grantWebPermission(request)
                        else request.deny()
                    }
                }
                return
            }
            3 -> {
                val granted = input as Boolean
                CashTreesPushRegistration.onPostNotificationsPermissionResult(activity, granted)
                return
            }
            else -> {
                val uri = input as Uri?
                val consumer = activity.uriCallback
                if (consumer != null) consumer.deliver(uri)
                return
            }
        }
    }
}
