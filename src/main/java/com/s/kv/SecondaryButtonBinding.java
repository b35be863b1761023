/*
 * Gives typed access to the MaterialButton with id button in the stripe_terminal_secondary_button
 * layout. inflate adds the layout's views to a non-null parent and then binds that parent, making
 * it the binding's root. bind on its own wraps any view whose descendants include a view with that
 * id.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.stripe.cots.R;

import unnamed.ThrowHelpers;

/**
 * View binding for the stripe_terminal_secondary_button layout.
 */
public final class SecondaryButtonBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final MaterialButton button;

    private SecondaryButtonBinding(@NonNull View root,
                     @NonNull MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
                                   @NonNull ViewGroup parent) {
        if (parent == null) {
            ThrowHelpers.failNullPointer("parent");
            return null;
        }
        // With a parent supplied, inflate attaches the views to it, so the returned view is not
        // needed.
        inflater.inflate(R.layout.stripe_terminal_secondary_button, parent);
        return bind(parent);
    }

    @NonNull
    public static SecondaryButtonBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Because several button layouts share the id button, a parent holding more than one
            // of them yields the first match among its children.
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            return new SecondaryButtonBinding(view, button);
        }
        String missingId = view.getResources().getResourceName(id);
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
