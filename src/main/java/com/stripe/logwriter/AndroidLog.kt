/*
 * Forwards each log call to PlatformLogWriter only when the call's level passes the minLogLevel
 * check. Every method goes through logWithMinLevel, which hands the writer to a lambda, so a
 * change to minLogLevel applies from the next call.
 */
package com.stripe.logwriter

import com.stripe.stripeterminal.log.LogLevel

/**
 * Wrapper around PlatformLogWriter that filters logging by a minimum log level.
 */
object AndroidLog : LogLevelAwareWriter {

    private var writer: LogWriter = PlatformLogWriter

    override var minLogLevel: LogLevel = LogLevel.WARNING

    /**
     * Debug messages are checked against VERBOSE, the same level as v.
     */
    override fun d(tag: String, message: String) {
        logWithMinLevel(LogLevel.VERBOSE) { writer -> writer.d(tag, message) }
    }

    override fun e(tag: String, message: String) {
        logWithMinLevel(LogLevel.ERROR) { writer -> writer.e(tag, message) }
    }

    override fun i(tag: String, message: String) {
        logWithMinLevel(LogLevel.INFO) { writer -> writer.i(tag, message) }
    }

    override fun v(tag: String, message: String) {
        logWithMinLevel(LogLevel.VERBOSE) { writer -> writer.v(tag, message) }
    }

    override fun w(tag: String, message: String) {
        logWithMinLevel(LogLevel.WARNING) { writer -> writer.w(tag, message) }
    }

    override fun e(tag: String, message: String?, throwable: Throwable?) {
        logWithMinLevel(LogLevel.ERROR) { writer -> writer.e(tag, message, throwable) }
    }

    override fun w(tag: String, message: String?, throwable: Throwable?) {
        logWithMinLevel(LogLevel.WARNING) { writer -> writer.w(tag, message, throwable) }
    }

    private fun logWithMinLevel(
        level: LogLevel,
        method: (LogWriter) -> Unit
    ) {
        // Uses LogLevel's own ordering, so whether a call passes depends on where its level sits
        // relative to minLogLevel, which defaults to WARNING.
        if (minLogLevel >= level) {
            method(writer)
        }
    }
}
