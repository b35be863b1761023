/*
 * Holds one directory entry's TLVs and its CardApplication; clear wipes each of them, including
 * the nested application, but leaves orderInData untouched.
 */
package com.app.emv

import com.app.model.Clearable
import com.discover.mpos.sdk.core.emv.tlv.Tlv

data class DirectoryEntry(
    val adfName: Tlv,
    val cardApplication: CardApplication,
    val kernelIdentifier: Tlv,
    val extendedSelection: Tlv,
    val orderInData: Int
) : Clearable {

    override fun clear() {
        adfName.clear()
        cardApplication.clear()
        kernelIdentifier.clear()
        extendedSelection.clear()
    }
}
