/*
 * Rejects an element whose parent's tag is not in the supplied list of allowed ids, throwing
 * IllegalArgumentException.
 */
package com.s.hn;

import com.s.element.DataElement;

import java.util.List;

public class EnclosingTemplateValidator implements Validator {

    private final List<Integer> allowedIds;

    public EnclosingTemplateValidator(List<Integer> allowedIds) {
        this.allowedIds = allowedIds;
    }

    @Override
    public void validate(DataElement data) {
        // An element with no parent always passes, so top-level elements need no entry in the
        // list.
        if(data.getParent() != null && !allowedIds.contains(data.getParent().getTag())) {
            String errorMessage = "Incorrect Enclosing Parent Template";
            throw new IllegalArgumentException(errorMessage);
        }

    }
}
