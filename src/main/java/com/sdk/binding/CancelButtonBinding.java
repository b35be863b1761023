/*
 * Binds a layout whose root view is itself the cancel button, so no child lookup is needed.
 * AmountSelectionBinding, CurrencyConversionBinding, PayWithListBinding and QrCodePaymentBinding
 * call bind on the view they find under cancel_button_include.
 */
package com.sdk.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.s.ku.ImageButtonView;

import unnamed.ThrowHelpers;

public final class CancelButtonBinding implements ViewBinding {

    private final ImageButtonView rootView;

    public final ImageButtonView button;

    private CancelButtonBinding(ImageButtonView rootView, ImageButtonView button) {
        this.rootView = rootView;
        this.button = button;
    }

    public ImageButtonView getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    /**
     * rootView must be an ImageButtonView or the cast fails. Both fields end up holding this same
     * view.
     */
    public static CancelButtonBinding bind(View rootView) {
        if (rootView != null) {
            ImageButtonView button = (ImageButtonView) rootView;
            return new CancelButtonBinding(button, button);
        }
        // A null root skips the cast and is reported by name through failNullPointer.
        ThrowHelpers.failNullPointer("rootView");
        return null;
    }
}
