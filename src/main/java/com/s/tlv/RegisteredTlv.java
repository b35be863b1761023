/*
 * Passes a registered tag's config and value straight to TlvObject.
 */
package com.s.tlv;

/** A TLV object of a tag that TagRegistry knows. */
public class RegisteredTlv extends TlvObject {
    public RegisteredTlv(TagConfig config, com.s.data.Bytes value) {
        super(config, value);
    }
}
