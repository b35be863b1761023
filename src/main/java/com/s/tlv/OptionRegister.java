/*
 * Three-byte capability register TLV: byte 0 holds card data input capability, byte 1 CVM
 * capability and byte 2 security capability. Each setter replaces its whole byte, and the queries
 * read single bits through isBitSet.
 */
package com.s.tlv;

public class OptionRegister extends RegisteredTlv {


    public OptionRegister(com.s.data.Bytes value) {
        super(TagRegistry.lookup(40755), value == null ? com.s.data.Bytes.allocate(3) : value);
    }

    public boolean supportsCda() {
        return this.value.isBitSet(2, 4);
    }

    /**
     * The five CVM queries read bits 8 down to 4 of byte 1, in the bit numbering isBitSet uses.
     */
    public boolean supportsPlaintextPin() {
        return this.value.isBitSet(1, 8);
    }

    public boolean supportsOnlineEncipheredPin() {
        return this.value.isBitSet(1, 7);
    }

    public boolean supportsSignature() {
        return this.value.isBitSet(1, 6);
    }

    public boolean supportsOfflineEncipheredPin() {
        return this.value.isBitSet(1, 5);
    }

    public boolean supportsNoCvm() {
        return this.value.isBitSet(1, 4);
    }

    public boolean supportsIcWithContacts() {
        return this.value.isBitSet(0, 6);
    }

    public void setSecurityCapability(byte capability) {
        this.value.setByte(2, capability);
    }

    public void setCvmCapability(byte capability) {
        this.value.setByte(1, capability);
    }

    public void setCardDataInputCapability(byte capability) {
        this.value.setByte(0, capability);
    }
}
