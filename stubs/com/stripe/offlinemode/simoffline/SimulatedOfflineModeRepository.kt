// Stand-in for the SDK's simulated-offline settings store: holds the configuration in memory.
package com.stripe.offlinemode.simoffline

class SimulatedOfflineModeRepository {
    @Volatile
    var configuration = SimulatedOfflineConfiguration()
}

/** [sdkOfflineMode]: whether the SDK simulates being offline. */
data class SimulatedOfflineConfiguration(val sdkOfflineMode: Boolean = false)
