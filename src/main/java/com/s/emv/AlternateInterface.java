/*
 * Pairs each alternate interface preference with its byte code, and fromCode maps a byte back by
 * an exact match.
 */
package com.s.emv;

/** Outcome parameter set, byte 6: the alternate interface preference. */
public enum AlternateInterface {
    CONTACT_CHIP(0x10),
    MAGSTRIPE(0x20),
    NA(0xF0);

    private final byte code;

    AlternateInterface(int code) {
        // Casting keeps the low eight bits, so 0xF0 is stored as -16.
        this.code = (byte) code;
    }

    public byte code() {
        return code;
    }

    /** The value with this code, or null for an unknown code. */
    public static AlternateInterface fromCode(byte code) {
        for (AlternateInterface value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
