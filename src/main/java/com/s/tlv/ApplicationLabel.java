/*
 * Wraps a TLV object registered under lookup(80); when no value is given, it fills the value with
 * sixteen elements from CharSupplier(5), joined and converted to bytes with the platform default
 * charset.
 */
package com.s.tlv;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import unnamed.CharSupplier;

public class ApplicationLabel extends TlvObject {
    public ApplicationLabel(com.s.data.Bytes value, TlvObject holderTemplate) {
        super(TagRegistry.lookup(80), value == null ? com.s.data.Bytes.wrap(Stream.generate(new CharSupplier(5)).limit(16L).collect(Collectors.joining()).getBytes()) : value);
    }

    private static String defaultValue() {
        return "0";
    }

    public static String getDefaultValue() {
        return defaultValue();
    }
}
