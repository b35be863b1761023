/*
 * Gives typed access to the header_view TextView of the stripe_terminal_header layout. inflate
 * adds the layout's views to the caller's parent and binds that parent, so the parent becomes the
 * binding's root. bind wraps any view whose descendants include header_view.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ThrowHelpers;

/**
 * View binding for the stripe_terminal_header layout.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final TextView header;

    private HeaderBinding(@NonNull View root, @NonNull TextView header) {
        this.root = root;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
                                        @NonNull ViewGroup parent) {
        // A null parent is reported by name before inflation, since the layout is added to parent
        // and parent becomes the root.
        if (parent == null) {
            ThrowHelpers.failNullPointer("parent");
            return null;
        }
        inflater.inflate(com.stripe.cots.R.layout.stripe_terminal_header, parent);
        return bind(parent);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        int id;
        // Leaving this block means the lookup failed; id still holds header_view, which the
        // message turns into a resource name.
        missingId: {
            id = com.stripe.cots.R.id.header_view;
            TextView header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }

            return new HeaderBinding(view, header);
        }
        String missingId = view.getResources().getResourceName(id);
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
