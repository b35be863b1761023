/*
 * Keeps the current LocaleConfig in memory, starting at LocaleConfig.DEFAULT, and turns it into
 * the language value sent to the backend. Setting a config replaces the stored value. If the new
 * value is not equal to the old one, the change is reported through LocaleConfigLogger together
 * with the transaction provider's current language tag.
 */
package com.stripe.localeconfig

import com.stripe.transaction.TransactionLocaleProvider

import kotlinx.coroutines.flow.MutableStateFlow

internal class DefaultLocaleConfigRepository(
    private val transactionLocaleProvider: TransactionLocaleProvider,
    private val logger: LocaleConfigLogger,
) : LocaleConfigRepository {
    private val _localeConfig = MutableStateFlow(LocaleConfig.DEFAULT)

    override fun getLocaleConfig(): LocaleConfig = _localeConfig.value

    /**
     * A hardcoded config returns its own string, for example "en-US" for DEFAULT. Otherwise the
     * transaction provider's tag is returned, so the result can be null only in that branch.
     */
    override fun getAcceptLanguage(): String? {
        return when (val localeConfig = getLocaleConfig()) {
            is LocaleConfig.HardcodedLocale -> localeConfig.locale
            LocaleConfig.CardLanguagePreferenceIfAvailable ->
                transactionLocaleProvider.getTransactionLanguageTag()
        }
    }

    override fun setLocaleConfig(localeConfig: LocaleConfig, trigger: LocaleConfigTrigger) {
        // The old value is read before it is overwritten so the log can report where the change
        // came from.
        val prevLocaleConfig = _localeConfig.value
        _localeConfig.value = localeConfig

        // Data classes compare by value, so setting a second HardcodedLocale("en-US") over DEFAULT
        // logs nothing.
        if (prevLocaleConfig != localeConfig) {
            logger.logLocaleConfigChange(
                from = prevLocaleConfig,
                to = localeConfig,
                trigger = trigger,
                deviceLocale = transactionLocaleProvider.getTransactionLanguageTag(),
            )
        }
    }
}
