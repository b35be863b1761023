/*
 * Builds the monitor-log and SQLite feature flag repositories from one Provider, then checks that
 * each reads the flags when asked rather than when built.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.batchdispatcher.SqliteFeatureFlagRepositoryFactory
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.model.config.ReaderFeatureFlags.OverflowReaderFeatureFlags
import javax.inject.Provider
import org.junit.Assert.assertSame
import org.junit.Test

class SdkModulesTest {
    @Test
    fun flagRepositoriesReadTheFlagsInForceWhenAsked() {
        var flags = ReaderFeatureFlags()
        // The lambda captures the var itself, so reassigning flags later changes what the Provider
        // returns.
        val provider = Provider { flags }
        val monitor = MonitorLogSystemForSdkModule.provideMonitorLogSystemFeatureFlagRepository(provider)
        val sqlite = SqliteFeatureFlagRepositoryForSdkModule.provideSqliteFeatureFlagRepository(
            SqliteFeatureFlagRepositoryFactory(),
            provider,
        )

        flags = ReaderFeatureFlags(OverflowReaderFeatureFlags(enable_gzip_log_upload = true))

        // assertSame against the replacement instance fails if either repository kept the value it
        // saw at construction.
        assertSame(flags, monitor.readerFeatureFlags)
        assertSame(flags, sqlite.readerFeatureFlags)
    }
}
