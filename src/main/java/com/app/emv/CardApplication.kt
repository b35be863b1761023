/*
 * Pairs an application's label and priority TLVs, and clears both when the holder is cleared.
 */
package com.app.emv

import com.app.model.Clearable
import com.discover.mpos.sdk.core.emv.tlv.Tlv

data class CardApplication(
    val applicationLabel: Tlv,
    val applicationPriority: Tlv
) : Clearable {
    override fun clear() {
        applicationLabel.clear()
        applicationPriority.clear()
    }
}
