/*
 * Drives DefaultKernelTransaction against a scripted TerminalSession and a recording
 * TransactionHandler. JUnit builds a fresh instance of this class for each test, so outcomes,
 * uiRequests, processing and the card data store start anew. Each test then checks the outcome,
 * the UI messages, how many card records were stored and what was left in the session.
 */
package com.galvevik.session

import com.discover.mpos.sdk.cardreader.config.ReaderConfiguration
import com.discover.mpos.sdk.core.emv.tlv.Tlv
import com.discover.mpos.sdk.data.external.TerminalCAPublicKey
import com.discover.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.discover.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.discover.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.discover.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.discover.mpos.sdk.transaction.TransactionData
import com.discover.mpos.sdk.transaction.TransactionHandler
import com.discover.mpos.sdk.transaction.outcome.OutcomeType
import com.discover.mpos.sdk.transaction.outcome.TransactionOutcome
import com.discover.mpos.sdk.transaction.outcome.UiRequest
import com.discover.mpos.sdk.transaction.processing.ProcessingData
import com.galvevik.carddata.CardDataStore
import com.galvevik.carddata.CardRecord
import com.galvevik.features.FeatureState
import com.galvevik.kernel.KernelState
import com.galvevik.metrics.TimingSource
import com.galvevik.terminal.TerminalSession
import com.galvevik.timing.NanoStopwatch
import com.galvevik.transaction.CallbackForwarder
import com.galvevik.transaction.HandlerCallbacks
import com.galvevik.transaction.KernelTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.CardDataOptions

class DefaultKernelTransactionTest {
    /**
     * One entry per onComplete call, so a second completion would show up as a second element.
     */
    private val outcomes = mutableListOf<OutcomeType>()
    private val uiRequests = mutableListOf<UiRequest.Message>()
    /**
     * Runs inside each UI request, letting a test act in the middle of a transaction, as the
     * cancel test does.
     */
    private var onUiRequest: (KernelTransaction) -> Unit = {}
    private val handler = object : TransactionHandler {
        override fun onCAPKeyRequest(transaction: KernelTransaction, rid: String, index: String) = TerminalCAPublicKey(rid, index)
        override fun onUIRequest(transaction: KernelTransaction, uiRequest: UiRequest) {
            uiRequests += uiRequest.message
            onUiRequest(transaction)
        }
        override fun onComplete(transaction: KernelTransaction, transactionOutcome: TransactionOutcome) {
            outcomes += transactionOutcome.type
        }
        // Both data requests are answered at once on the calling thread, so the responses are set
        // as soon as the call returns.
        override fun onDataStorageProcessingRequest(request: DataStorageRequest, respond: (DataStorageResponse) -> Unit) =
            respond(DataStorageResponse())
        override fun onExtendedLoggingDataProcessingRequest(request: ExtendedLoggingDataRequest, respond: (ExtendedLoggingDataResponse) -> Unit) =
            respond(ExtendedLoggingDataResponse())
    }
    /**
     * Wiped by cancel: the cancel test expects its content to be null afterwards.
     */
    private val amount = Tlv(byteArrayOf(0x9F.toByte(), 0x02)).apply { content = byteArrayOf(0, 0, 0, 0, 0x10, 0) }
    /**
     * Card data starts enabled with processing.M set; the card-data test changes both.
     */
    private val processing = ProcessingData(amount).apply { h.c = CardDataOptions(true); M = true }
    /**
     * The 2 caps the stored records: the card-data test shows a third add failing.
     */
    private val store = CardDataStore(byteArrayOf(0xE1.toByte()), 2)

    private fun record(vararg bytes: Int) = CardRecord(ByteArray(bytes.size) { bytes[it].toByte() })

    private fun transaction(session: TerminalSession) = DefaultKernelTransaction(
        ReaderConfiguration(), TransactionData(), TimingSource(TimingSource.Timings(500, 100)),
        processing, HandlerCallbacks(handler), KernelState(), store, session
    )

    @Test
    fun executeReadsTheCardDataItNeedsAndRequestsOnline() {
        val left = record(4)
        val session = TerminalSession(record(1, 2), record(3), left)
        val transaction = transaction(session)
        var finished: KernelTransaction? = null
        // execute has finished by the time it returns, so the callback has already fired with the
        // transaction itself.
        transaction.execute { finished = it }
        assertSame(transaction, finished)
        assertEquals(listOf(UiRequest.Message.PRESENT_CARD), uiRequests)
        assertEquals(listOf(OutcomeType.ONLINE_REQUEST), outcomes)
        // Of three records offered, only two are stored, which is the cap. The TLV is tag E1,
        // length 03 and the bytes 01 02 03 of those two records, and the third record stays in the
        // session.
        assertEquals(2, transaction.cardDataCount())
        assertTrue(transaction.isCardDataComplete)
        assertFalse(transaction.needsCardData())
        assertEquals("E103010203", transaction.cardDataTlv().toHexString())
        assertSame(left, session.readRecord())
    }

    @Test
    fun cardRemovedBeforeItsDataIsReadTriesAgain() {
        // A session with only one record ends before the cap is reached, so the outcome is
        // TRY_AGAIN and card data is still needed.
        val transaction = transaction(TerminalSession(record(1)))
        transaction.execute {}
        assertEquals(listOf(OutcomeType.TRY_AGAIN), outcomes)
        assertEquals(1, transaction.cardDataCount())
        assertTrue(transaction.needsCardData())
    }

    @Test
    fun cancelDuringTransactionCompletesOnceWithEndApplication() {
        val session = TerminalSession(record(1), record(2))
        val transaction = transaction(session)
        // Cancels from inside the first UI request, PRESENT_CARD.
        onUiRequest = { it.cancel() }
        transaction.execute {}
        assertEquals(listOf(OutcomeType.END_APPLICATION), outcomes)
        assertTrue(transaction.isCancelled)
        // Cancel closes the session, wipes the amount TLV and drops the stored records.
        assertFalse(session.isOpen)
        assertNull(amount.content)
        assertEquals(0, transaction.cardDataCount())

        // A second cancel adds no outcome, because completion happens only once.
        transaction.cancel()
        assertEquals(listOf(OutcomeType.END_APPLICATION), outcomes)
    }

    @Test
    fun cardDataIsNeededOnlyWhenEnabledAndKeptAndIsResetOnlyWhenKept() {
        val transaction = transaction(TerminalSession())
        assertTrue(transaction.addCardRecord(record(1)))
        transaction.updateFeatureState(FeatureState(1))
        // With M false, needsCardData is false and resetCardData keeps the stored record, so the
        // count stays 1.
        processing.M = false
        assertFalse(transaction.needsCardData())
        transaction.resetCardData()
        assertEquals(1, transaction.cardDataCount())

        processing.M = true
        assertTrue(transaction.addCardRecord(record(2)))
        // Trace: record 1 is already stored, record 2 makes two, and record 3 hits the cap and
        // returns false.
        assertFalse(transaction.addCardRecord(record(3)))
        // With M true, reset drops every record and the feature state set earlier.
        transaction.resetCardData()
        assertEquals(0, transaction.cardDataCount())
        assertNull(transaction.currentFeatureState())

        // A null or disabled CardDataOptions also turns needsCardData off.
        processing.h.c = null
        assertFalse(transaction.needsCardData())
        processing.h.c = CardDataOptions(false)
        assertFalse(transaction.needsCardData())
    }

    @Test
    fun readerTimeIsTakenFromTheExecutionTime() {
        val transaction = transaction(TerminalSession())
        // Stopping a timer that was never started leaves executionTime at 500.
        transaction.stopReaderTimer()
        assertEquals(500, transaction.executionTime)
        transaction.startReaderTimer()
        Thread.sleep(30)
        transaction.stopReaderTimer()
        // The second stop has no effect, so the measured time is taken off executionTime only
        // once.
        transaction.stopReaderTimer()
        val reader = 500 - transaction.executionTime
        assertTrue(reader >= 30)
        // E.g. 32 ms measured gives an executionTime of 468 and a readerTime of 368; reset brings
        // readerTime back to 400.
        assertEquals(400 - reader, transaction.readerTime)
        transaction.resetReaderTimer()
        assertEquals(400, transaction.readerTime)
    }

    @Test
    fun caKeyLookUpsAndDataRequestsReachTheHandler() {
        val transaction = transaction(TerminalSession())
        // findCaKey reaches the handler's onCAPKeyRequest, which builds the key from the rid and
        // index it was given, so the pair comes back unchanged.
        val key = CallbackForwarder(transaction, HandlerCallbacks(handler), NanoStopwatch()).findCaKey("A000000152", "5A")
        assertEquals("A000000152" to "5A", key.rid to key.index)
        var stored: DataStorageResponse? = null
        transaction.callbacks.onDataStorageRequest(DataStorageRequest()) { stored = it }
        var logged: ExtendedLoggingDataResponse? = null
        transaction.callbacks.onExtendedLoggingDataRequest(ExtendedLoggingDataRequest()) { logged = it }
        assertTrue(stored != null && logged != null)
    }
}
