/*
 * Exposes the flags by calling the provider on each read, so a change to the provided flags shows
 * on the next access without any caching.
 */
package com.stripe.batchdispatcher

import com.stripe.proto.model.config.ReaderFeatureFlags
import javax.inject.Provider

/**
 * Gives the SQLite batch dispatcher the reader feature flags in force when it asks.
 */
class SqliteFeatureFlagRepository(
    private val readerFeatureFlagsProvider: Provider<ReaderFeatureFlags>,
) {
    val readerFeatureFlags: ReaderFeatureFlags
        get() = readerFeatureFlagsProvider.get()
}
