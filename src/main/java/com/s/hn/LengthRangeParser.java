/*
 * Splits a length-range string at its first colon into trimmed integer bounds.
 */
package com.s.hn;

/** Reads a length-range value: a fixed length such as "8", or a variable range "min:max" such as "1:16". */
public final class LengthRangeParser {
    private LengthRangeParser() {
    }

    public static int parseMin(String lengthRangeValue) {
        int colon = lengthRangeValue.indexOf(':');
        return Integer.parseInt((colon < 0 ? lengthRangeValue : lengthRangeValue.substring(0, colon)).trim());
    }

    public static int parseMax(String lengthRangeValue) {
        int colon = lengthRangeValue.indexOf(':');
        // Without a colon, indexOf gives -1, so substring(0) is the whole text and "8" yields 8
        // here too.
        return Integer.parseInt(lengthRangeValue.substring(colon + 1).trim());
    }
}
