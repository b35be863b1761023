/*
 * Writes a tag and message at one of five levels, plus forms with a nullable throwable for errors
 * and warnings.
 */
package com.stripe.logwriter

/**
 * Writes tagged log messages at the Android log levels.
 */
interface LogWriter {
    fun d(tag: String, message: String)

    fun e(tag: String, message: String)

    fun i(tag: String, message: String)

    fun v(tag: String, message: String)

    fun w(tag: String, message: String)

    fun e(tag: String, message: String?, throwable: Throwable?)

    fun w(tag: String, message: String?, throwable: Throwable?)
}
