/*
 * Sends each LogWriter call straight to the matching android.util.Log method with the same tag,
 * message and throwable, and does no filtering itself. AndroidLog uses this object as its writer
 * and does the level filtering before calling it.
 */
package com.stripe.logwriter

import android.util.Log

/**
 * Log writer that outputs to Android's logging system.
 */
object PlatformLogWriter : LogWriter {

    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    override fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    override fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun e(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    override fun w(tag: String, message: String?, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }
}
