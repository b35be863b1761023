/*
 * Starts empty and holds at most one reader; each update replaces it.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * The reader to connect, known only once a discovery has found it: the first of the latest update.
 */
internal open class LazyReader {
    /**
     * Volatile so the queue thread sees an update made on another thread.
     */
    @Volatile
    private var reader: Reader? = null

    fun update(readers: List<Reader>) {
        // An empty list clears a reader that was found earlier back to null.
        reader = readers.firstOrNull()
    }

    @Throws(TerminalException::class)
    fun get(): Reader = reader ?: throw TerminalException(
        TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
        "No reader was discovered"
    )
}
