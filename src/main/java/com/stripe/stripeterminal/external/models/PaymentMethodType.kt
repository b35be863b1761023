/*
 * Only two kinds: a card presented in person or a QR code.
 */
package com.stripe.stripeterminal.external.models

/**
 * The kinds of payment method that the pay-with list offers; the list reports the chosen one.
 */
enum class PaymentMethodType {
    CARD_PRESENT,
    QR_CODE,
}
