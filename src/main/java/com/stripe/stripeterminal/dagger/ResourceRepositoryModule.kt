/*
 * Assembles the repositories the SDK uses to reach resources. Activation auth combines the
 * connection-token repository with a local session token repository. That repository is built on
 * the offline database, cipher and AES key, and falls back to a no-op if setup throws. The remote
 * reader resource repository pairs activation auth with the proxy remote reader controller. The
 * proxy resource repository is given both that repository and the direct resource repository
 * router. Every provider here is a singleton, so each repository exists once per component.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.activate.ReaderActivationInfoProvider
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.offlinemode.storage.OfflineKeyValueStore
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logwriter.LogWriter
import com.stripe.offlinemode.cipher.LocalSessionTokenCipher
import com.stripe.offlinemode.cipher.OfflineAesKeyProvider
import com.stripe.offlinemode.cipher.OfflineCipherProvider
import com.stripe.offlinemode.helpers.OfflineConfigHelper
import com.stripe.offlinemode.simoffline.SimulatedOfflineModeRepository
import com.stripe.offlinemode.storage.OfflineDatabase
import com.stripe.offlinemode.storage.OfflineDatabaseProvider
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain
import com.stripe.stripeterminal.internal.common.ActiveConnectionTypeProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ProxyRemoteReaderController
import com.stripe.stripeterminal.internal.common.resourcerepository.ActivationAuthRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.AndroidLocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.DefaultActivationAuthRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.DirectResourceRepositoryRouter
import com.stripe.stripeterminal.internal.common.resourcerepository.LocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.NoopLocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.OnlineDirectResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.RemoteReaderResourceRepository
import com.stripe.stripeterminal.internal.common.tokenrepositories.ConnectionTokenRepository
import com.stripe.transaction.ChargeAttemptManager
import com.stripe.transaction.TransactionRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module(includes = [ResourceRepositoryModule.Bindings::class])
object ResourceRepositoryModule {
    /**
     * The resolver lambda reads simulatedOfflineModeRepository.configuration.sdkOfflineMode on
     * every call rather than capturing it now. A later change to simulated offline mode therefore
     * changes what the resolver returns.
     */
    @Provides
    @Singleton
    fun provideActivationAuthRepository(
        connectionTokenRepository: ConnectionTokenRepository,
        localSessionTokenRepository: LocalSessionTokenRepository,
        simulatedOfflineModeRepository: SimulatedOfflineModeRepository,
        loggerFactory: LoggerFactory
    ): ActivationAuthRepository = DefaultActivationAuthRepository(
        connectionTokenRepository = connectionTokenRepository,
        localSessionTokenRepository = localSessionTokenRepository,
        useLocalSessionTokenResolver = {
            simulatedOfflineModeRepository.configuration.sdkOfflineMode
        },
        loggerFactory = loggerFactory
    )

    /**
     * Exceptions from cipher, key or database setup are caught, so building the graph does not
     * fail. Because this binding is a singleton, a NoopLocalSessionTokenRepository returned after
     * a failure stays in place for the rest of the component's life.
     */
    @Provides
    @Singleton
    fun provideLocalSessionTokenRepository(
        offlineDatabaseProvider: OfflineDatabaseProvider,
        cipherProvider: OfflineCipherProvider,
        keyProvider: OfflineAesKeyProvider,
        offlineKeyValueStore: OfflineKeyValueStore,
        loggerFactory: LoggerFactory
    ): LocalSessionTokenRepository {
        // Created before the try so the catch block can log with it.
        val logger = loggerFactory.create(AndroidLocalSessionTokenRepository::class)
        // A local delegated property calls the provider's getValue on each read. The only read is
        // inside the try, so a failure while obtaining the database is caught there.
        val offlineDatabase: OfflineDatabase by offlineDatabaseProvider

        // Use try-catch to handle potential initialization errors from OfflineDatabase
        return try {
            // The cipher and key are fetched inside the try for the same reason, so an exception
            // from either also yields the no-op repository.
            val cipher = cipherProvider.get()
            val aes = keyProvider.get()
            AndroidLocalSessionTokenRepository(
                dao = offlineDatabase.localSessionTokenDao(),
                localSessionTokenCipher = LocalSessionTokenCipher(
                    cipher = cipher,
                    aes = aes,
                ),
                keyValueStore = offlineKeyValueStore,
                logger = logger
            )
        } catch (e: Exception) {
            // The failure is logged as a warning with the exception attached and is not rethrown.
            logger.w(e, "Failed to initialize LocalSessionTokenRepository, local session tokens will be unavailable")
            NoopLocalSessionTokenRepository()
        }
    }

    @Provides
    @Singleton
    fun provideOnlineDirectResourceRepository(
        apiClient: ApiClient,
        chargeAttemptManager: ChargeAttemptManager,
        statusManager: TerminalStatusManager,
        transactionRepository: TransactionRepository,
        connectionTokenRepository: ConnectionTokenRepository,
        apiRequestFactory: ApiRequestFactory,
        offlineConfigHelper: OfflineConfigHelper,
        offlineDiscreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
        logWriter: LogWriter,
        @IO dispatcher: CoroutineDispatcher,
        readerActivationInfoProvider: ReaderActivationInfoProvider,
        activeConnectionTypeProvider: ActiveConnectionTypeProvider,
        loggerFactory: LoggerFactory,
    ): OnlineDirectResourceRepository =
        OnlineDirectResourceRepository(
            apiClient = apiClient,
            chargeAttemptManager = chargeAttemptManager,
            statusManager = statusManager,
            transactionRepository = transactionRepository,
            connectionTokenRepository = connectionTokenRepository,
            apiRequestFactory = apiRequestFactory,
            offlineConfigHelper = offlineConfigHelper,
            offlineDiscreteLogger = offlineDiscreteLogger,
            logWriter = logWriter,
            ioDispatcher = dispatcher,
            readerActivationInfoProvider = readerActivationInfoProvider,
            activeConnectionTypeProvider = activeConnectionTypeProvider,
            loggerFactory = loggerFactory,
        )

    /**
     * The proxy is handed the DirectResourceRepositoryRouter rather than the
     * OnlineDirectResourceRepository provided above. The remote reader repository comes from the
     * singleton provider below.
     */
    @Provides
    @Singleton
    fun provideProxyResourceRepository(
        remoteReaderResourceRepository: RemoteReaderResourceRepository,
        directResourceRepository: DirectResourceRepositoryRouter
    ): ProxyResourceRepository =
        ProxyResourceRepository(
            directResourceRepository = directResourceRepository,
            remoteReaderResourceRepository = remoteReaderResourceRepository
        )

    /**
     * Uses the singleton ActivationAuthRepository from provideActivationAuthRepository. Remote
     * reader requests therefore share its connection-token and local-session-token sources and its
     * offline-mode resolver.
     */
    @Provides
    @Singleton
    fun provideRemoteReaderResourceRepository(
        proxyRemoteReaderController: ProxyRemoteReaderController,
        activationAuthRepository: ActivationAuthRepository,
        loggerFactory: LoggerFactory
    ): RemoteReaderResourceRepository =
        RemoteReaderResourceRepository(
            proxyRemoteReaderController = proxyRemoteReaderController,
            activationAuthRepository = activationAuthRepository,
            loggerFactory = loggerFactory
        )

    /**
     * Has no members, so including it adds nothing to the graph.
     */
    @Module
    interface Bindings
}
