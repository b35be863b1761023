/*
 * Holds the nullable parts of a proprietary template after a selection, and prints itself through
 * ObjectFormatter.
 */
package com.app.emv

import com.app.format.ObjectFormatter
import com.app.model.Clearable
import com.discover.mpos.sdk.core.emv.tlv.Tlv

data class ProprietaryTemplateDataSelect(
        var cardApplication: CardApplication?,
        var adfName: Tlv?,
        var applicationLabel: Tlv?,
        var extendedSelection: Tlv?,
        var issuerTag: Tlv?,
        var fciIssuerDataSelect: FciIssuerDataSelect?
) : Clearable {

    /**
     * Builds an all-null instance; being private, only this class can call it.
     */
    private constructor() : this(null, null, null, null, null, null)

    /**
     * Each present part is cleared in place, but the references are kept rather than set to null.
     */
    override fun clear() {
        cardApplication?.clear()
        adfName?.clear()
        applicationLabel?.clear()
        extendedSelection?.clear()
        issuerTag?.clear()
        fciIssuerDataSelect?.clear()
    }

    override fun toString(): String = ObjectFormatter.format(this)
}
