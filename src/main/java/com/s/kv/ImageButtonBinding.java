/*
 * Gives typed access to the MaterialButton with id button in the stripe_terminal_image_button
 * layout. inflate attaches the layout's views to a non-null parent and then binds the parent. As a
 * result, getRoot returns the caller's container, not a fresh view.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import unnamed.ThrowHelpers;

/**
 * View binding for the stripe_terminal_image_button layout.
 */
public final class ImageButtonBinding implements ViewBinding {
    /**
     * Set to whatever view bind received; after inflate, it is the parent passed in.
     */
    @NonNull
    private final View root;

    @NonNull
    public final MaterialButton button;

    private ImageButtonBinding(@NonNull View root,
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
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            ThrowHelpers.failNullPointer("parent");
            return null;
        }
        // The two-argument inflate with a parent attaches the views to it, so the returned view is
        // not needed.
        inflater.inflate(com.stripe.cots.R.layout.stripe_terminal_image_button, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageButtonBinding bind(@NonNull View view) {
        int id;
        // A failed lookup breaks out to the error path with id still naming the button, skipping
        // construction.
        missingId: {
            id = com.stripe.cots.R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            return new ImageButtonBinding(view, button);
        }
        String missingId = view.getResources().getResourceName(id);
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
