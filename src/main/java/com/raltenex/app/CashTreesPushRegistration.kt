package com.raltenex.app

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.raltenex.stubs.PushMessaging
import org.json.JSONObject

/** Registers for push messages once notifications may be shown, and hands the token to the page. */
object CashTreesPushRegistration {
    fun start(activity: MainActivity) {
        if (Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            register(activity)
        } else {
            activity.notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    fun onPostNotificationsPermissionResult(activity: MainActivity, granted: Boolean) {
        if (granted) register(activity)
    }

    private fun register(activity: MainActivity) =
        activity.sendResult(JSONObject().put("action", "pushToken").put("token", PushMessaging.register(activity)))
}
