/*
 * Runs test operations through a TerminalOperationExecutor that executes on the calling thread,
 * and checks the operation lifecycle. This covers the in-progress slot, start and end log entries,
 * callbacks on success, failure and cancel, disconnecting a lost reader, composite operations,
 * easy connect, and the status manager's connected-reader checks. A proxy logger records every
 * logging call. One repository, status manager and reader listener are shared by all the
 * operations a test runs. TestOp plugs a body chosen by the caller into CancelableOperation, so
 * each test decides how the work ends.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.ReaderListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration.BluetoothConnectionConfiguration
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration.BluetoothDiscoveryConfiguration
import com.stripe.stripeterminal.external.models.EasyConnectConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.BluetoothReaderAdapter
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.models.AlreadyCompletedException
import com.stripe.transaction.CancelableOperationContext
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.SessionExceptionHandler

class OperationsTest {
    /**
     * Each entry pairs a logger method name with its arguments, in call order. Tests compare whole
     * lists or only the last entry.
     */
    private val logged = mutableListOf<Pair<String, List<Any?>>>()

    @Suppress("UNCHECKED_CAST")
    private val logger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SimpleLogger::class.java)) { _, m, args ->
        logged += m.name to args.orEmpty().toList()
        null
    } as SimpleLogger<ApplicationTrace, ApplicationTraceResult>

    private val repository = TerminalSessionRepository()
    private val status = TerminalStatusManager()
    /**
     * Runnable::run runs each operation on the calling thread before execute returns, so asserts
     * right after execute see the outcome.
     */
    private val executor = TerminalOperationExecutor(repository, Runnable::run)
    private val disconnects = mutableListOf<DisconnectReason>()
    private val listener = object : ReaderListener {
        override fun onDisconnect(reason: DisconnectReason) {
            disconnects += reason
        }
    }

    /**
     * successes counts onSuccess calls, while failure keeps only the most recent exception.
     */
    private class Result : Callback {
        var successes = 0
        var failure: TerminalException? = null

        override fun onSuccess() {
            successes++
        }

        override fun onFailure(e: TerminalException) {
            failure = e
        }
    }

    /**
     * An inner class, so its overrides can reach the test's repository, logger and status. body
     * defaults to completing, and a test replaces it to fail, cancel or record state.
     */
    private inner class TestOp(
        callback: Callback,
        override val name: String = "Test",
        val body: TestOp.() -> Unit = { complete() }
    ) : CancelableOperation<Callback>(callback) {
        override val repository = this@OperationsTest.repository
        override val logger = this@OperationsTest.logger
        // A new TerminalSession on the shared status manager; through it, a failure can disconnect
        // the test's connected reader.
        override val exceptionHandler = SessionExceptionHandler(TerminalSession(status))
        override val adapterType = AdapterType.BLUETOOTH
        override val cancelableOperationContext = CancelableOperationContext.NONE

        override fun sdkRequest() = SdkRequest("test")

        // Reached only if the operation was not canceled first, which is why the cancel test's
        // body never runs.
        override fun executeIfNotCanceled() = body()

        // Reports success to the operation first, which the tests see as isCompleted and an
        // endOperation entry with SdkResponse.success(). Only then is the caller's callback told.
        fun complete() {
            onSuccess(SdkResponse.success())
            callback.onSuccess()
        }
    }

    /**
     * The body does not catch the thrown TerminalException, and the tests show it reaching the
     * operation's callback as a failure with the same code.
     */
    private fun failWith(code: TerminalErrorCode): TestOp.() -> Unit = { throw TerminalException(code, "failed") }

    @Test
    fun operationRunsAsTheOneInProgressLogsStartAndEndAndClearsItself() {
        val result = Result()
        var inProgress: TerminalRunnable? = null
        val op = TestOp(result, body = { inProgress = repository.operationInProgress; complete() })
        // Metadata added before execution shows up in the logged request as SdkRequest("test",
        // mapOf("k" to "v")).
        op.addMetadata("k", "v")

        executor.execute(op)

        // While the body ran, the repository reported this operation as in progress; afterwards it
        // holds the same object nullOperation() returns.
        assertSame(op, inProgress)
        assertEquals(1, result.successes)
        assertTrue(op.isCompleted)
        assertSame(repository.nullOperation(), repository.operationInProgress)
        // Exactly two logger calls happen: startOperation with the request and endOperation with
        // the response, both tagged sdk_operation.
        assertEquals(
            listOf(
                "startOperation" to listOf(SdkRequest("test", mapOf("k" to "v")), "sdk_operation"),
                "endOperation" to listOf(SdkResponse.success(), "sdk_operation")
            ),
            logged
        )
    }

    @Test
    fun failedOperationReportsItsErrorAndALostReaderIsDisconnected() {
        status.readerConnected(Reader("R-1"), listener)
        val other = Result()
        // A parameter error fails the callback but leaves the reader connected.
        executor.execute(TestOp(other, body = failWith(TerminalErrorCode.INVALID_REQUIRED_PARAMETER)))
        assertEquals(TerminalErrorCode.INVALID_REQUIRED_PARAMETER, other.failure?.errorCode)
        assertEquals(Reader("R-1"), status.activeReader)

        val result = Result()
        // A reader communication error instead drops the active reader and notifies the listener
        // once with DisconnectReason.UNKNOWN.
        val op = TestOp(result, body = failWith(TerminalErrorCode.READER_COMMUNICATION_ERROR))
        executor.execute(op)

        assertEquals(TerminalErrorCode.READER_COMMUNICATION_ERROR, result.failure?.errorCode)
        // A failed operation is not marked completed, yet it still clears the in-progress slot and
        // logs endOperation with SdkResponse.failure of the same exception.
        assertFalse(op.isCompleted)
        assertSame(repository.nullOperation(), repository.operationInProgress)
        assertEquals("endOperation" to listOf(SdkResponse.failure(result.failure!!), "sdk_operation"), logged.last())
        assertNull(status.activeReader)
        assertEquals(listOf(DisconnectReason.UNKNOWN), disconnects)
    }

    @Test
    fun cancelTakesEffectBeforeStartAndFailsOnceCompletedOrNotCancelable() {
        val result = Result()
        val canceled = Result()
        var ran = false
        val op = TestOp(result, body = { ran = true })
        // When cancel comes before execute, the body is skipped, the operation's callback gets
        // CANCELED, the cancel callback succeeds and the end log holds SdkResponse.canceled().
        Cancelable(op).cancel(canceled)
        executor.execute(op)
        assertFalse(ran)
        assertEquals(TerminalErrorCode.CANCELED, result.failure?.errorCode)
        assertEquals(1, canceled.successes)
        assertEquals("endOperation" to listOf(SdkResponse.canceled(), "sdk_operation"), logged.last())

        val done = TestOp(Result())
        executor.execute(done)
        val late = Result()
        // A cancel after completion fails the cancel callback with CANCEL_FAILED, caused by
        // AlreadyCompletedException.
        done.cancelable.cancel(late)
        assertEquals(TerminalErrorCode.CANCEL_FAILED, late.failure?.errorCode)
        assertTrue(late.failure?.cause is AlreadyCompletedException)

        // A cancel while running waits for the outcome: a CANCELED failure makes it succeed.
        val pending = Result()
        executor.execute(TestOp(Result(), body = {
            cancelable.cancel(pending)
            assertEquals(0, pending.successes)
            throw TerminalException(TerminalErrorCode.CANCELED, "stopped")
        }))
        assertEquals(1, pending.successes)

        val refused = Result()
        // With cancelability turned off, the cancel callback fails with the message checked below,
        // and the body still goes on to complete.
        executor.execute(TestOp(Result(), body = {
            setIsCurrentlyCancelable(false)
            cancelable.cancel(refused)
            complete()
        }))
        assertEquals("Operation cannot currently be canceled", refused.failure?.errorMessage)
    }

    @Test
    fun compositeNeedsTwoPartsTagsThemAndStopsAtTheFirstThatDidNotComplete() {
        // A composite with a single part is rejected, and so are two entries of the same plain
        // InternalOperation.
        assertThrows(IllegalArgumentException::class.java) {
            CompositeOperation.Cancelable(listOf(TestOp(Result())), "One")
        }
        val plain = object : InternalOperation(logger, repository) {
            override val name = "Plain"
        }
        assertThrows(IllegalArgumentException::class.java) {
            CompositeOperation.Cancelable(listOf(plain, plain), "Plain")
        }

        val first = Result()
        val second = Result()
        val failing = TestOp(first, "First", failWith(TerminalErrorCode.INVALID_REQUIRED_PARAMETER))
        val next = TestOp(second, "Second")
        // Building the composite tags its parts. The second gets the composite name, its position
        // as index/count (2/2) and the previous part's name, and the first gets next_operation.
        val composite = CompositeOperation.Cancelable(listOf(failing, next), "Both")
        assertEquals(
            mapOf("composite_operation" to "Both", "composite_operation_index" to "2/2", "previous_operation" to "First"),
            next.metaData
        )
        assertEquals("Second", failing.metaData["next_operation"])

        // The first part fails, so the second never starts and the composite is not marked
        // completed.
        executor.execute(composite)

        assertEquals(TerminalErrorCode.INVALID_REQUIRED_PARAMETER, first.failure?.errorCode)
        assertFalse(next.started)
        assertFalse(composite.isCompleted)

        // second is reused here: next never ran, so its count was still 0 and reaches 1 only
        // through this composite's second part.
        val ok = CompositeOperation.Cancelable(listOf(TestOp(Result()), TestOp(second)), "Ok")
        executor.execute(ok)
        assertEquals(1, second.successes)
        assertTrue(ok.isCompleted)
    }

    @Test
    fun easyConnectConnectsTheReaderThatDiscoveryFound() {
        // The adapter is built with R-7, and LoggerFactory { logger } hands every operation the
        // recording logger.
        val factory = DefaultTerminalOperationFactory(LoggerFactory { logger }, repository, status, BluetoothReaderAdapter("R-7"))
        var connected: Reader? = null
        val callback = object : ReaderCallback {
            override fun onSuccess(reader: Reader) {
                connected = reader
            }

            override fun onFailure(e: TerminalException) = throw e
        }
        val config = BluetoothConnectionConfiguration("loc_1", true, listener)

        val op = factory.easyConnectOperation(EasyConnectConfiguration(BluetoothDiscoveryConfiguration(), config), callback)
        executor.execute(op)

        // The connected reader combines the discovered R-7 with the connection configuration's
        // loc_1, and the status manager records it as active.
        assertEquals(Reader("R-7", "loc_1"), connected)
        assertEquals(connected, status.activeReader)
        assertTrue(op.isCompleted)
    }

    @Test
    fun cancelingAnEasyConnectBeforeItRunsStopsItAndAfterItCompletedFails() {
        val factory = DefaultTerminalOperationFactory(LoggerFactory { logger }, repository, status, BluetoothReaderAdapter("R-7"))
        var failure: TerminalException? = null
        val callback = object : ReaderCallback {
            override fun onSuccess(reader: Reader) = Unit

            override fun onFailure(e: TerminalException) {
                failure = e
            }
        }
        val config = EasyConnectConfiguration(BluetoothDiscoveryConfiguration(), BluetoothConnectionConfiguration("loc_1", true, listener))

        val op = factory.easyConnectOperation(config, callback)
        val canceled = Result()
        // Canceling through op.cancelable before execution stops it: CANCELED reaches the reader
        // callback, the cancel succeeds and no reader is connected.
        op.cancelable.cancel(canceled)
        executor.execute(op)

        assertEquals(TerminalErrorCode.CANCELED, failure?.errorCode)
        assertEquals(1, canceled.successes)
        assertNull(status.activeReader)

        // The same configuration and callback are reused. This run completes, so the later cancel
        // fails with the completed-operation message.
        val done = factory.easyConnectOperation(config, callback)
        executor.execute(done)
        val late = Result()
        Cancelable(done).cancel(late)
        assertEquals("Operation completed before it could be canceled", late.failure?.errorMessage)
    }

    @Test
    fun connectedReaderIsRequiredAndEmergencyDisconnectGoesThroughTheStatusManager() {
        // Without a connected reader the check throws NOT_CONNECTED_TO_READER; after
        // readerConnected it returns normally.
        val e = assertThrows(TerminalException::class.java) { status.requireConnectedReader() }
        assertEquals(TerminalErrorCode.NOT_CONNECTED_TO_READER, e.errorCode)

        status.readerConnected(Reader("R-1"), listener)
        status.requireConnectedReader()
        val session = TerminalSession(status)
        // The emergency disconnect goes through the shared status manager, which clears the active
        // reader and passes the given reason to the listener.
        session.emergencyDisconnectReader(DisconnectReason.UNKNOWN)

        assertNull(status.activeReader)
        assertEquals(listOf(DisconnectReason.UNKNOWN), disconnects)
    }
}
