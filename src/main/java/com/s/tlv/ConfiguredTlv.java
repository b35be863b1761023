/*
 * Stores a single boolean as a TLV value through Bytes.ofBoolean, under either a raw tag or a
 * TagConfig, and reads it back with asBoolean.
 */
package com.s.tlv;

public class ConfiguredTlv extends TlvObject {
    public ConfiguredTlv(int tag, boolean isConfigured) {
        super(tag, com.s.data.Bytes.ofBoolean(isConfigured));
    }

    public ConfiguredTlv(TagConfig config, boolean isConfigured) {
        super(config, com.s.data.Bytes.ofBoolean(isConfigured));
    }

    public boolean isConfigured() {
        return this.value.asBoolean();
    }
}
