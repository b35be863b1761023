/*
 * Inserting a level shifts the position of every later one, so keep the list ordered by severity.
 */
package com.stripe.stripeterminal.log

/**
 * Log levels from the most severe to the most verbose. A minimum level lets through itself and
 * every level declared before it, so WARNING lets ERROR and WARNING through.
 */
enum class LogLevel {
    ERROR,
    WARNING,
    INFO,
    VERBOSE,
}
