package com.stripe.stripeterminal.internal.common.terminalsession.payment

/**
 * Builds the operations for payment intents.
 */
internal interface PaymentIntentOperationFactory
