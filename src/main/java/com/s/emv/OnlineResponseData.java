/*
 * Pairs each expected online response kind with its byte code, and fromCode maps a byte back by an
 * exact match over all constants.
 */
package com.s.emv;

/** Outcome parameter set, byte 3: the online response data expected. */
public enum OnlineResponseData {
    EMV_DATA(0x10),
    ANY(0x20),
    NA(0xF0);

    private final byte code;

    OnlineResponseData(int code) {
        // The cast keeps the low eight bits, so NA holds -16.
        this.code = (byte) code;
    }

    public byte code() {
        return code;
    }

    /** The value with this code, or null for an unknown code. */
    public static OnlineResponseData fromCode(byte code) {
        for (OnlineResponseData value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
