/*
 * Holds everything one kernel transaction run needs (reader configuration, transaction and
 * processing data, kernel state, card data store and terminal session) and exposes it through the
 * KernelTransaction interface. A run starts in executeWith, which wraps the chosen callbacks in a
 * CallbackForwarder and hands this object to an ActionRunner that begins at StartAction. Most
 * other methods forward to the card data store or to one of two stopwatches. The stopwatch totals
 * are subtracted from the timing source's connection time to give execution and reader time.
 * Cancellation is one-way: it shuts the session down, clears processing data and reports an
 * END_APPLICATION outcome.
 */
package com.galvevik.session;

import com.discover.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.discover.mpos.sdk.core.emv.tlv.Tlv;
import com.discover.mpos.sdk.transaction.TransactionData;
import com.discover.mpos.sdk.transaction.outcome.OutcomeType;
import com.discover.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.discover.mpos.sdk.transaction.processing.ProcessingData;
import com.galvevik.carddata.CardDataStore;
import com.lorvatro.CardFeatures;
import com.galvevik.carddata.CardRecord;
import com.galvevik.features.FeatureState;
import com.galvevik.kernel.KernelState;
import com.galvevik.metrics.TimingSource;
import com.galvevik.terminal.TerminalSession;
import com.galvevik.timing.NanoStopwatch;
import com.galvevik.timing.Stopwatch;
import com.galvevik.transaction.CallbackForwarder;
import com.galvevik.transaction.KernelTransaction;
import com.galvevik.transaction.TransactionCallbacks;

import unnamed.CardDataOptions;

public final class DefaultKernelTransaction implements KernelTransaction {
    private final ReaderConfiguration configuration;
    private final TransactionData transactionData;
    private final TimingSource timingSource;
    private final ProcessingData processingData;
    private final TransactionCallbacks callbacks;
    private final KernelState kernelState;
    private final CardDataStore cardData;
    private final TerminalSession terminalSession;
    private final Stopwatch timer;
    private final NanoStopwatch readerTimer;
    /**
     * Only cancel sets this, and nothing resets it, so a cancelled transaction stays cancelled.
     */
    private boolean cancelled;

    /**
     * The public constructor always supplies a fresh NanoStopwatch for timer, and readerTimer is
     * created separately, so the two stopwatches never share state.
     */
    public DefaultKernelTransaction(ReaderConfiguration configuration, TransactionData transactionData, TimingSource timingSource, ProcessingData processingData, TransactionCallbacks callbacks, KernelState kernelState, CardDataStore cardData, TerminalSession terminalSession) {
        this(configuration, transactionData, timingSource, processingData, callbacks, kernelState, cardData, terminalSession, new NanoStopwatch());
    }

    private DefaultKernelTransaction(ReaderConfiguration configuration, TransactionData transactionData, TimingSource timingSource, ProcessingData processingData, TransactionCallbacks callbacks, KernelState kernelState, CardDataStore cardData, TerminalSession terminalSession, Stopwatch timer) {
        this.configuration = configuration;
        this.transactionData = transactionData;
        this.timingSource = timingSource;
        this.processingData = processingData;
        this.callbacks = callbacks;
        this.cancelled = false;
        this.kernelState = kernelState;
        this.cardData = cardData;
        this.terminalSession = terminalSession;
        this.timer = timer;
        // readerTimer adds up time only between startReaderTimer and stopReaderTimer calls, and
        // getExecutionTime subtracts its total.
        this.readerTimer = new NanoStopwatch();
    }

    @Override
    public final FeatureState currentFeatureState() {
        return cardData.getFeatureState();
    }

    @Override
    public final void executeWith(ActionCallback<KernelTransaction> callback, TransactionCallbacks callbacks) {
        // Every call builds a new runner and forwarder, so events from this run reach the
        // callbacks passed here rather than the stored ones. The forwarder also gets the same
        // timer that getExecutionTime subtracts.
        new ActionRunner<>(new StartAction(), callback, this, terminalSession, new CallbackForwarder(this, callbacks, timer)).run();
    }

    @Override
    public final void execute(ActionCallback<KernelTransaction> callback) {
        // Uses the callbacks given at construction, which are also the ones cancel reports to.
        executeWith(callback, getCallbacks());
    }

    @Override
    public final boolean isCardDataComplete() {
        return cardData.isComplete();
    }

    @Override
    public final boolean addCardRecord(CardRecord record) {
        return cardData.add(record);
    }

    @Override
    public final void resetReaderTimer() {
        readerTimer.reset();
    }

    @Override
    public final TimingSource getTimingSource() {
        return timingSource;
    }

    @Override
    public final ProcessingData getProcessingData() {
        return processingData;
    }

    @Override
    public final void stopReaderTimer() {
        readerTimer.stop();
    }

    @Override
    public final void stopTerminalSession() {
        terminalSession.shutdown();
    }

    @Override
    public final int cardDataCount() {
        return cardData.count();
    }

    @Override
    public final void setCardFeatures(CardFeatures cardFeatures) {
        cardData.setFeatures(cardFeatures);
    }

    @Override
    public final Tlv cardDataTlv() {
        return cardData.toTlv();
    }

    @Override
    public final void startReaderTimer() {
        readerTimer.start();
    }

    @Override
    public final void updateFeatureState(FeatureState featureState) {
        cardData.setFeatureState(featureState);
    }

    @Override
    public final KernelState getKernelState() {
        return kernelState;
    }

    @Override
    public final CardDataStore getCardDataStore() {
        return cardData;
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final TransactionCallbacks getCallbacks() {
        return callbacks;
    }

    @Override
    public final boolean needsCardData() {
        // Null options count as disabled. Card data is needed only when the options exist and are
        // enabled, the M flag is set and the store is still incomplete; if any of these fails the
        // result is false.
        CardDataOptions options = getProcessingData().h.c;
        boolean enabled = options != null ? options.enabled : false;
        boolean keepsCardData = getProcessingData().M;
        return enabled && keepsCardData && !getCardDataStore().isComplete();
    }

    @Override
    public final void resetCardData() {
        // Clearing depends on the same M flag that needsCardData checks, so while M is false the
        // store keeps its records.
        if (getProcessingData().M) {
            getCardDataStore().clear();
        }
    }

    @Override
    public final void cancel() {
        // Makes cancel idempotent: a second call neither shuts the session down again nor reports
        // a second outcome.
        if (cancelled) {
            return;
        }

        cancelled = true;
        // Shutdown and clearing happen before onComplete, so the handler already sees cleared
        // processing data when the END_APPLICATION outcome arrives.
        terminalSession.shutdown();
        clear();
        callbacks.onComplete(
                this,
                new TransactionOutcome(OutcomeType.END_APPLICATION)
        );
    }

    @Override
    public final void clear() {
        // Only processing data is cleared here; card data is reset separately through
        // resetCardData.
        processingData.clear();
    }

    @Override
    public final ReaderConfiguration getConfig() {
        return configuration;
    }

    @Override
    public final long getExecutionTime() {
        // Both stopwatch totals, truncated to whole milliseconds, are subtracted from the
        // connection time. For example, 900 ms of connection time minus 200 ms on timer and 150 ms
        // on readerTimer gives 550 ms.
        return timingSource.getTimings().getConnectionTime() - timer.getElapsedMillis() - readerTimer.getElapsedMillis();
    }

    @Override
    public final long getReaderTime() {
        // Starts from getExecutionTime, so the same subtractions apply before the timing source's
        // execution time is taken off: continuing the example, 550 ms minus 400 ms gives 150 ms.
        return getExecutionTime() - timingSource.getTimings().getExecutionTime();
    }

    @Override
    public final TransactionData getTransactionData() {
        return transactionData;
    }

}
