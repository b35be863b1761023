/*
 * Gives typed access to the ImageView with id internal_image_view in the
 * stripe_terminal_image_view layout. inflate puts the layout's views into the caller's parent and
 * binds that parent, so the parent is the root. bind alone works on any view whose descendants
 * include that id.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ThrowHelpers;

/**
 * View binding for the stripe_terminal_image_view layout.
 */
public final class ImageViewBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final ImageView imageView;

    private ImageViewBinding(@NonNull View root,
                    @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            ThrowHelpers.failNullPointer("parent");
            return null;
        }
        // The returned view is ignored because, with a parent given, the views are already
        // attached to it and bind searches there.
        inflater.inflate(com.stripe.cots.R.layout.stripe_terminal_image_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageViewBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // On a failed lookup, id keeps this value, so the error message names
            // internal_image_view.
            id = com.stripe.cots.R.id.internal_image_view;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            return new ImageViewBinding(view, imageView);
        }
        String missingId = view.getResources().getResourceName(id);
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
