package com.s.callback;

/** A callback with no arguments. */
public interface Action {
    void apply();
}
