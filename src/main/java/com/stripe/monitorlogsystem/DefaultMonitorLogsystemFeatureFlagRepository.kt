/*
 * Backs the monitor log system's flag repository with a provider that is read on every access, so
 * the flags are never cached.
 */
package com.stripe.monitorlogsystem

import com.stripe.proto.model.config.ReaderFeatureFlags
import javax.inject.Provider

class DefaultMonitorLogsystemFeatureFlagRepository(
    private val readerFeatureFlagsProvider: Provider<ReaderFeatureFlags>,
) : MonitorLogSystemFeatureFlagRepository {
    override val readerFeatureFlags: ReaderFeatureFlags
        get() = readerFeatureFlagsProvider.get()
}
