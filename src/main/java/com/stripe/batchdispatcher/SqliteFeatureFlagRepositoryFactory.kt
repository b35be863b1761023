/*
 * Lets injection supply a factory that wraps any given flags provider in a new repository on each
 * call.
 */
package com.stripe.batchdispatcher

import com.stripe.proto.model.config.ReaderFeatureFlags
import javax.inject.Inject
import javax.inject.Provider

class SqliteFeatureFlagRepositoryFactory @Inject constructor() {
    fun create(readerFeatureFlagsProvider: Provider<ReaderFeatureFlags>): SqliteFeatureFlagRepository =
        SqliteFeatureFlagRepository(readerFeatureFlagsProvider)
}
