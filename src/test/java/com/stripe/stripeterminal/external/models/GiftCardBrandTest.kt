/*
 * Checks that every serial name in GiftCardBrand's kotlinx.serialization descriptor resolves
 * through fromName to the matching entry, in declaration order, and that a name not in the list
 * gives null.
 */
package com.stripe.stripeterminal.external.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GiftCardBrandTest {
    @Test
    fun serialNamesResolveThroughFromName() {
        val descriptor = GiftCardBrand.serializer().descriptor
        val serialNames = (0 until descriptor.elementsCount).map(descriptor::getElementName)

        assertEquals(listOf("svs", "givex", "fiserv_valuelink"), serialNames)
        assertEquals(GiftCardBrand.entries, serialNames.map(GiftCardBrand::fromName))
        assertNull(GiftCardBrand.fromName("visa"))
    }
}
