package com.stripe.loggingmodels

/**
 * What starts a traced operation, as handed to a logger's startOperation.
 */
interface ApplicationTrace
