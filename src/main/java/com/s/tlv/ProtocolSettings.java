/*
 * Two-byte register TLV that is zero-filled by default. A static counter caches an integer from
 * IntLookup.resolve and refreshes it on the first call and on every 5356344th call after that.
 */
package com.s.tlv;

import unnamed.IntLookup;

public class ProtocolSettings extends RegisteredTlv {
    public static int cachedValue;
    public static int callCount;

    public ProtocolSettings(com.s.data.Bytes value) {
        super(TagRegistry.lookup(14647604), value == null ? com.s.data.Bytes.allocate(2) : value);
    }

    // Refreshes the looked-up value only once every 5356344 calls.
    public static int currentValue() {
        int count = callCount;
        int remainder = count % 5356344;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = IntLookup.resolve(2071748520);
    }
}
