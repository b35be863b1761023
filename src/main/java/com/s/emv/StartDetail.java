/*
 * Pairs each CVM outcome with its byte code, and fromCode maps a byte back by an exact match.
 */
package com.s.emv;

/** Outcome parameter set, byte 4 (the CVM byte). */
public enum StartDetail {
    NO_CVM(0x00),
    OBTAIN_SIGNATURE(0x10),
    ONLINE_PIN(0x20),
    CONFIRMATION_CODE_VERIFIED(0x30),
    NA(0xF0);

    private final byte code;

    StartDetail(int code) {
        this.code = (byte) code;
    }

    public byte code() {
        return code;
    }

    /** The value with this code, or null for an unknown code. */
    public static StartDetail fromCode(byte code) {
        // A zero byte returns NO_CVM rather than null, because NO_CVM's code is 0x00.
        for (StartDetail value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
