/*
 * Combines validators: add appends one and returns the chain for fluent building, and validate
 * runs them in insertion order.
 */
package com.s.hn;

import com.s.element.DataElement;

import java.util.ArrayList;
import java.util.List;

public class ValidatorChain implements Validator {

    private final List<Validator> validators = new ArrayList<>();

    @Override
    public void validate(DataElement data) {
        // The first validator to throw stops the run, so later checks are skipped.
        validators.forEach(validator -> validator.validate(data));
    }

    public ValidatorChain add(Validator validator) {
        validators.add(validator);
        return this;
    }
}
