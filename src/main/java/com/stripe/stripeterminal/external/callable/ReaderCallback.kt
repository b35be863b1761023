/*
 * Like Callback, except that success carries the Reader, such as the reader that was connected.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.Reader

/**
 * Hears the [Reader] that an SDK call gives, or its failure.
 */
interface ReaderCallback : ErrorCallback {
    fun onSuccess(reader: Reader)
}
