package com.galvevik.transaction;

import com.discover.mpos.sdk.data.external.TerminalCAPublicKey;
import com.discover.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.discover.mpos.sdk.transaction.outcome.UiRequest;

/**
 * What the kernel's actions report while a transaction runs.
 */
public interface KernelListener {
    void handleOutcome(TransactionOutcome transactionOutcome);

    void handleUiRequest(UiRequest uiRequest);

    TerminalCAPublicKey findCaKey(String rid, String index);
}
