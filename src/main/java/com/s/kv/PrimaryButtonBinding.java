/*
 * Gives typed access to the MaterialButton with id button in the stripe_terminal_primary_button
 * layout. inflate attaches the layout's views to the caller's parent and binds that parent, so the
 * parent is what getRoot returns. bind can also wrap a view tree built elsewhere.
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
 * View binding for the stripe_terminal_primary_button layout.
 */
public final class PrimaryButtonBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final MaterialButton button;

    private PrimaryButtonBinding(@NonNull View root,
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
    public static PrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        // A null parent is reported by name up front, since the layout would have nowhere to
        // attach and the binding would have no root.
        if (parent == null) {
            ThrowHelpers.failNullPointer("parent");
            return null;
        }
        inflater.inflate(R.layout.stripe_terminal_primary_button, parent);
        return bind(parent);
    }

    @NonNull
    public static PrimaryButtonBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The secondary, text and image button layouts use the same id button, so bind returns
            // the first match found among the children of view; on failure, the message names it.
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            return new PrimaryButtonBinding(view, button);
        }
        String missingId = view.getResources().getResourceName(id);
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
