/*
 * Checks that the model's toString leaves out the notice text, so printing the model does not show
 * it.
 */
package com.stripe.hardware.surchargeconsent

import com.stripe.currency.Amount
import org.junit.Assert.assertFalse
import org.junit.Test

class SurchargeConsentModelTest {
    @Test
    fun toStringRedactsTheNotice() {
        val model = SurchargeConsentModel(Amount(1000, "usd"), Amount(100, "usd"), "A 10% surcharge applies")

        assertFalse(model.toString().contains("surcharge applies"))
    }
}
