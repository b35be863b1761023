package com.stripe.stripeterminal.dagger

import com.stripe.monitorlogsystem.DefaultMonitorLogsystemFeatureFlagRepository
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository
import com.stripe.proto.model.config.ReaderFeatureFlags
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Dagger module for providing [MonitorLogSystemFeatureFlagRepository] for the Stripe Terminal SDK.
 *
 * This module provides [DefaultMonitorLogsystemFeatureFlagRepository] which wraps a [Provider] of
 * [ReaderFeatureFlags] to provide lazy access to the monitor log system feature flags.
 */
@Module
object MonitorLogSystemForSdkModule {
    /**
     * Holding a Provider means flags are read through it at use time, not captured when this
     * singleton is built.
     */
    @Singleton
    @Provides
    fun provideMonitorLogSystemFeatureFlagRepository(
        readerFeatureFlagsProvider: Provider<ReaderFeatureFlags>,
    ): MonitorLogSystemFeatureFlagRepository = DefaultMonitorLogsystemFeatureFlagRepository(readerFeatureFlagsProvider)
}
