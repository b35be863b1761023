/*
 * Requires the value's length to be an exact multiple of a fixed number, or throws
 * IllegalArgumentException.
 */
package com.s.hn;

import com.s.element.DataElement;

public class LengthMultipleValidator implements Validator {

    private final int multiple;

    public LengthMultipleValidator(int multiple) {
        this.multiple = multiple;
    }

    @Override
    public void validate(DataElement data) {
        int length = data.getValue().length();
        // With multiple 8, lengths 0, 8 and 16 pass while 12 throws; a multiple of 0 makes the
        // modulo throw ArithmeticException.
        if(length % multiple != 0 ) {
            String errorMessage = "Data configured for " + data.getName() + " is incorrect. Data should strictly be in multiple of " + multiple;
            throw new IllegalArgumentException(errorMessage);
        }

    }
}
