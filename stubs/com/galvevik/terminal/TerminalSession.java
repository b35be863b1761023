// Plain stand-in for the payment kernel's contactless session with the card (a device, not
// rebuilt): the card in the field is given as the records that it answers with, one a read, until
// it has none left or the session is shut down.
package com.galvevik.terminal;

import com.galvevik.carddata.CardRecord;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public final class TerminalSession {
    private final Deque<CardRecord> card;
    private boolean open = true;

    public TerminalSession(CardRecord... card) {
        this.card = new ArrayDeque<>(Arrays.asList(card));
    }

    /** The card's next record, or null when the card has none left or the session is shut down. */
    public CardRecord readRecord() {
        return open ? card.poll() : null;
    }

    public void shutdown() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }
}
