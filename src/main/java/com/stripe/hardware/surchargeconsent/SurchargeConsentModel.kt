package com.stripe.hardware.surchargeconsent

import com.stripe.currency.Amount

/**
 * Model for the UI while surcharge consent is happening.
 *
 * @property amount The baseline amount for the transaction.
 * @property amountSurcharge The amount that the surcharge adds to the baseline. For a balance of 10
 * USD with a ten-percent surcharge, you should pass in an amount of (amount=10, currency=USD) and
 * an amountSurcharge of (amount=1, currency=USD).
 * @property consentNotice The surcharge consent notice, or null if there is none.
 */
data class SurchargeConsentModel(
    val amount: Amount,
    val amountSurcharge: Amount,
    val consentNotice: String?,
) {
    // consentNotice is redacted
    override fun toString(): String =
        "SurchargeConsentModel(amount=$amount, amountSurcharge=$amountSurcharge, consentNotice=\u2588\u2588)"
}
