/*
 * A log trace whose tags can be extended without changing the original instance.
 */
package com.stripe.stripeterminal.internal.common.log

import com.stripe.loggingmodels.ApplicationTrace

/**
 * The trace that an SDK operation logs when it starts: the request's [name] and its [tags].
 */
internal data class SdkRequest(
    val name: String,
    val tags: Map<String, String> = emptyMap()
) : ApplicationTrace {
    /**
     * Returns a copy; on a duplicate key the added value wins, so {a=1} plus {a=2} gives {a=2}.
     */
    fun withAdditionalTags(additionalTags: Map<String, String>) = copy(tags = tags + additionalTags)
}
