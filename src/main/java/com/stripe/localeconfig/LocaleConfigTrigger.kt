/*
 * Names the source of a locale change, and INTEGRATOR is the only one listed.
 */
package com.stripe.localeconfig

/**
 * What set a new [LocaleConfig]; its name is logged with the change.
 */
enum class LocaleConfigTrigger {
    INTEGRATOR,
}
