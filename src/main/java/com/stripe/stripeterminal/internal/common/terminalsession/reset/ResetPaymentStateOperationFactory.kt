package com.stripe.stripeterminal.internal.common.terminalsession.reset

/**
 * Builds the operations for resetting the payment state.
 */
internal interface ResetPaymentStateOperationFactory
