/*
 * value() always returns null, so every filled argument is null.
 */
package com.s.tlv;

/** The filler passed for the unused arguments of com.s.data.Bytes.dispatch. */
public final class Defaults {
    private Defaults() {
    }

    public static Object value() {
        return null;
    }
}
