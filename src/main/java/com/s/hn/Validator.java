/*
 * Runs one check per element, and a failure shows as an unchecked exception, not a return value.
 */
package com.s.hn;

import com.s.element.DataElement;

/** Checks a configured data element; throws IllegalArgumentException when it is wrong. */
public interface Validator {
    void validate(DataElement data);
}
