/*
 * Accepts a value only if its text is non-empty, its text length fits the range, and every raw
 * byte is in 0–127. Any other value throws IllegalArgumentException naming the element.
 */
package com.s.hn;

import com.s.element.DataElement;
import com.s.value.DataValue;

public class AlphanumericSpecialValidator extends LengthRangeValidator {

    public AlphanumericSpecialValidator(String lengthRangeValue) {
        super(lengthRangeValue);
    }

    @Override
    public void validate(DataElement data) {
        String text = data.getValue().toText();
        boolean invalidCharPresent = false;

        // Emptiness is rejected before the range check, so even a range that admits length zero
        // cannot pass an empty value.
        if (text.isEmpty()) {
            String errorMessage = "Data configured for " + data.getName() + " is incorrect. Data should not be empty.";
            throw new IllegalArgumentException(errorMessage);
        }

        if (lengthRange.accepts(text.length())) {

            DataValue buffer = data.getValue();
            for (int i = 0; i < buffer.length(); i++) {
                // Masking with 0xFF turns a signed byte into 0–255, so a byte of -56 becomes 200
                // and fails; the scan stops at the first such byte.
                if ((buffer.byteAt(i) & 0xFF) > 127) {   // byte -> int
                    invalidCharPresent = true;
                    break;
                }
            }

            if (invalidCharPresent) {
                String errorMessage = "Data configured for " + data.getName() + " is incorrect. Data should strictly contain only alphanumeric and special characters";
                throw new IllegalArgumentException(errorMessage);
            }

        } else {

            // A length outside the range gets the same character-set message as a bad byte.
            String errorMessage = "Data configured for " + data.getName() + " is incorrect. Data should strictly contain only alphanumeric and special characters";
            throw new IllegalArgumentException(errorMessage);

        }
    }
}
