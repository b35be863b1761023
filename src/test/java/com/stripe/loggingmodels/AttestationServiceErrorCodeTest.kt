/*
 * Checks that fromStringOrNull matches enum names regardless of case, and returns null rather than
 * throwing for a string that is only a prefix of a known code.
 */
package com.stripe.loggingmodels

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AttestationServiceErrorCodeTest {
    @Test
    fun fromStringOrNullIgnoresCaseAndGivesNullForUnknownCodes() {
        assertEquals(
            AttestationServiceErrorCode.TERMINAL_ATTESTATION_INTERNAL,
            AttestationServiceErrorCode.fromStringOrNull("terminal_attestation_internal"),
        )
        assertNull(AttestationServiceErrorCode.fromStringOrNull("terminal_attestation"))
    }
}
