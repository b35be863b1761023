// Stand-ins for the SDK's tap-to-pay reader adapter and its simulator configuration (the adapter
// drives the phone's NFC payment service, which these files do not hold): the module only builds
// the adapter and hands it on.
package com.stripe.stripeterminal.internal.common.adapter

import androidx.lifecycle.LifecycleOwner
import com.stripe.cots.common.ExpiringValueFactory
import com.stripe.cots.common.NfcAntennaLogger
import com.stripe.cots.common.TtpClient
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.localeconfig.LocaleConfigRepository
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.internal.common.ActiveConnectionTypeProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.terminal.appinfo.ApplicationInformationProvider
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionLocaleRepository
import com.stripe.transaction.TransactionRepository
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

class TtpAdapter(
    applicationInformationProvider: ApplicationInformationProvider,
    val ttpClient: TtpClient,
    terminalStatusManager: TerminalStatusManager,
    activeConnectionTypeProvider: ActiveConnectionTypeProvider,
    featureFlagsRepository: FeatureFlagsRepository,
    appScope: CoroutineScope,
    nfcAntennaLogger: NfcAntennaLogger,
    lifecycleOwner: LifecycleOwner,
    commandTimeout: Duration,
    settingsRepository: SettingsRepository,
    transactionRepository: TransactionRepository,
    ttpEmvBlobCache: ExpiringValueFactory,
    sessionTokenRepository: SessionTokenRepository,
    localeConfigRepository: LocaleConfigRepository,
    transactionLocaleRepository: TransactionLocaleRepository,
    resourceRepository: ResourceRepository,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
)

class SimulatorConfigurationRepository {
    @Volatile
    var simulatorConfiguration = SimulatorConfiguration()
}

data class SimulatorConfiguration(val simulatedCard: SimulatedCard = SimulatedCard())

data class SimulatedCard(val emvBlob: EmvBlob = EmvBlob(ByteArray(0)))

class EmvBlob(val blob: ByteArray)
