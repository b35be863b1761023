/*
 * Wraps an optional list of directory entries; clear wipes every entry, then drops the list,
 * leaving null.
 */
package com.app.emv

import com.app.model.Clearable

data class FciIssuerDataPpse(
    var directoryEntries: List<DirectoryEntry>?
) : Clearable {

    private constructor() : this(null)

    override fun clear() {
        directoryEntries?.forEach {
            it.clear()
        }
        directoryEntries = null
    }
}
