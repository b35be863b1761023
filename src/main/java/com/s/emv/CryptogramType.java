/*
 * Holds each cryptogram type's byte code, and the cast stores ARQC's 0x80 as -128.
 */
package com.s.emv;

/** Application cryptogram type: the top two bits of the reference control byte. */
public enum CryptogramType {
    AAC(0x00),
    TC(0x40),
    ARQC(0x80);

    private final byte code;

    CryptogramType(int code) {
        this.code = (byte) code;
    }

    public byte code() {
        return code;
    }
}
