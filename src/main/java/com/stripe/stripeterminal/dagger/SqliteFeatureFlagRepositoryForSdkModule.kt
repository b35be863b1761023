package com.stripe.stripeterminal.dagger

import com.stripe.batchdispatcher.SqliteFeatureFlagRepository
import com.stripe.batchdispatcher.SqliteFeatureFlagRepositoryFactory
import com.stripe.proto.model.config.ReaderFeatureFlags
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Dagger module that provides [SqliteFeatureFlagRepository] to the SDK graph.
 *
 * This module creates a [SqliteFeatureFlagRepository] instance using the factory pattern.
 */
@Module
object SqliteFeatureFlagRepositoryForSdkModule {
    @Provides
    fun provideSqliteFeatureFlagRepository(
        factory: SqliteFeatureFlagRepositoryFactory,
        readerFeatureFlagsProvider: @JvmSuppressWildcards Provider<ReaderFeatureFlags>,
    ): SqliteFeatureFlagRepository =
        factory.create(readerFeatureFlagsProvider)
}
