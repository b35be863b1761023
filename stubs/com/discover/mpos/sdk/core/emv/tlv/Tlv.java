// Stand-in for the payment kernel SDK's TLV data object (the SDK is not served by any registry):
// a tag with a value that can be copied, printed as hex and wiped. Called members only.
package com.discover.mpos.sdk.core.emv.tlv;

import java.util.Arrays;

public class Tlv {
    private final byte[] tag;
    private byte[] content;

    public Tlv(byte[] tag) {
        this.tag = tag.clone();
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public Tlv copy() {
        Tlv copy = new Tlv(tag);
        copy.content = content != null ? content.clone() : null;
        return copy;
    }

    /** Wipes the value's bytes and drops it. */
    public void clear() {
        if (content != null) {
            Arrays.fill(content, (byte) 0);
        }
        content = null;
    }

    /** Tag, BER length and value, in upper-case hex. */
    public String toHexString() {
        int length = content != null ? content.length : 0;
        StringBuilder hex = new StringBuilder();
        append(hex, tag);
        if (length > 0xFF) {
            append(hex, new byte[]{(byte) 0x82, (byte) (length >> 8), (byte) length});
        } else if (length > 0x7F) {
            append(hex, new byte[]{(byte) 0x81, (byte) length});
        } else {
            append(hex, new byte[]{(byte) length});
        }
        if (content != null) {
            append(hex, content);
        }
        return hex.toString();
    }

    private static void append(StringBuilder hex, byte[] bytes) {
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Tlv && Arrays.equals(tag, ((Tlv) other).tag) && Arrays.equals(content, ((Tlv) other).content);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(tag) + Arrays.hashCode(content);
    }

    @Override
    public String toString() {
        return toHexString();
    }
}
