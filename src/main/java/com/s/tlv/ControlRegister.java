package com.s.tlv;

public class ControlRegister extends RegisteredTlv {

    public ControlRegister(com.s.data.Bytes value) {
        super(TagRegistry.lookup(14647572), value == null ? com.s.data.Bytes.allocate(1) : value);
    }

    public boolean isAac() {
        return getTypeMask() == com.s.emv.CryptogramType.AAC.code();
    }

    public boolean isFlag05() {
        return this.value.isBitSet(0, 5);
    }

    public byte getTypeMask() {
        return (byte) (this.value.getByte(0) & 192);
    }

    public void setFlag05(boolean flag) {
        this.value.setBit(0, 5, flag);
    }

    public void setTypeByte(byte type) {
        this.value.setByte(0, type);
    }
}
