package com.stripe.loggingmodels

import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes

/**
 * A timer for component health metrics. It is stopped by calling [end].
 *
 * For example, to time the latency of an HTTP request, you can start the timer wrapping the HTTP call and end it upon HTTP call completion.
 */
interface ComponentHealthMetricTimer {
    /**
     * Tags default to an empty map, so callers may pass only the result code.
     */
    fun end(resultCode: ComponentHealthResultCodes, tags: Map<String, String> = emptyMap()): Boolean
}
