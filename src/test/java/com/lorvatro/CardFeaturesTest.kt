/*
 * Checks that CardFeatures.Builder builds an object whose toString lists the state, number, label
 * and three TLVs as hex, and that Builder(other) copies TLV contents instead of sharing them.
 */
package com.lorvatro

import com.discover.mpos.sdk.core.emv.tlv.Tlv
import com.galvevik.features.FeatureState
import org.junit.Assert.assertEquals
import org.junit.Test

class CardFeaturesTest {
    @Test
    fun builderCopiesContentsOfAnotherAndPrints() {
        val builder = CardFeatures.Builder(FeatureState(0b101), 2)
        builder.descriptor.content = byteArrayOf(1, 2)
        builder.versionNumber.content = byteArrayOf(3)
        val original = builder.build()
        // Each TLV prints as tag, one length byte, then content: content 1,2 under 9F70 gives
        // 9F70020102. The unset label and optional TLV print null.
        assertEquals("FeatureState(101), 2, null, 9F70020102, 9F710103, null", original.toString())

        builder.optionalTlv = Tlv(byteArrayOf(0xDF.toByte())).apply { content = byteArrayOf(4) }
        builder.label = "card"
        val withOptional = builder.build()
        val copy = CardFeatures.Builder(withOptional).build()
        // The first build still sees these writes (0902, 08), so build() shares the builder's
        // arrays. The copy keeps 0102 and 04, so it has its own.
        builder.descriptor.content!![0] = 9
        builder.optionalTlv.content!![0] = 8
        assertEquals("FeatureState(101), 2, card, 9F70020902, 9F710103, DF0108", withOptional.toString())
        assertEquals("FeatureState(101), 2, card, 9F70020102, 9F710103, DF0104", copy.toString())
    }
}
