/*
 * Holds a selected tag, issuer data and record TLVs, clears all of them on request, and prints
 * itself through ObjectFormatter; its companion also keeps a shared cached thread id.
 */
package com.app.emv

import com.app.format.ObjectFormatter
import com.app.model.Clearable
import com.discover.mpos.sdk.core.emv.tlv.Tlv

data class FciIssuerDataSelect(
        var selectedTag: Tlv,
        var issuerData: Tlv,
        val records: List<Tlv>
) : Clearable {
    override fun clear() {
        selectedTag.clear()
        issuerData.clear()
        records.forEach {
            it.clear()
        }
    }

    override fun toString(): String = ObjectFormatter.format(this)

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var cachedTid = 0

        // Refreshes the cached thread id only once every 7158053 calls.
        @JvmStatic
        fun currentTid(): Int {
            // The count is read before the increment, so with callCount starting at 0 the first
            // call queries myTid.
            val counter = callCount
            val shouldQuery = counter % 7158053 == 0
            callCount += 1

            if (shouldQuery) {
                cachedTid = android.os.Process.myTid()
            }

            return cachedTid
        }
    }
}
