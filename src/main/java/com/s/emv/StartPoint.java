/*
 * Pairs each restart point with its byte code, and fromCode maps a byte back by an exact match.
 */
package com.s.emv;

/** Outcome parameter set, byte 2: where a restart begins. */
public enum StartPoint {
    A(0x00),
    B(0x10),
    C(0x20),
    D(0x30),
    NA(0xF0);

    private final byte code;

    StartPoint(int code) {
        this.code = (byte) code;
    }

    public byte code() {
        return code;
    }

    /** The value with this code, or null for an unknown code. */
    public static StartPoint fromCode(byte code) {
        // A zero byte returns A, not null, because A's code is 0x00.
        for (StartPoint value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
