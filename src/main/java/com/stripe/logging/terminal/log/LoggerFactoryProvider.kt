/*
 * Lets a caller wrap or swap a given factory.
 */
package com.stripe.logging.terminal.log

/**
 * Gives the [LoggerFactory] to use in place of a given one.
 */
fun interface LoggerFactoryProvider {
    fun get(loggerFactory: LoggerFactory): LoggerFactory
}
