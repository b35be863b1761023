/*
 * Checks that an element's text fits the length range and, unless the value is empty, that every
 * char is a letter or digit; otherwise it throws IllegalArgumentException.
 */
package com.s.hn;

import com.s.element.DataElement;

public class AlphanumericValidator extends LengthRangeValidator {

    public AlphanumericValidator(String lengthRangeValue) {
        super(lengthRangeValue);
    }

    @Override
    public void validate(DataElement data) {
        String text = data.getValue().toText();
        boolean allLettersOrDigits = text.chars()
                .allMatch(Character::isLetterOrDigit);
        // Because of the ||, an empty value passes the character test, leaving only the range to
        // decide.
        if (lengthRange.accepts(text.length()) && (data.getValue().isEmpty() || allLettersOrDigits)) {
            return;
        }
        String errorMessage = "Data configured for " + data.getName() + " is incorrect. Data should strictly contain only alphanumeric characters";
        throw new IllegalArgumentException(errorMessage);
    }
}
