/*
 * Holds the transaction locale in a state flow seeded from the app configuration's first locale.
 * Setting a locale replaces the value, and resetting rereads the configuration. A later change to
 * the device locale therefore shows up only after a reset.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.transaction.TransactionLocaleRepository
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * SDK implementation of TransactionLocaleRepository.
 *
 * Behavior:
 * - Defaults to device locale
 * - Integrators can set locale via setTransactionLocale()
 * - Use resetToDeviceLocale() to return to device defaults
 */
class SdkTransactionLocaleRepository(
    private val context: Context,
) : TransactionLocaleRepository {

    /**
     * Seeded in the property initializer, so the configuration is read once at construction.
     */
    private val _currentTransactionLocaleFlow = MutableStateFlow(getCurrentApplicationLocale())

    /**
     * Index 0 is the highest-priority entry of the configuration's LocaleList.
     */
    private fun getCurrentApplicationLocale(): Locale = context.resources.configuration.locales[0]

    override val currentTransactionLocale: Locale
        get() = _currentTransactionLocaleFlow.value

    /**
     * Exposed read-only. As a StateFlow it replays the current value to new collectors, and
     * assigning a locale equal to the current one emits nothing.
     */
    override val currentTransactionLocaleFlow: Flow<Locale>
        get() = _currentTransactionLocaleFlow.asStateFlow()

    override fun resetToDeviceLocale() {
        _currentTransactionLocaleFlow.value = getCurrentApplicationLocale()
    }

    override fun setTransactionLocale(locale: Locale) {
        _currentTransactionLocaleFlow.value = locale
    }
}
