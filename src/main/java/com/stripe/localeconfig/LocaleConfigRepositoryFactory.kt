/*
 * Builds a repository bound to one logger for its change records.
 */
package com.stripe.localeconfig

/**
 * Creates a [LocaleConfigRepository] that logs its changes to the given logger.
 */
interface LocaleConfigRepositoryFactory {
    fun create(logger: LocaleConfigLogger): LocaleConfigRepository
}
