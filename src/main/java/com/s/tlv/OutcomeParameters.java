/*
 * Holds an eight-byte outcome parameter set as a TLV: byte 0 status, byte 1 start point, byte 2
 * online response data, byte 3 start detail, byte 4 a flag byte, byte 5 alternate interface
 * preference, byte 6 field-off request and byte 7 removal timeout. Enum getters decode their byte
 * through the type's fromCode, and setters write codes back in place. A null constructor argument
 * yields a fully initialised default set. A static counter separately caches the process uid.
 */
package com.s.tlv;

public class OutcomeParameters extends RegisteredTlv {
    /**
     * Written only by processUid and shared across all instances and threads, with no locking
     * around the read-modify-write.
     */
    public static int cachedUid;
    public static int uidCallCount;

    public OutcomeParameters(com.s.data.Bytes value) {
        super(TagRegistry.lookup(14647593), value == null ? com.s.data.Bytes.allocate(8) : value);
        // Replaces the zeroed buffer passed to super with an explicit zero buffer, then writes
        // each field's NA code. Byte 4 ends with only the discretionary-data bit set: receipt
        // stays zero from the hex string and the other flags are cleared.
        if (value == null) {
            this.value = com.s.data.Bytes.fromHex("0000000000000000");
            this.value.setByte(0, com.s.emv.OutcomeStatus.NA.code());
            this.value.setByte(1, com.s.emv.StartPoint.NA.code());
            this.value.setByte(2, com.s.emv.OnlineResponseData.NA.code());
            this.value.setByte(3, com.s.emv.StartDetail.NA.code());
            setDiscretionaryData(true);
            this.value.setByte(5, com.s.emv.AlternateInterface.NA.code());
            // -1 (0xFF) means no field-off request; getFieldOffRequest tests for exactly this
            // value.
            setFieldOffRequestByte((byte) -1);
            this.value.setByte(7, (byte) 0);
            this.value.setByte(2, com.s.emv.OnlineResponseData.NA.code());
            setUiRequestOnOutcome(false);
            setUiRequestOnRestart(false);
            setDataRecord(false);
        }
    }

    // Re-reads the process uid only once every 7843245 calls.
    public static int processUid() {
        int count = uidCallCount;
        int remainder = count % 7843245;
        uidCallCount = count + 1;
        // Call number 0 and every 7843245th call after it read Process.myUid; every other call
        // returns the cached value.
        if (remainder != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    /**
     * The five flag setters and their getters all share byte 4, using bits 8, 7, 6, 5 and 4 in
     * isBitSet's numbering.
     */
    public final void setUiRequestOnOutcome(boolean set) {
        value.setBit(4, 8, set);
    }

    public final void setUiRequestOnRestart(boolean set) {
        value.setBit(4, 7, set);
    }

    public final void setDataRecord(boolean set) {
        value.setBit(4, 6, set);
    }

    public final void setDiscretionaryData(boolean set) {
        value.setBit(4, 5, set);
    }

    public final void setReceiptStatus(boolean set) {
        value.setBit(4, 4, set);
    }

    public void setStatus(com.s.emv.OutcomeStatus status) {
        value.setByte(0, status.code());
    }

    public void setStart(com.s.emv.StartPoint start) {
        value.setByte(1, start.code());
    }

    public void setStartDetail(com.s.emv.StartDetail detail) {
        value.setByte(3, detail.code());
    }

    public void setFieldOffRequestByte(byte fieldOffRequest) {
        value.setByte(6, fieldOffRequest);
    }

    public com.s.emv.OutcomeStatus getStatus() {
        return com.s.emv.OutcomeStatus.fromCode(value.getByte(0));
    }

    public com.s.emv.StartPoint getStart() {
        return com.s.emv.StartPoint.fromCode(value.getByte(1));
    }

    public boolean isUiRequestOnOutcome() {
        return value.isBitSet(4, 8);
    }

    public boolean isUiRequestOnRestart() {
        return value.isBitSet(4, 7);
    }

    public boolean isDataRecord() {
        return value.isBitSet(4, 6);
    }

    public boolean isDiscretionaryData() {
        return value.isBitSet(4, 5);
    }

    public boolean isReceiptStatus() {
        return value.isBitSet(4, 4);
    }

    public com.s.emv.StartDetail getStartDetail() {
        return com.s.emv.StartDetail.fromCode(value.getByte(3));
    }

    public byte getFieldOffRequestByte() {
        return value.getByte(6);
    }

    public byte getRemovalTimeout() {
        return value.getByte(7);
    }

    public com.s.emv.OnlineResponseData getOnlineResponseData() {
        return com.s.emv.OnlineResponseData.fromCode(value.getByte(2));
    }

    /**
     * A byte of -1 is the no-request marker written by the default constructor, so it takes the
     * first branch.
     */
    public String getFieldOffRequest() {
        return getFieldOffRequestByte() == -1 ? "" : String.format("", getFieldOffRequestByte());
    }

    public com.s.emv.AlternateInterface getAlternateInterfacePreference() {
        return com.s.emv.AlternateInterface.fromCode(value.getByte(5));
    }

    /**
     * Builds a multi-line dump of every field. Start point and start detail are printed back to
     * back on one line, and the removal timeout is labelled in 100 ms units.
     */
    public String toString() {
        return "\n ========================= OUT Signal START ========================= \n" + "\n ========================= OutcomeParameterSet START ========================= \n" + "\n    OutcomeParameterSet:" + "\n    Status = " + getStatus().toString() + "\n    Start = " + getStart().toString() + getStartDetail().toString() + "\n    Online Response Data = " + getOnlineResponseData().toString() + "\n    UI Request on Outcome Status  = " + isUiRequestOnOutcome() + "\n    UI Request on Restart Status  = " + isUiRequestOnRestart() + "\n    Data Record Status   = " + isDataRecord() + "\n    Discretionary Data Status   = " + isDiscretionaryData() + "\n    Receipt Status    = " + isReceiptStatus() + "\n    Alternate Interface Preference     = " + getAlternateInterfacePreference().toString() + "\n    Field Off Request = " + getFieldOffRequest() + "\n    Removal Timeout (in 100ms units) = " + String.format("", Byte.valueOf(getRemovalTimeout())) + "\n    \n ========================= OutcomeParameterSet END ========================= \n";
    }
}
