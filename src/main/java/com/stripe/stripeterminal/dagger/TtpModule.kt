/*
 * Wires the tap-to-pay components into the Dagger graph. One check of the app's own manifest,
 * cached as the @IsTtpIncluded Boolean, decides whether the real and simulated TtpClient
 * singletons are built at all. When it is false, both client providers yield null, and the shared
 * createTtpAdapter turns a null client into a null TtpAdapter. Each client gets its own
 * TtpConnectionManager, told apart by group name and simulation flag, and both depend on
 * PreFlightChecks, which is built from a RootBeer instance and a PreFlightKeyGenerator backed by
 * the StrongBoxEnforcement binding.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.scottyab.rootbeer.RootBeer
import com.stripe.core.device.BuildValues
import com.stripe.cots.common.DefaultTtpClient
import com.stripe.cots.common.ExpiringValueFactory
import com.stripe.cots.common.NfcAntennaLogger
import com.stripe.cots.common.SimulatedTtpClient
import com.stripe.cots.common.TtpClient
import com.stripe.cots.common.TtpConnectionManager
import com.stripe.cots.common.compatibility.AndroidPreFlightKeyGenerator
import com.stripe.cots.common.compatibility.DefaultStrongBoxEnforcement
import com.stripe.cots.common.compatibility.PreFlightChecks
import com.stripe.cots.common.compatibility.PreFlightKeyGenerator
import com.stripe.cots.common.compatibility.StrongBoxEnforcement
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.dagger.IsTtpIncluded
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.localeconfig.LocaleConfigRepository
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.internal.common.ActiveConnectionTypeProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.SimulatorConfigurationRepository
import com.stripe.stripeterminal.internal.common.adapter.TtpAdapter
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.terminal.appinfo.ApplicationInformationProvider
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionLocaleRepository
import com.stripe.transaction.TransactionRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * A class rather than an object, because it holds a private helper that the two adapter providers
 * share.
 */
@Module
class TtpModule {

    /**
     * Returns TtpAdapter? inferred from the let: a null client short-circuits to null, otherwise
     * an adapter wraps it. This makes adapter availability follow client availability, for example
     * isTtpIncluded = false → client null → adapter null.
     */
    private fun createTtpAdapter(
        applicationInformationProvider: ApplicationInformationProvider,
        ttpClient: TtpClient?,
        terminalStatusManager: TerminalStatusManager,
        activeConnectionTypeProvider: ActiveConnectionTypeProvider,
        featureFlagsRepository: FeatureFlagsRepository,
        @AppScope appScope: CoroutineScope,
        nfcAntennaLogger: NfcAntennaLogger,
        settingsRepository: SettingsRepository,
        transactionRepository: TransactionRepository,
        expiringValueFactory: ExpiringValueFactory,
        sessionTokenRepository: SessionTokenRepository,
        localeConfigRepository: LocaleConfigRepository,
        transactionLocaleRepository: TransactionLocaleRepository,
        resourceRepository: ResourceRepository,
        loggerFactory: LoggerFactory,
    ) = ttpClient?.let {
        // Fixed wiring: the process-wide lifecycle owner, a 60-second command timeout, the
        // ExpiringValueFactory passed in as the EMV blob cache, and a logger created for the
        // TtpAdapter class.
        TtpAdapter(
            applicationInformationProvider = applicationInformationProvider,
            ttpClient = it,
            terminalStatusManager = terminalStatusManager,
            activeConnectionTypeProvider = activeConnectionTypeProvider,
            featureFlagsRepository = featureFlagsRepository,
            appScope = appScope,
            nfcAntennaLogger = nfcAntennaLogger,
            lifecycleOwner = ProcessLifecycleOwner.get(),
            commandTimeout = 60.seconds,
            settingsRepository = settingsRepository,
            transactionRepository = transactionRepository,
            ttpEmvBlobCache = expiringValueFactory,
            sessionTokenRepository = sessionTokenRepository,
            localeConfigRepository = localeConfigRepository,
            transactionLocaleRepository = transactionLocaleRepository,
            resourceRepository = resourceRepository,
            logger = loggerFactory.create(TtpAdapter::class)
        )
    }

    @Singleton
    @IsTtpIncluded
    @Provides
    fun isTtpAdapterIncluded(@ForApplication context: Context): Boolean {
        // GET_SERVICES is needed for PackageInfo.services to be filled in for the app's own
        // package.
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SERVICES
        )
        // services is null when the manifest declares no services; orEmpty turns that into false
        // instead of a crash. The match is an exact comparison of each declared service's class
        // name.
        return packageInfo.services.orEmpty()
            .any { it.name == "com.stripe.cots.aidlservice.TtpService" }
    }

    /**
     * Nullable singleton: all injections share one real client, or all receive null when the TTP
     * service is absent.
     */
    @Provides
    @Singleton
    fun provideDefaultTtpClient(
        @ForApplication applicationContext: Context,
        @IsTtpIncluded isTtpIncluded: Boolean,
        preFlightChecks: PreFlightChecks,
        @IO dispatcher: CoroutineDispatcher,
        loggerFactory: LoggerFactory,
        errorReporter: ErrorReporter
    ): DefaultTtpClient? {
        return if (isTtpIncluded) {
            // Its TtpConnectionManager is created here and not injected, so it belongs only to
            // this client and is never shared with the simulated one.
            DefaultTtpClient(
                applicationContext = applicationContext,
                preFlightChecks = preFlightChecks,
                ttpConnectionManager = TtpConnectionManager(
                    applicationContext = applicationContext,
                    dispatcher = dispatcher,
                    loggerFactory = loggerFactory,
                    groupName = "DefaultTtpClient",
                    isSimulated = false,
                    errorReporter = errorReporter
                ),
                logger = loggerFactory.create(DefaultTtpClient::class),
            )
        } else {
            // Null here is what makes provideTtpAdapter return null.
            null
        }
    }

    /**
     * Unscoped, so each injection point gets its own NfcAntennaLogger instance.
     */
    @Provides
    fun provideNfcAntennaLogger(
        @ForApplication applicationContext: Context,
        buildValues: BuildValues,
        loggerFactory: LoggerFactory
    ) = NfcAntennaLogger(
        applicationContext = applicationContext,
        sdkInt = buildValues.sdkInt,
        logger = loggerFactory.create(NfcAntennaLogger::class)
    )

    @Provides
    @Reusable
    fun providePreFlightChecks(
        @ForApplication applicationContext: Context,
        @AppScope appScope: CoroutineScope,
        buildValues: BuildValues,
        loggerFactory: LoggerFactory,
        keyGenerator: PreFlightKeyGenerator,
    ): PreFlightChecks {
        return PreFlightChecks(
            applicationContext = applicationContext,
            appScope = appScope,
            rootBeer = RootBeer(applicationContext).apply {
                // Turns off RootBeer's own logging; output from the checks goes through the
                // injected log instead.
                setLogging(false)
            },
            sdkInt = buildValues.sdkInt,
            supportedABIs = buildValues.supportedAbis,
            keyGenerator = keyGenerator,
            log = loggerFactory.create(PreFlightChecks::class)
        )
    }

    /**
     * Binds the key generator interface to the Android implementation, which is given the SDK
     * level and the StrongBoxEnforcement policy.
     */
    @Provides
    @Reusable
    fun providePreFlightKeyGenerator(
        @ForApplication applicationContext: Context,
        buildValues: BuildValues,
        strongBoxEnforcement: StrongBoxEnforcement,
        loggerFactory: LoggerFactory
    ): PreFlightKeyGenerator = AndroidPreFlightKeyGenerator(
        applicationContext = applicationContext,
        sdkInt = buildValues.sdkInt,
        strongBoxEnforcement = strongBoxEnforcement,
        log = loggerFactory.create(PreFlightKeyGenerator::class)
    )

    /**
     * Unscoped: each injection builds a new adapter around the singleton simulated client, or
     * yields null if that client is null.
     */
    @Provides
    fun provideSimulatedTtpAdapter(
        applicationInformationProvider: ApplicationInformationProvider,
        simulatedTtpClient: SimulatedTtpClient?,
        terminalStatusManager: TerminalStatusManager,
        activeConnectionTypeProvider: ActiveConnectionTypeProvider,
        featureFlagsRepository: FeatureFlagsRepository,
        @AppScope appScope: CoroutineScope,
        nfcAntennaLogger: NfcAntennaLogger,
        loggerFactory: LoggerFactory,
        settingsRepository: SettingsRepository,
        transactionRepository: TransactionRepository,
        expiringValueFactory: ExpiringValueFactory,
        sessionTokenRepository: SessionTokenRepository,
        localeConfigRepository: LocaleConfigRepository,
        transactionLocaleRepository: TransactionLocaleRepository,
        resourceRepository: ResourceRepository
    ) = createTtpAdapter(
        applicationInformationProvider = applicationInformationProvider,
        ttpClient = simulatedTtpClient,
        terminalStatusManager = terminalStatusManager,
        activeConnectionTypeProvider = activeConnectionTypeProvider,
        featureFlagsRepository = featureFlagsRepository,
        appScope = appScope,
        nfcAntennaLogger = nfcAntennaLogger,
        settingsRepository = settingsRepository,
        transactionRepository = transactionRepository,
        expiringValueFactory = expiringValueFactory,
        sessionTokenRepository = sessionTokenRepository,
        localeConfigRepository = localeConfigRepository,
        transactionLocaleRepository = transactionLocaleRepository,
        resourceRepository = resourceRepository,
        loggerFactory = loggerFactory
    )

    /**
     * Same inclusion gate as provideDefaultTtpClient, so the real and simulated clients are either
     * both present or both null.
     */
    @Provides
    @Singleton
    fun provideSimulatedTtpClient(
        @ForApplication applicationContext: Context,
        @IsTtpIncluded isTtpIncluded: Boolean,
        preFlightChecks: PreFlightChecks,
        simulatorConfigurationRepository: SimulatorConfigurationRepository,
        @IO dispatcher: CoroutineDispatcher,
        loggerFactory: LoggerFactory,
        errorReporter: ErrorReporter
    ): SimulatedTtpClient? {
        return if (isTtpIncluded) {
            // Unlike the real client, this one receives no application context or logger of its
            // own; its only context use is through its connection manager.
            SimulatedTtpClient(
                preFlightChecks = preFlightChecks,
                emvBlobProvider = {
                    simulatorConfigurationRepository.simulatorConfiguration
                        .simulatedCard
                        .emvBlob
                        .blob
                },
                ttpConnectionManager = TtpConnectionManager(
                    applicationContext = applicationContext,
                    dispatcher = dispatcher,
                    loggerFactory = loggerFactory,
                    groupName = "SimulatedTtpClient",
                    isSimulated = true,
                    errorReporter = errorReporter
                )
            )
        } else {
            null
        }
    }

    /**
     * Binds the StrongBoxEnforcement interface to DefaultStrongBoxEnforcement, which Dagger must
     * be able to construct by itself.
     */
    @Provides
    fun provideStrongBoxEnforcement(
        defaultStrongBoxEnforcement: DefaultStrongBoxEnforcement
    ): StrongBoxEnforcement = defaultStrongBoxEnforcement

    /**
     * Same as the simulated adapter except for the client passed in; it returns null whenever the
     * real client is null.
     */
    @Provides
    fun provideTtpAdapter(
        applicationInformationProvider: ApplicationInformationProvider,
        defaultTtpClient: DefaultTtpClient?,
        terminalStatusManager: TerminalStatusManager,
        activeConnectionTypeProvider: ActiveConnectionTypeProvider,
        featureFlagsRepository: FeatureFlagsRepository,
        @AppScope appScope: CoroutineScope,
        nfcAntennaLogger: NfcAntennaLogger,
        loggerFactory: LoggerFactory,
        settingsRepository: SettingsRepository,
        transactionRepository: TransactionRepository,
        expiringValueFactory: ExpiringValueFactory,
        sessionTokenRepository: SessionTokenRepository,
        localeConfigRepository: LocaleConfigRepository,
        transactionLocaleRepository: TransactionLocaleRepository,
        resourceRepository: ResourceRepository
    ) = createTtpAdapter(
        applicationInformationProvider = applicationInformationProvider,
        ttpClient = defaultTtpClient,
        terminalStatusManager = terminalStatusManager,
        activeConnectionTypeProvider = activeConnectionTypeProvider,
        featureFlagsRepository = featureFlagsRepository,
        appScope = appScope,
        nfcAntennaLogger = nfcAntennaLogger,
        settingsRepository = settingsRepository,
        transactionRepository = transactionRepository,
        expiringValueFactory = expiringValueFactory,
        sessionTokenRepository = sessionTokenRepository,
        localeConfigRepository = localeConfigRepository,
        transactionLocaleRepository = transactionLocaleRepository,
        resourceRepository = resourceRepository,
        loggerFactory = loggerFactory
    )
}
