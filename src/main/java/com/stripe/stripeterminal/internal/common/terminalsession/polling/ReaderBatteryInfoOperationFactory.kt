package com.stripe.stripeterminal.internal.common.terminalsession.polling

/**
 * Builds the operations for reading the reader's battery.
 */
interface ReaderBatteryInfoOperationFactory
