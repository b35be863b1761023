package com.s.tlv;

public class OptionRegister extends RegisteredTlv {


    public OptionRegister(com.s.data.Bytes value) {
        super(TagRegistry.lookup(40755), value == null ? com.s.data.Bytes.allocate(3) : value);
    }

    public boolean isFlag24() {
        return this.value.isBitSet(2, 4);
    }

    public boolean isFlag18() {
        return this.value.isBitSet(1, 8);
    }

    public boolean isFlag17() {
        return this.value.isBitSet(1, 7);
    }

    public boolean isFlag16() {
        return this.value.isBitSet(1, 6);
    }

    public boolean isFlag15() {
        return this.value.isBitSet(1, 5);
    }

    public boolean isFlag14() {
        return this.value.isBitSet(1, 4);
    }

    public boolean isFlag06() {
        return this.value.isBitSet(0, 6);
    }

    public void setByteTwo(byte type) {
        this.value.setByte(2, type);
    }

    public void setByteOne(byte type) {
        this.value.setByte(1, type);
    }

    public void setByteZero(byte type) {
        this.value.setByte(0, type);
    }
}
