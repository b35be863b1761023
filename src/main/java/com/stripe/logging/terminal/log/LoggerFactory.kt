/*
 * A single method, so a lambda can build a logger for each class.
 */
package com.stripe.logging.terminal.log

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import kotlin.reflect.KClass

/**
 * Creates the logger for a class.
 */
fun interface LoggerFactory {
    fun create(clazz: KClass<*>): SimpleLogger<ApplicationTrace, ApplicationTraceResult>
}
