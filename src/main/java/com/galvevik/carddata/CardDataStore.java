package com.galvevik.carddata;

import com.discover.mpos.sdk.core.emv.tlv.Tlv;
import com.galvevik.features.FeatureState;
import com.lorvatro.CardFeatures;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The card data of a transaction: the records read, up to the number expected, under one tag,
 * with the card's features and their state.
 */
public final class CardDataStore {
    private final byte[] tag;
    private final int expectedRecords;
    private final List<CardRecord> records = new ArrayList<>();
    private CardFeatures features;
    private FeatureState featureState;

    public CardDataStore(byte[] tag, int expectedRecords) {
        this.tag = tag;
        this.expectedRecords = expectedRecords;
    }

    /** Adds a record unless all expected records are there already. */
    public boolean add(CardRecord record) {
        if (isComplete()) {
            return false;
        }
        records.add(record);
        return true;
    }

    public int count() {
        return records.size();
    }

    public boolean isComplete() {
        return records.size() >= expectedRecords;
    }

    public void clear() {
        records.clear();
        features = null;
        featureState = null;
    }

    /** The records, in the order read, as the value of one TLV. */
    public Tlv toTlv() {
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        for (CardRecord record : records) {
            value.write(record.getData(), 0, record.getData().length);
        }
        Tlv tlv = new Tlv(tag);
        tlv.setContent(value.toByteArray());
        return tlv;
    }

    public void setFeatures(CardFeatures features) {
        this.features = features;
    }

    public FeatureState getFeatureState() {
        return featureState;
    }

    public void setFeatureState(FeatureState featureState) {
        this.featureState = featureState;
    }
}
