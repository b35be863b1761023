package com.stripe.stripeterminal.internal.common.terminalsession.activate

/**
 * Builds the operations for activating a reader.
 */
internal interface ActivateReaderOperationFactory
