/*
 * Receives the old and new config, what caused the change, and the device locale.
 */
package com.stripe.localeconfig

/**
 * Records a change of the [LocaleConfig].
 */
interface LocaleConfigLogger {
    fun logLocaleConfigChange(
        from: LocaleConfig,
        to: LocaleConfig,
        trigger: LocaleConfigTrigger,
        deviceLocale: String,
    )
}
