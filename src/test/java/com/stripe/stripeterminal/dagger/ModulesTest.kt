/*
 * Builds the SDK's dependency modules by calling their provider functions directly under
 * Robolectric, then checks the wiring they produce. Shared fields give every test one application
 * context, stub logger factory, status manager, Unconfined scope and simulated offline repository.
 * Helper functions assemble the local session token, activation auth and error reporter graphs
 * that the tests reuse. The tests cover when the tap-to-pay adapters and clients exist, how the
 * local session token repository falls back, when activation auth switches to local tokens, the
 * order in which the reader polling manager resolves its lazy dependencies, and which throwables
 * the error reporter accepts.
 */
package com.stripe.stripeterminal.dagger

import android.content.ComponentName
import com.stripe.activate.ReaderActivationInfoProvider
import com.stripe.cots.common.ExpiringValueFactory
import com.stripe.cots.common.compatibility.DefaultStrongBoxEnforcement
import com.stripe.core.device.BuildValues
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.offlinemode.storage.OfflineKeyValueStore
import com.stripe.localeconfig.LocaleConfigRepository
import com.stripe.offlinemode.cipher.OfflineAesKeyProvider
import com.stripe.offlinemode.cipher.OfflineCipherProvider
import com.stripe.offlinemode.simoffline.SimulatedOfflineConfiguration
import com.stripe.offlinemode.simoffline.SimulatedOfflineModeRepository
import com.stripe.offlinemode.storage.OfflineDatabaseProvider
import com.stripe.stripeterminal.internal.common.ActiveConnectionTypeProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.BluetoothReaderAdapter
import com.stripe.stripeterminal.internal.common.adapter.EmvBlob
import com.stripe.stripeterminal.internal.common.adapter.SimulatedCard
import com.stripe.stripeterminal.internal.common.adapter.SimulatorConfiguration
import com.stripe.stripeterminal.internal.common.adapter.SimulatorConfigurationRepository
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ProxyRemoteReaderController
import com.stripe.stripeterminal.internal.common.resourcerepository.AndroidLocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.DefaultActivationAuthRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.DirectResourceRepositoryRouter
import com.stripe.stripeterminal.internal.common.resourcerepository.NoopLocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.tokenrepositories.ConnectionTokenRepository
import com.stripe.stripeterminal.internal.common.terminalsession.DefaultTerminalOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.terminal.appinfo.ApplicationInformationProvider
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.time.Clock
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionRepository
import dagger.Lazy
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric supplies the Android application and the package manager whose shadow the tap-to-pay
 * test edits.
 */
@RunWith(RobolectricTestRunner::class)
class ModulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val loggerFactory = StubLoggerFactoryModule.provideLoggerFactory()
    private val status = TerminalStatusManager()
    /**
     * Unconfined runs any coroutine started here on the calling thread up to its first suspension,
     * with no dispatch to another thread.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * This one instance is shared with activationAuth(), so a configuration change made later in a
     * test is seen by repositories that were already built.
     */
    private val simulatedOffline = SimulatedOfflineModeRepository()

    /**
     * The repository class returned depends on the cipher provider passed in, as the second test
     * shows.
     */
    private fun localSessionTokens(cipherProvider: OfflineCipherProvider) =
        ResourceRepositoryModule.provideLocalSessionTokenRepository(
            OfflineDatabaseProvider(), cipherProvider, OfflineAesKeyProvider(), OfflineKeyValueStore(), loggerFactory
        )

    /**
     * Builds a fresh local token repository on every call but always passes the shared
     * simulatedOffline.
     */
    private fun activationAuth() = ResourceRepositoryModule.provideActivationAuthRepository(
        ConnectionTokenRepository(), localSessionTokens(OfflineCipherProvider()), simulatedOffline, loggerFactory
    )

    /**
     * Each call makes a new reporter whose tags provider reads the shared scope and status.
     */
    private fun errorReporter() = ErrorReporterModule().run {
        provideErrorReporter(context, provideErrorReporterTagsProvider(scope, status))
    }

    @Test
    fun ttpIsIncludedOnlyWhenTheManifestDeclaresItsService() {
        // The test adds or removes exactly this component on the shadow package manager to switch
        // tap-to-pay on and off.
        val service = ComponentName(context, "com.stripe.cots.aidlservice.TtpService")
        // A dynamic proxy whose every method returns null stands in for the locale config
        // repository. Any of its methods with a primitive return type would throw
        // NullPointerException if called.
        val localeConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocaleConfigRepository::class.java)) { _, _, _ -> null } as LocaleConfigRepository
        val resources = ResourceRepositoryModule.provideProxyResourceRepository(
            ResourceRepositoryModule.provideRemoteReaderResourceRepository(ProxyRemoteReaderController(), activationAuth(), loggerFactory),
            DirectResourceRepositoryRouter()
        )
        // true runs first, so the service is added and then removed from the same package manager
        // on the second pass; the passes rely on this order.
        for (declared in listOf(true, false)) {
            if (declared) shadowOf(context.packageManager).addServiceIfNotPresent(service)
            else shadowOf(context.packageManager).removeService(service)
            val module = TtpModule()
            // The assert further down ties this flag to whether the service is registered. The
            // flag is passed to both client providers.
            val included = module.isTtpAdapterIncluded(context)
            val build = BuildValues()
            val checks = module.providePreFlightChecks(
                context, scope, build, loggerFactory,
                module.providePreFlightKeyGenerator(context, build, module.provideStrongBoxEnforcement(DefaultStrongBoxEnforcement()), loggerFactory)
            )
            val client = module.provideDefaultTtpClient(context, included, checks, Dispatchers.IO, loggerFactory, errorReporter())
            val simulator = SimulatorConfigurationRepository()
            val simulatedClient = module.provideSimulatedTtpClient(context, included, checks, simulator, Dispatchers.IO, loggerFactory, errorReporter())
            val antenna = module.provideNfcAntennaLogger(context, build, loggerFactory)
            val transactionLocale = SdkTransactionLocaleRepository(context)
            // Each adapter is given the client built for it, and the asserts below check that it
            // holds that very instance.
            val adapter = module.provideTtpAdapter(
                ApplicationInformationProvider(), client, status, ActiveConnectionTypeProvider(), FeatureFlagsRepository(), scope, antenna,
                loggerFactory, SettingsRepository(), TransactionRepository(), ExpiringValueFactory(), SessionTokenRepository(),
                localeConfig, transactionLocale, resources
            )
            val simulatedAdapter = module.provideSimulatedTtpAdapter(
                ApplicationInformationProvider(), simulatedClient, status, ActiveConnectionTypeProvider(), FeatureFlagsRepository(), scope, antenna,
                loggerFactory, SettingsRepository(), TransactionRepository(), ExpiringValueFactory(), SessionTokenRepository(),
                localeConfig, transactionLocale, resources
            )

            assertEquals(declared, included)
            // Without the service, all four providers return null, and continue skips the identity
            // checks that follow.
            if (!declared) {
                assertNull(client)
                assertNull(simulatedClient)
                assertNull(adapter)
                assertNull(simulatedAdapter)
                continue
            }
            assertSame(client, adapter!!.ttpClient)
            assertSame(simulatedClient, simulatedAdapter!!.ttpClient)
            // The real and the simulated client each get their own connection manager, told apart
            // by isSimulated.
            assertFalse(client!!.ttpConnectionManager.isSimulated)
            assertTrue(simulatedClient!!.ttpConnectionManager.isSimulated)
            assertNotSame(client.ttpConnectionManager, simulatedClient.ttpConnectionManager)
            // The simulated card is read when the blob is asked for, not when the client is built.
            simulator.simulatorConfiguration = SimulatorConfiguration(SimulatedCard(EmvBlob(byteArrayOf(0x5A))))
            // ByteArray equality is by reference, so the contents are compared with
            // assertArrayEquals.
            assertArrayEquals(byteArrayOf(0x5A), simulatedClient.emvBlobProvider())
        }
    }

    @Test
    fun localSessionTokensFallBackToNoopAndActivationFollowsSimulatedOffline() {
        assertTrue(localSessionTokens(OfflineCipherProvider()) is AndroidLocalSessionTokenRepository)
        // A provider named with a cipher that does not exist makes the module fall back to
        // NoopLocalSessionTokenRepository instead of failing.
        assertTrue(localSessionTokens(OfflineCipherProvider("NoSuchCipher")) is NoopLocalSessionTokenRepository)

        // The cast throws ClassCastException if the module returns another implementation.
        val auth = activationAuth() as DefaultActivationAuthRepository
        assertFalse(auth.useLocalSessionTokenResolver())
        // Only the shared configuration changes here, yet the same auth object then answers true,
        // so it reads the offline mode on each call.
        simulatedOffline.configuration = SimulatedOfflineConfiguration(sdkOfflineMode = true)
        assertTrue(auth.useLocalSessionTokenResolver())
    }

    @Test
    fun pollingManagerResolvesItsFactoriesAndExecutorOnFirstUse() {
        val resolved = mutableListOf<String>()
        val repository = TerminalSessionRepository()
        val factory = DefaultTerminalOperationFactory(loggerFactory, repository, status, BluetoothReaderAdapter())
        // Each Lazy lambda appends a name when it is resolved. battery and rssi return the same
        // factory, so only the list tells them apart.
        val manager = ReaderPollingModule.provideDefaultReaderPollingManager(
            Lazy { resolved += "battery"; factory },
            Lazy { resolved += "rssi"; factory },
            Lazy { resolved += "executor"; TerminalOperationExecutor(repository) },
            ReaderPollingModule.provideDefaultReaderInfoPoller(Dispatchers.IO, Clock(), loggerFactory),
            status,
            scope
        )
        assertEquals(emptyList<String>(), resolved)

        // Reading the executor first and then operationFactory produces the order checked below.
        manager.terminalOperationExecutor.value
        manager.operationFactory.value

        // Reading operationFactory resolves only the battery Lazy, and rssi never appears in the
        // list.
        assertEquals(listOf("executor", "battery"), resolved)
    }

    @Test
    fun errorReporterCapturesOnlyErrorsThatPassThroughStripeCode() {
        val reporter = errorReporter()

        // This exception's stack trace holds frames from this test class in
        // com.stripe.stripeterminal.dagger, and report returns true for it.
        assertTrue(reporter.report(IllegalStateException("from here")))
        // A null throwable is accepted too.
        assertTrue(reporter.report(null))
        val outside = IllegalStateException("elsewhere").apply {
            // The only change from the first case is a stack with a single org.example.App frame,
            // and report then returns false.
            stackTrace = arrayOf(StackTraceElement("org.example.App", "run", "App.kt", 1))
        }
        assertFalse(reporter.report(outside))
    }
}
