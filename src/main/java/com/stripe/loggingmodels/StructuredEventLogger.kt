/*
 * Takes a structured event and a tag for each record.
 */
package com.stripe.loggingmodels

import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData

/**
 * Logs a structured observability event under a tag.
 */
interface StructuredEventLogger {
    fun log(event: EventData, tag: String)
}
