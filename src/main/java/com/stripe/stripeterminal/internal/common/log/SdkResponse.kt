/*
 * Three fixed result strings, built only through the companion factories.
 */
package com.stripe.stripeterminal.internal.common.log

import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * How an SDK operation ended, as it logs it: its [result] and, on failure, the [error].
 */
internal data class SdkResponse(
    val result: String,
    val error: TerminalException? = null
) : ApplicationTraceResult {
    /**
     * Only failure carries an error; success and canceled leave it null.
     */
    companion object {
        fun success() = SdkResponse("success")

        fun failure(e: TerminalException) = SdkResponse("failure", e)

        fun canceled() = SdkResponse("canceled")
    }
}
