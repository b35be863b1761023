/*
 * Base for validators that check a value against a length range parsed once from a spec string.
 * Subclasses read minLength, maxLength and lengthRange in their validate methods.
 */
package com.s.hn;

public abstract class LengthRangeValidator implements Validator {

    protected int minLength;
    protected int maxLength;
    protected LengthRange lengthRange;

    public LengthRangeValidator(String lengthRangeValue) {
        this.minLength = LengthRangeParser.parseMin(lengthRangeValue);
        this.maxLength = LengthRangeParser.parseMax(lengthRangeValue);
        // A colon in the spec selects a variable range; any other spec gives a fixed range built
        // from the same parsed bounds.
        lengthRange = lengthRangeValue.contains(":") ?
                new VariableLengthRange(this.minLength, this.maxLength)
                : new FixedLengthRange(this.minLength, this.maxLength);
    }
}
