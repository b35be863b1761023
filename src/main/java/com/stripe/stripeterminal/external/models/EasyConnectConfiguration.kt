package com.stripe.stripeterminal.external.models

/**
 * Discovers readers with [discoveryConfiguration], then connects the one found with
 * [connectionConfiguration].
 */
class EasyConnectConfiguration(
    val discoveryConfiguration: DiscoveryConfiguration,
    val connectionConfiguration: ConnectionConfiguration
)
