/*
 * Builds the Hold Time Value TLV from its registry config and passes isConfigured to the
 * superclass.
 */
package com.s.tlv;

public class HoldTimeValue extends ConfiguredTlv {
    public HoldTimeValue(boolean isConfigured) {
        super(TagRegistry.lookup(0xFF000004), isConfigured);
    }
}
