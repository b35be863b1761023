// Stand-ins for the tap-to-pay client (the SDK's link to the phone's NFC payment service, which
// these files do not hold): the module only builds them and hands them on.
package com.stripe.cots.common

import android.content.Context
import com.stripe.cots.common.compatibility.PreFlightChecks
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import kotlinx.coroutines.CoroutineDispatcher

interface TtpClient

class TtpConnectionManager(
    applicationContext: Context,
    dispatcher: CoroutineDispatcher,
    loggerFactory: LoggerFactory,
    groupName: String,
    val isSimulated: Boolean,
    errorReporter: ErrorReporter
)

class DefaultTtpClient(
    applicationContext: Context,
    preFlightChecks: PreFlightChecks,
    val ttpConnectionManager: TtpConnectionManager,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : TtpClient

class SimulatedTtpClient(
    preFlightChecks: PreFlightChecks,
    val emvBlobProvider: () -> ByteArray,
    val ttpConnectionManager: TtpConnectionManager
) : TtpClient

class ExpiringValueFactory

class NfcAntennaLogger(
    applicationContext: Context,
    sdkInt: Int,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
)
