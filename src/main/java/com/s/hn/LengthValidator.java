/*
 * Checks only the length reported by the value against the configured range, and reports the
 * parsed bounds and the actual length when it fails.
 */
package com.s.hn;

import com.s.element.DataElement;

public class LengthValidator extends LengthRangeValidator {

    public LengthValidator(String lengthRangeValue) {
        super(lengthRangeValue);
    }

    @Override
    public void validate(DataElement data) {
    int length = data.getValue().length();
    // Acceptance is decided by lengthRange alone; minLength and maxLength are used here only to
    // build the message.
    if(lengthRange.accepts(length)) {
        return;
    }

        String errorMessage = "Data configured for " + data.getName() + " is incorrect. Expected length of the data must be between " + minLength + " and " + maxLength + " but received Length = " + length;
        throw new IllegalArgumentException(errorMessage);
    }
}
