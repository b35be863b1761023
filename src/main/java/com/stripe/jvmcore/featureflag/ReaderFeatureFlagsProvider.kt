/*
 * A single method, so a lambda can supply the current flags.
 */
package com.stripe.jvmcore.featureflag

import com.stripe.proto.model.config.ReaderFeatureFlags

/**
 * Gives the reader feature flags in force.
 */
fun interface ReaderFeatureFlagsProvider {
    fun getFeatureFlags(): ReaderFeatureFlags
}
