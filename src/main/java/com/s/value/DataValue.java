/*
 * Gives validators a value as text, as hex, as a length and as single bytes.
 */
package com.s.value;

/** The value of a data element, as the validators read it. */
public interface DataValue {
    String toText();

    /** Upper-case hex digits. */
    String toHexString();

    int length();

    boolean isEmpty();

    byte byteAt(int index);
}
