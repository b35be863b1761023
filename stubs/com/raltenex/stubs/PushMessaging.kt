// Plain stand-in for the push messaging service: registering gives this install's token, made
// once and kept in the app's preferences.
package com.raltenex.stubs

import android.content.Context
import java.util.UUID

object PushMessaging {
    fun register(context: Context): String {
        val prefs = context.getSharedPreferences("push_messaging", Context.MODE_PRIVATE)
        return prefs.getString("token", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
    }
}
