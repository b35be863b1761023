/*
 * Holds optional PPSE issuer data; clear wipes it, then sets the field to null.
 */
package com.app.emv

import com.app.model.Clearable

data class ProprietaryTemplateDataPpse(
    var fciIssuerData: FciIssuerDataPpse?
) : Clearable {

    private constructor() : this(null)

    override fun clear() {
        fciIssuerData?.clear()
        fciIssuerData = null
    }
}
