package com.galvevik.carddata;

/**
 * One record of card data as the card returned it.
 */
public final class CardRecord {
    private final byte[] data;

    public CardRecord(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
