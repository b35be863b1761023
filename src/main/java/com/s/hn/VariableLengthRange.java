/*
 * Checks a length against two stored bounds.
 */
package com.s.hn;

/** Any length from the minimum to the maximum, both included. */
public class VariableLengthRange implements LengthRange {
    private final int minLength;
    private final int maxLength;

    public VariableLengthRange(int minLength, int maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public boolean accepts(int length) {
        // For "1:16", lengths 1 and 16 pass and 0 or 17 fail, and a minimum above the maximum
        // accepts nothing.
        return length >= minLength && length <= maxLength;
    }
}
