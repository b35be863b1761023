/*
 * Gives validators an element's name, tag number, enclosing element and value to check.
 */
package com.s.element;

import com.s.value.DataValue;

/** A configured data element (com.s.tlv.TlvObject is one), as the validators read it. */
public interface DataElement {
    String getName();

    int getTag();

    DataElement getParent();

    DataValue getValue();
}
