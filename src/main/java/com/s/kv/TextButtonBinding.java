/*
 * Gives typed access to the MaterialButton with id button in the stripe_terminal_text_button
 * layout. inflate attaches the layout's views to the caller's parent and then binds that parent,
 * so the parent is the root. bind alone accepts any view with a descendant whose id is button.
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
 * View binding for the stripe_terminal_text_button layout.
 */
public final class TextButtonBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final MaterialButton button;

    private TextButtonBinding(@NonNull View root,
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
    public static TextButtonBinding inflate(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // A null parent is reported by name before any inflation happens.
        if (parent == null) {
            ThrowHelpers.failNullPointer("parent");
            return null;
        }
        // The two-argument form attaches the views to parent, so bind runs on parent rather than
        // on the return value.
        inflater.inflate(R.layout.stripe_terminal_text_button, parent);
        return bind(parent);
    }

    @NonNull
    public static TextButtonBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // On a failed lookup, id still holds button, so the message names that resource.
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            return new TextButtonBinding(view, button);
        }
        String missingId = view.getResources().getResourceName(id);
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
