/*
 * Gives typed access to the MaterialSwitch with id internal_switch in the stripe_terminal_switch
 * layout. inflate attaches the layout's views to the caller's parent and binds that parent, so
 * getRoot returns the parent container. bind can wrap a view tree inflated elsewhere, as long as
 * internal_switch lies below the given view.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.stripe.cots.R;

import unnamed.ThrowHelpers;

/**
 * View binding for the stripe_terminal_switch layout.
 */
public final class SwitchBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final MaterialSwitch materialSwitch;

    private SwitchBinding(@NonNull View root,
                          @NonNull MaterialSwitch materialSwitch) {
        this.root = root;
        this.materialSwitch = materialSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SwitchBinding inflate(@NonNull LayoutInflater inflater,
                                        @NonNull ViewGroup parent) {
        // The parent must be non-null because it both receives the inflated views and becomes the
        // root.
        if (parent == null) {
            ThrowHelpers.failNullPointer("parent");
            return null;
        }
        inflater.inflate(R.layout.stripe_terminal_switch, parent);
        return bind(parent);
    }

    @NonNull
    public static SwitchBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // If the lookup fails, id still holds internal_switch, which the error converts to a
            // resource name.
            id = R.id.internal_switch;
            MaterialSwitch materialSwitch = ViewBindings.findChildViewById(view, id);
            if (materialSwitch == null) {
                break missingId;
            }

            return new SwitchBinding(view, materialSwitch);
        }
        String missingId = view.getResources().getResourceName(id);
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
