/*
 * Pairs a DF name TLV with an optional proprietary template of any Clearable type, using
 * hand-written equality over both fields.
 */
package com.app.emv

import com.app.model.Clearable
import com.discover.mpos.sdk.core.emv.tlv.Tlv

data class FciTemplate<out ProprietaryTemplateData : Clearable>(
    val dfName: Tlv,
    val fciProprietaryTemplate: ProprietaryTemplateData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Type arguments are erased, so templates with different ProprietaryTemplateData types but
        // equal fields compare equal.
        if (javaClass != other?.javaClass) return false

        other as FciTemplate<*>

        if (dfName != other.dfName) return false
        if (fciProprietaryTemplate != other.fciProprietaryTemplate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dfName.hashCode()
        // A null template adds 0, matching equals, where two nulls are equal.
        result = 31 * result + (fciProprietaryTemplate?.hashCode() ?: 0)
        return result
    }
}
