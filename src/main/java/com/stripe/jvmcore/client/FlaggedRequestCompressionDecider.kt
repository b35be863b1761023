/*
 * Decides whether to compress a request from the reader feature flags, querying the provider on
 * every call.
 */
package com.stripe.jvmcore.client

import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider

import okhttp3.Request

/**
 * A [RequestCompressionDecider] that enables request compression based on feature flags.
 */
class FlaggedRequestCompressionDecider(private val readerFeatureFlagsProvider: ReaderFeatureFlagsProvider) :
    RequestCompressionDecider {

    /**
     * A missing overflow flags block or an unset gzip flag both mean no compression.
     */
    override fun shouldCompress(request: Request): Boolean = readerFeatureFlagsProvider.getFeatureFlags()
        .overflow_reader_feature_flags?.enable_gzip_log_upload ?: false
}
