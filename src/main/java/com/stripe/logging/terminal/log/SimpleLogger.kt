/*
 * Defines a level-based logging API with optional key-value pairs, plus operation tracing in which
 * startOperation and endOperation are paired by identifier. Callers must end an operation with the
 * same identifier they started it with.
 */
package com.stripe.logging.terminal.log

/**
 * Logs messages with key-value pairs, and traces operations from [startOperation] to
 * [endOperation] by identifier.
 */
interface SimpleLogger<T, R> {
    fun d(message: String?, vararg keyValuePairs: Pair<String, Any>)

    fun i(message: String?, vararg keyValuePairs: Pair<String, Any>)

    fun w(message: String?, vararg keyValuePairs: Pair<String, Any>)

    fun w(t: Throwable, message: String?, vararg keyValuePairs: Pair<String, Any>)

    fun e(message: String, vararg keyValuePairs: Pair<String, Any>)

    /**
     * Only this e takes a nullable message together with a throwable, and e(t) reaches it by
     * passing null.
     */
    fun e(message: String?, t: Throwable, vararg keyValuePairs: Pair<String, Any>)

    /** Logs [t] without a message. */
    fun e(t: Throwable) = e(null, t)

    fun startOperation(applicationTrace: T, identifier: String)

    fun endOperation(applicationTraceResult: R, identifier: String)

    fun endAllOperations()

    fun endLongRunningOperations()

    fun flushPending()
}
