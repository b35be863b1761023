/*
 * Gives typed access to the body TextView of the stripe_terminal_body layout. inflate adds the
 * layout to a caller's parent and then binds that parent, so the binding's root is the parent
 * itself. bind can also wrap a view tree inflated elsewhere.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

import unnamed.ThrowHelpers;

/**
 * View binding for the stripe_terminal_body layout.
 */
public final class BodyBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final TextView body;

    private BodyBinding(@NonNull View root,
                      @NonNull TextView body) {
        this.root = root;
        this.body = body;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BodyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            ThrowHelpers.failNullPointer("parent");
            return null;
        }
        // Inflating into a non-null parent attaches the new views to it, so the lookup runs on
        // parent rather than on the returned view.
        inflater.inflate(R.layout.stripe_terminal_body, parent);
        return bind(parent);
    }

    @NonNull
    public static BodyBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // If the lookup fails, id still holds this id, so the error below names the missing
            // view.
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(view, id);
            if (body == null) {
                break missingId;
            }

            return new BodyBinding(view, body);
        }
        String missingId = view.getResources().getResourceName(id);
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
