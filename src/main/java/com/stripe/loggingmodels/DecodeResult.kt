/*
 * Holds either the decoded data of type T or the IOException that stopped decoding.
 */
package com.stripe.loggingmodels

import java.io.IOException

sealed interface DecodeResult<out T> {
    data class Success<T>(val bytes: T) : DecodeResult<T>
    data class Failure(val ioException: IOException) : DecodeResult<Nothing>
}
