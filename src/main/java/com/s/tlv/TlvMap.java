/*
 * Keeps at most one TlvObject per tag in a HashMap. Entries are built through TlvFactory or added
 * as ready objects, and the map supports merging, shallow copying, wiping and a concatenated text
 * dump. A later put for the same tag replaces the earlier entry.
 */
package com.s.tlv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TlvMap implements com.s.data.Wipeable {
    private final Map<Integer, TlvObject> tlvs = new HashMap<>();

    public void clear() {
        this.tlvs.clear();
    }

    public void put(TlvObject tlv) {
        this.tlvs.put(tlv.getTag(), tlv);
    }

    public void putBytes(int key, byte[] value) {
        this.tlvs.put(key, TlvFactory.createTlv(key, value));
    }

    public void putValue(int key, com.s.data.Bytes value) {
        this.tlvs.put(key, TlvFactory.createTlv(key, value.toByteArray()));
    }

    public boolean containsTag(int tagValue) {
        return this.tlvs.containsKey(tagValue);
    }

    public List<Integer> keys() {
        return new ArrayList<>(this.tlvs.keySet());
    }

    public void putEmpty(int key) {
        this.tlvs.put(key, TlvFactory.createEmpty(key));
    }

    public void putConfigured(int tag, boolean isConfigured) {
        this.tlvs.put(tag, TlvFactory.createConfigured(tag, isConfigured));
    }

    /**
     * Entries from input overwrite same-tag entries here, and the TlvObject instances are shared
     * rather than duplicated.
     */
    public void putAll(TlvMap input) {
        for (Map.Entry<Integer, TlvObject> inputEntry : input.tlvs.entrySet()) {
            this.tlvs.put(inputEntry.getKey(), inputEntry.getValue());
        }
    }

    public TlvObject get(int id) {
        return this.tlvs.get(id);
    }

    /**
     * Both maps hold the same TlvObject references, so wiping the entries of either map also wipes
     * the other's.
     */
    public TlvMap copy() {
        TlvMap tlvMap = new TlvMap();
        for (Map.Entry<Integer, TlvObject> entry : this.tlvs.entrySet()) {
            tlvMap.tlvs.put(entry.getKey(), entry.getValue());
        }
        return tlvMap;
    }

    @Override
    public void wipe() {
        // Wipes each object's contents but keeps the entries, so get still returns the wiped
        // objects.
        for (TlvObject tlv : this.tlvs.values()) {
            com.s.data.Wiper.wipe(tlv);
        }
    }

    /**
     * Entries follow HashMap iteration order and are joined with no separator.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        this.tlvs.keySet().forEach((tag) -> {
            appendEntry(sb, tag);
        });
        return sb.toString();
    }

    private void appendEntry(StringBuilder sb, Integer tag) {
        sb.append(this.tlvs.get(tag).toString());
    }
}
