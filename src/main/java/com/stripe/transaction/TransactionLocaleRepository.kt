/*
 * Extends the provider with a settable locale and a Flow of its changes.
 */
package com.stripe.transaction

import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * Holds the locale of transactions, which can be set and reset to the device's.
 */
interface TransactionLocaleRepository : TransactionLocaleProvider {
    val currentTransactionLocale: Locale

    val currentTransactionLocaleFlow: Flow<Locale>

    fun setTransactionLocale(locale: Locale)

    fun resetToDeviceLocale()

    /**
     * Derives the tag from currentTransactionLocale; for example, Locale.CANADA_FRENCH gives
     * "fr-CA".
     */
    override fun getTransactionLanguageTag(): String = currentTransactionLocale.toLanguageTag()
}
