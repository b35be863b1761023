// Stand-ins for the SDK's resource repositories (they fetch and store what the SDK's servers
// give): the module builds them and hands them on.
package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.activate.ReaderActivationInfoProvider
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.offlinemode.storage.OfflineKeyValueStore
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.logwriter.LogWriter
import com.stripe.offlinemode.cipher.LocalSessionTokenCipher
import com.stripe.offlinemode.helpers.OfflineConfigHelper
import com.stripe.offlinemode.storage.LocalSessionTokenDao
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain
import com.stripe.stripeterminal.internal.common.ActiveConnectionTypeProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ProxyRemoteReaderController
import com.stripe.stripeterminal.internal.common.tokenrepositories.ConnectionTokenRepository
import com.stripe.transaction.ChargeAttemptManager
import com.stripe.transaction.TransactionRepository
import kotlinx.coroutines.CoroutineDispatcher

interface ResourceRepository

interface ActivationAuthRepository

class DefaultActivationAuthRepository(
    connectionTokenRepository: ConnectionTokenRepository,
    localSessionTokenRepository: LocalSessionTokenRepository,
    val useLocalSessionTokenResolver: () -> Boolean,
    loggerFactory: LoggerFactory
) : ActivationAuthRepository

interface LocalSessionTokenRepository

class AndroidLocalSessionTokenRepository(
    dao: LocalSessionTokenDao,
    localSessionTokenCipher: LocalSessionTokenCipher,
    keyValueStore: OfflineKeyValueStore,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : LocalSessionTokenRepository

class NoopLocalSessionTokenRepository : LocalSessionTokenRepository

class DirectResourceRepositoryRouter

class OnlineDirectResourceRepository(
    apiClient: ApiClient,
    chargeAttemptManager: ChargeAttemptManager,
    statusManager: TerminalStatusManager,
    transactionRepository: TransactionRepository,
    connectionTokenRepository: ConnectionTokenRepository,
    apiRequestFactory: ApiRequestFactory,
    offlineConfigHelper: OfflineConfigHelper,
    offlineDiscreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
    logWriter: LogWriter,
    ioDispatcher: CoroutineDispatcher,
    readerActivationInfoProvider: ReaderActivationInfoProvider,
    activeConnectionTypeProvider: ActiveConnectionTypeProvider,
    loggerFactory: LoggerFactory
)

class ProxyResourceRepository(
    directResourceRepository: DirectResourceRepositoryRouter,
    remoteReaderResourceRepository: RemoteReaderResourceRepository
) : ResourceRepository

class RemoteReaderResourceRepository(
    proxyRemoteReaderController: ProxyRemoteReaderController,
    activationAuthRepository: ActivationAuthRepository,
    loggerFactory: LoggerFactory
)
