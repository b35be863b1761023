/*
 * Builds the Message Hold Time TLV from its registry config and passes isConfigured to the
 * superclass.
 */
package com.s.tlv;

public class MessageHoldTime extends ConfiguredTlv {
    public MessageHoldTime(boolean isConfigured) {
        super(TagRegistry.lookup(0xFF000003), isConfigured);
    }
}
