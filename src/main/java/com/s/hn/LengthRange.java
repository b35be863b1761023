/*
 * Answers whether a length is allowed, and both the fixed and the variable ranges implement it.
 */
package com.s.hn;

/** The lengths that a data element may have. */
public interface LengthRange {
    boolean accepts(int length);
}
