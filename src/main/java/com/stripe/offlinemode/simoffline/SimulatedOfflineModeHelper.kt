/*
 * One volatile mode setting, which any thread may write, decides the answer of the single check
 * method.
 */
package com.stripe.offlinemode.simoffline

import com.stripe.stripeterminal.external.models.SimulatedOfflineMode

/**
 * Holds the simulated offline mode in force and says whether a request should fail under it.
 */
class SimulatedOfflineModeHelper {
    @Volatile
    var sdkOfflineMode: SimulatedOfflineMode = SimulatedOfflineMode.DISABLED

    /**
     * OFFLINE_TIMEOUT and OFFLINE_CONNECTION_FAILURE both give true, and only DISABLED gives
     * false.
     */
    fun shouldRequestFail(): Boolean = sdkOfflineMode != SimulatedOfflineMode.DISABLED
}
