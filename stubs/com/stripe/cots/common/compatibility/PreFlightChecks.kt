// Stand-ins for the tap-to-pay pre-flight checks (device, root and key-store checks of the SDK,
// which these files do not hold): the module only builds them and hands them on.
package com.stripe.cots.common.compatibility

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class PreFlightChecks(
    applicationContext: Context,
    appScope: CoroutineScope,
    rootBeer: RootBeer,
    sdkInt: Int,
    supportedABIs: List<String>,
    keyGenerator: PreFlightKeyGenerator,
    log: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
)

interface PreFlightKeyGenerator

class AndroidPreFlightKeyGenerator(
    applicationContext: Context,
    sdkInt: Int,
    strongBoxEnforcement: StrongBoxEnforcement,
    log: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : PreFlightKeyGenerator

interface StrongBoxEnforcement

class DefaultStrongBoxEnforcement @Inject constructor() : StrongBoxEnforcement
