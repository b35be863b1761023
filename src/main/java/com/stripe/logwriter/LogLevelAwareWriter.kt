/*
 * Adds a settable minimum level to a LogWriter.
 */
package com.stripe.logwriter

import com.stripe.stripeterminal.log.LogLevel

/**
 * A [LogWriter] that writes only messages at or above [minLogLevel].
 */
interface LogLevelAwareWriter : LogWriter {
    var minLogLevel: LogLevel
}
