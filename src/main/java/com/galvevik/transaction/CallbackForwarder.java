/*
 * Turns kernel listener events into TransactionCallbacks calls. It attaches the owning transaction
 * to every outcome, UI request and CA key lookup, so the receiver can tell which transaction
 * raised each event.
 */
package com.galvevik.transaction;

import com.discover.mpos.sdk.data.external.TerminalCAPublicKey;
import com.discover.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.discover.mpos.sdk.transaction.outcome.UiRequest;
import com.galvevik.timing.Stopwatch;

public final class CallbackForwarder implements KernelListener {
    private final KernelTransaction transaction;
    private final TransactionCallbacks callbacks;
    private final Stopwatch timer;

    public CallbackForwarder(KernelTransaction transaction, TransactionCallbacks callbacks, Stopwatch timer) {
        this.transaction = transaction;
        this.callbacks = callbacks;
        this.timer = timer;
    }

    @Override
    public final void handleOutcome(TransactionOutcome transactionOutcome) {
        callbacks.onComplete(
                transaction,
                transactionOutcome
        );
    }

    @Override
    public final void handleUiRequest(UiRequest uiRequest) {
        callbacks.onUiRequest(
                transaction,
                uiRequest
        );
    }

    @Override
    public final TerminalCAPublicKey findCaKey(String rid, String index) {
        // Whatever the callbacks return, including null, goes back to the kernel unchanged.
        return callbacks.requestCaKey(
                transaction,
                rid,
                index
        );
    }
}
