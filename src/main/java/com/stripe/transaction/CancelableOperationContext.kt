/*
 * Has only NONE, which the discovery operation uses.
 */
package com.stripe.transaction

/**
 * The payment or refund that a cancelable operation works on; NONE when it works on neither.
 */
enum class CancelableOperationContext {
    NONE,
}
