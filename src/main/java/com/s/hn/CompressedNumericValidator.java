/*
 * Validates a value read as hex nibbles. Trailing F padding is stripped first; the remaining
 * nibbles must all be decimal digits, and their count must fit the length range.
 */
package com.s.hn;

import com.s.element.DataElement;

public class CompressedNumericValidator extends LengthRangeValidator {

    public CompressedNumericValidator(String lengthRangeValue) {
        super(lengthRangeValue);
    }

    @Override
    public void validate(DataElement data) {
        String hex = data.getValue().toHexString();
        // trailing 'F' nibbles are padding and are not counted
        final String digits = hex.replaceAll("F+$", "");
        // Codes 48–57 are '0' to '9'. For example, hex 1234FF strips to 1234, four digits, while
        // 12A4 fails on the A.
        boolean allDigits = digits.chars()
                .allMatch(it -> it > 47 && it < 58);
        if (!(allDigits && lengthRange.accepts(digits.length()))) {
            String errorMessage = "Data configured for " + data.getName() + " is incorrect. Data should strictly contain only compressed numeric characters";
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
