/*
 * Pairs each outcome status with its byte code, and fromCode maps a byte back by scanning all
 * constants for an exact match.
 */
package com.s.emv;

/** Outcome parameter set, byte 1: the status. */
public enum OutcomeStatus {
    APPROVED(0x10),
    DECLINED(0x20),
    ONLINE_REQUEST(0x30),
    END_APPLICATION(0x40),
    SELECT_NEXT(0x50),
    TRY_ANOTHER_INTERFACE(0x60),
    TRY_AGAIN(0x70),
    NA(0xF0);

    private final byte code;

    OutcomeStatus(int code) {
        this.code = (byte) code;
    }

    public byte code() {
        return code;
    }

    /** The value with this code, or null for an unknown code. */
    public static OutcomeStatus fromCode(byte code) {
        // A linear scan over eight constants; a byte such as 0x35 matches none and returns null.
        for (OutcomeStatus value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
