/*
 * The six EMV constant names match what FormatNames returns, so valueOf on a known code's name
 * finds one.
 */
package com.s.tlv;

/** A tag's value format; Stripe is the SDK's own format of a tag with no EMV format. */
public enum ValueFormat {
    Stripe,
    ALPHABETIC,
    ALPHANUMERIC,
    ALPHANUMERIC_SPECIAL,
    BINARY,
    COMPRESSED_NUMERIC,
    NUMERIC
}
