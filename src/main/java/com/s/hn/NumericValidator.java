/*
 * Validates a value read as hex nibbles. Each nibble must be a decimal digit, and the digit count
 * must fit the length range.
 */
package com.s.hn;

import com.s.element.DataElement;

public class NumericValidator extends LengthRangeValidator {

    public NumericValidator(String lengthRangeValue) {
        super(lengthRangeValue);
    }

    @Override
    public void validate(DataElement data) {
        String hex = data.getValue().toHexString();
        // an odd fixed length is stored with one leading '0' digit of padding
        if(maxLength%2 != 0 && minLength == maxLength && hex.charAt(0) == '0') {
            hex = hex.substring(1);
        }
        if(!(hex != null && hex.chars().allMatch(it -> it > 47 && it < 58) && lengthRange.accepts(hex.length()))) {
            String errorMessage = "Data configured for " + data.getName() + " is incorrect. Data should strictly contain only numeric characters";
            throw new IllegalArgumentException(errorMessage);
        }

    }
}
