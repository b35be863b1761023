/*
 * Declares the single property through which logging code reads the current ReaderFeatureFlags
 * message.
 */
package com.stripe.monitorlogsystem

import com.stripe.proto.model.config.ReaderFeatureFlags

/**
 * Gives the monitor log system the reader feature flags in force when it asks.
 */
interface MonitorLogSystemFeatureFlagRepository {
    val readerFeatureFlags: ReaderFeatureFlags
}
