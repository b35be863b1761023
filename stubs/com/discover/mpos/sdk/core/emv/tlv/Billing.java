// Stand-in for the payment kernel SDK's tag enum (the SDK is not served by any registry); unrelated
// to any other Billing. Holds only the tags that the project uses; their numbers are this stand-in's
// own choice in the payment-system range 9F50-9F7F.
package com.discover.mpos.sdk.core.emv.tlv;

public enum Billing {
    CARD_FEATURE_DESCRIPTOR(0x9F, 0x70),
    CARD_FEATURE_VERSION_NUMBER(0x9F, 0x71);

    private final byte[] tag;

    Billing(int first, int second) {
        this.tag = new byte[]{(byte) first, (byte) second};
    }

    /** The tag's bytes. */
    public byte[] As() {
        return tag.clone();
    }
}
