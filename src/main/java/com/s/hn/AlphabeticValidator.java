/*
 * Checks that an element's text fits the configured length range and, unless the value is empty,
 * contains only letters; otherwise it throws IllegalArgumentException naming the element.
 */
package com.s.hn;

import com.s.element.DataElement;

public class AlphabeticValidator extends LengthRangeValidator {

    public AlphabeticValidator(String lengthRangeValue) {
        super(lengthRangeValue);
    }

    @Override
    public void validate(DataElement data) {
        String text = data.getValue().toText();
        boolean allLetters = text.chars()
                .allMatch(Character::isLetter);
        // The length range is tested first; an empty value skips the letter test, so only the
        // range decides whether it passes.
        if (lengthRange.accepts(text.length()) && (data.getValue().isEmpty() || allLetters)) {
            return;
        }
        String errorMessage = "Data configured for " + data.getName() + " is incorrect. Data should strictly contain only alphabetic characters";
        throw new IllegalArgumentException(errorMessage);
    }
}
