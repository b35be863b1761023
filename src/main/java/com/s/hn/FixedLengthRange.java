/*
 * Checks a length for equality with a single stored bound.
 */
package com.s.hn;

/** Exactly one length: the maximum of the parsed bounds (both are the same for a fixed length). */
public class FixedLengthRange implements LengthRange {
    private final int length;

    public FixedLengthRange(int minLength, int maxLength) {
        // minLength is ignored, and for "8" both bounds parse to 8, so only length 8 passes.
        this.length = maxLength;
    }

    @Override
    public boolean accepts(int length) {
        return length == this.length;
    }
}
