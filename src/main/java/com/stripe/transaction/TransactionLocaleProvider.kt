/*
 * A read-only view that TransactionLocaleRepository implements from its current locale.
 */
package com.stripe.transaction

/**
 * Gives the BCP 47 language tag of the transaction's locale.
 */
interface TransactionLocaleProvider {
    fun getTransactionLanguageTag(): String
}
