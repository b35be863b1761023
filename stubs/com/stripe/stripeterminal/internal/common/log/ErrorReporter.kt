// Stand-in for the SDK's Sentry-based error reporter (Sentry is an outside service): each error
// that allowCapture admits is written to the Android log with its tags instead of being sent to
// the dsn.
package com.stripe.stripeterminal.internal.common.log

import android.content.Context
import android.util.Log

interface ErrorReporter {
    /** Captures [t] if allowed; returns whether it was captured. */
    fun report(t: Throwable?): Boolean
}

interface ErrorReporterTagsProvider {
    fun tags(): Map<String, String>
}

fun createSentryAndroid(
    context: Context,
    dsn: String,
    packageName: String,
    libraryName: String,
    libraryVersionCode: Int,
    environment: String,
    tagsProvider: ErrorReporterTagsProvider,
    allowCapture: (Throwable?) -> Boolean
): ErrorReporter = object : ErrorReporter {
    override fun report(t: Throwable?): Boolean {
        if (!allowCapture(t)) return false
        Log.e(packageName, "$libraryName $environment ${tagsProvider.tags()}", t)
        return true
    }
}
