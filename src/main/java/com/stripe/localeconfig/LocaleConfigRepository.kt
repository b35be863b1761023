/*
 * Stores the locale config, takes a trigger with each change, and derives Accept-Language from the
 * config.
 */
package com.stripe.localeconfig

/**
 * Holds the [LocaleConfig] in use and answers the Accept-Language header from it.
 */
interface LocaleConfigRepository : AcceptLanguageHeaderProvider {
    fun getLocaleConfig(): LocaleConfig

    fun setLocaleConfig(localeConfig: LocaleConfig, trigger: LocaleConfigTrigger)
}
