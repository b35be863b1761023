/*
 * Translates an EMV format code into the name of its ValueFormat constant, such as "cn" to
 * COMPRESSED_NUMERIC.
 */
package com.s.format;

/** Maps an EMV value format code to the name of its com.s.tlv.ValueFormat. */
public final class FormatNames {
    private FormatNames() {
    }

    public static String nameOf(String format) {
        // Matching is exact and case-sensitive: "AN" or any other unlisted code falls through
        // unchanged, and a null format throws NullPointerException from the string switch.
        switch (format) {
            case "a":
                return "ALPHABETIC";
            case "an":
                return "ALPHANUMERIC";
            case "ans":
                return "ALPHANUMERIC_SPECIAL";
            case "b":
                return "BINARY";
            case "cn":
                return "COMPRESSED_NUMERIC";
            case "n":
                return "NUMERIC";
            default:
                return format;
        }
    }
}
