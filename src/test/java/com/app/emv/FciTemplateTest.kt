/*
 * Tests clear, equality and toString of the FCI template classes. tlv builds a one-byte tag with
 * content from ints, so tlv(0x9F, 1) prints as 9F0101: tag 9F, length 01, value 01.
 */
package com.app.emv

import com.discover.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class FciTemplateTest {
    private fun tlv(tag: Int, vararg value: Int) =
        Tlv(byteArrayOf(tag.toByte())).apply { content = ByteArray(value.size) { value[it].toByte() } }

    private fun entry() = DirectoryEntry(tlv(0x4F, 0xA0, 0x01), CardApplication(tlv(0x50, 0x41), tlv(0x87, 1)), tlv(0x9F, 6), tlv(0x9F, 7), 1)

    @Test
    fun clearWipesEveryTlvAndDropsWhatEachClassDrops() {
        val entry = entry()
        val issuer = FciIssuerDataPpse(listOf(entry))
        val ppse = ProprietaryTemplateDataPpse(issuer)
        // Clearing through the outer template's proprietary data has to reach every TLV nested in
        // the directory entry and null the PPSE's list and its issuer data.
        FciTemplate(tlv(0x84, 0x32), ppse).fciProprietaryTemplate!!.clear()
        listOf(entry.adfName, entry.cardApplication.applicationLabel, entry.cardApplication.applicationPriority,
            entry.kernelIdentifier, entry.extendedSelection).forEach { assertNull(it.content) }
        assertNull(issuer.directoryEntries)
        assertNull(ppse.fciIssuerData)
        // A second clear, after those fields are already null, must not throw.
        ppse.clear()

        val record = tlv(0x70, 1)
        val adf = tlv(0x4F, 0xA0)
        val selectIssuer = FciIssuerDataSelect(tlv(0x9F, 1), tlv(0xBF, 2), listOf(record))
        val select = ProprietaryTemplateDataSelect(null, adf, null, null, null, selectIssuer)
        // The select variant wipes TLV contents but keeps its references and its record list.
        select.clear()
        assertNull(adf.content)
        assertNull(record.content)
        assertSame(adf, select.adfName)
        assertSame(selectIssuer, select.fciIssuerDataSelect)
        assertEquals(listOf(record), selectIssuer.records)
    }

    @Test
    fun templatesCompareByContents() {
        val template = FciTemplate(tlv(0x84, 0x32), ProprietaryTemplateDataPpse(FciIssuerDataPpse(listOf(entry()))))
        val same = FciTemplate(tlv(0x84, 0x32), ProprietaryTemplateDataPpse(FciIssuerDataPpse(listOf(entry()))))
        // Two trees built separately compare equal, and their hashCodes must match as well.
        assertEquals(template, same)
        assertEquals(template.hashCode(), same.hashCode())
        assertEquals(FciTemplate(tlv(0x84, 0x32), null), FciTemplate<ProprietaryTemplateDataPpse>(tlv(0x84, 0x32), null))
        // A single differing byte in the DF name (0x32 against 0x33), a null issuer data, null
        // itself and an object of another type are each unequal.
        assertNotEquals(template, FciTemplate(tlv(0x84, 0x33), template.fciProprietaryTemplate))
        assertNotEquals(template, FciTemplate(tlv(0x84, 0x32), ProprietaryTemplateDataPpse(null)))
        assertNotEquals(template, null)
        assertNotEquals(template, template.dfName)
    }

    @Test
    fun printsInstanceFieldsOnly() {
        val issuer = FciIssuerDataSelect(tlv(0x9F, 1), tlv(0xBF, 2), listOf(tlv(0x70, 1)))
        // Each record prints in the same tag-length-value hex, e.g. tlv(0x70, 1) as 700101, inside
        // list brackets.
        assertEquals("FciIssuerDataSelect(selectedTag=9F0101, issuerData=BF0102, records=[700101])", issuer.toString())
        assertEquals(
            "ProprietaryTemplateDataSelect(cardApplication=null, adfName=4F01A0, applicationLabel=null, " +
                "extendedSelection=null, issuerTag=null, fciIssuerDataSelect=$issuer)",
            ProprietaryTemplateDataSelect(null, tlv(0x4F, 0xA0), null, null, null, issuer).toString()
        )
    }
}
