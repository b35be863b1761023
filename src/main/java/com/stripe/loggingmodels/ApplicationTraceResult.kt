package com.stripe.loggingmodels

/**
 * How a traced operation ended, as handed to a logger's endOperation.
 */
interface ApplicationTraceResult
