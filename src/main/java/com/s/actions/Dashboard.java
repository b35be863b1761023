package com.s.actions;

/** An action that applies something when run. */
public interface Dashboard {
    void apply();
}
