package com.stripe.currency

/**
 * An amount in the minor unit of [currency], an ISO 4217 code such as "usd".
 */
data class Amount(
    val amount: Long,
    val currency: String,
)
