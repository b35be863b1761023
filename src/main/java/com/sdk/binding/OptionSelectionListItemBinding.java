/*
 * Binds one option row, a FrameLayout wrapping a single MaterialButton. inflate builds the row
 * from its layout without attaching it, optionally adds it to parent, and then binds it. bind
 * alone works on an existing row.
 */
package com.sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.stripe.cots.R;

import unnamed.ThrowHelpers;

public final class OptionSelectionListItemBinding implements ViewBinding {

    private final FrameLayout layout;

    public final MaterialButton itemButton;

    private OptionSelectionListItemBinding(FrameLayout frameLayout, MaterialButton itemButton) {
        this.layout = frameLayout;
        this.itemButton = itemButton;
    }

    public FrameLayout getRootView() {
        return this.layout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    public static OptionSelectionListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the row's own FrameLayout, which the cast
        // in bind expects. With attachToParent true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.stripe_terminal_option_selection_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OptionSelectionListItemBinding bind(View rootView) {
        int id = R.id.item_button;
        MaterialButton itemButton = ViewBindings.findChildViewById(rootView, id);
        if (itemButton != null) {
            // A root that is not a FrameLayout fails at this cast once the button has been found.
            return new OptionSelectionListItemBinding((FrameLayout) rootView, itemButton);
        }
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
