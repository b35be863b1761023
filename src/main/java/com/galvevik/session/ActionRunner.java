package com.galvevik.session;

import com.galvevik.terminal.TerminalSession;
import com.galvevik.transaction.KernelListener;
import com.galvevik.transaction.KernelTransaction;

/**
 * Runs an action of a transaction on the card session, then tells the callback.
 */
public final class ActionRunner<T extends KernelTransaction> implements Runnable {
    private final StartAction action;
    private final ActionCallback<T> callback;
    private final T transaction;
    private final TerminalSession session;
    private final KernelListener listener;

    public ActionRunner(StartAction action, ActionCallback<T> callback, T transaction, TerminalSession session, KernelListener listener) {
        this.action = action;
        this.callback = callback;
        this.transaction = transaction;
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void run() {
        action.run(transaction, session, listener);
        callback.onFinished(transaction);
    }
}
