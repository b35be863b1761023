/*
 * Single-byte register TLV whose first byte carries a cryptogram type in its top two bits plus a
 * CDA request flag; it defaults to one zero byte.
 */
package com.s.tlv;

public class ControlRegister extends RegisteredTlv {

    public ControlRegister(com.s.data.Bytes value) {
        super(TagRegistry.lookup(14647572), value == null ? com.s.data.Bytes.allocate(1) : value);
    }

    public boolean isAac() {
        return getCryptogramTypeCode() == com.s.emv.CryptogramType.AAC.code();
    }

    public boolean isCdaSignatureRequested() {
        return this.value.isBitSet(0, 5);
    }

    public byte getCryptogramTypeCode() {
        // Masking with 192 (0xC0) keeps only bits 7 and 6, so 0x91 gives 0x80, which isAac
        // compares against the AAC code.
        return (byte) (this.value.getByte(0) & 192);
    }

    public void setCdaSignatureRequested(boolean requested) {
        this.value.setBit(0, 5, requested);
    }

    public void setTypeByte(byte type) {
        this.value.setByte(0, type);
    }
}
