package com.sdk.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.sdk.widget.ThemedButton;

import unnamed.ThrowHelpers;

/**
 * Binding for a layout whose root is the cancel button itself, so nothing is looked up below it.
 */
public final class CancelButtonBinding implements ViewBinding {

    private final ThemedButton rootView;

    public final ThemedButton button;

    private CancelButtonBinding(ThemedButton rootView, ThemedButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    public ThemedButton getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    /**
     * rootView must be a ThemedButton or the cast fails. Both fields end up holding this same
     * view.
     */
    public static CancelButtonBinding bind(View rootView) {
        if (rootView != null) {
            ThemedButton button = (ThemedButton) rootView;
            return new CancelButtonBinding(button, button);
        }
        ThrowHelpers.throwNullPointer("rootView");
        return null;
    }
}
