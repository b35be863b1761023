package com.galvevik.session;

import com.discover.mpos.sdk.transaction.outcome.OutcomeType;
import com.discover.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.discover.mpos.sdk.transaction.outcome.UiRequest;
import com.galvevik.carddata.CardRecord;
import com.galvevik.terminal.TerminalSession;
import com.galvevik.transaction.KernelListener;
import com.galvevik.transaction.KernelTransaction;

/**
 * Starts a transaction: asks for the card, reads the card data that the transaction needs and
 * reports the outcome. A cancelled transaction has completed already and reports nothing more.
 */
public final class StartAction {
    public void run(KernelTransaction transaction, TerminalSession session, KernelListener listener) {
        listener.handleUiRequest(new UiRequest(UiRequest.Message.PRESENT_CARD));
        if (transaction.isCancelled()) {
            return;
        }
        transaction.resetReaderTimer();
        transaction.startReaderTimer();
        CardRecord record;
        while (transaction.needsCardData() && (record = session.readRecord()) != null) {
            transaction.addCardRecord(record);
        }
        transaction.stopReaderTimer();
        if (transaction.isCancelled()) {
            return;
        }
        listener.handleOutcome(new TransactionOutcome(transaction.needsCardData() ? OutcomeType.TRY_AGAIN : OutcomeType.ONLINE_REQUEST));
    }
}
