package com.galvevik.session;

/**
 * Told when an action has run to its end on its target.
 */
public interface ActionCallback<T> {
    void onFinished(T target);
}
