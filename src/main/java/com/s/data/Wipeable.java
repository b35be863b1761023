package com.s.data;

/** Something that holds sensitive bytes and can clear them. */
public interface Wipeable {
    void wipe();
}
