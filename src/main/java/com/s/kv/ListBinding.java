/*
 * Gives typed access to the RecyclerView with id recycler_view in the stripe_terminal_list layout.
 * inflate attaches the layout to the caller's parent and then binds that parent, which becomes the
 * root returned by getRoot.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

import unnamed.ThrowHelpers;

/**
 * View binding for the stripe_terminal_list layout.
 */
public final class ListBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The check runs before inflation, so a null parent is reported by name and nothing is
        // inflated.
        if (parent == null) {
            ThrowHelpers.failNullPointer("parent");
            return null;
        }
        inflater.inflate(R.layout.stripe_terminal_list, parent);
        return bind(parent);
    }

    private ListBinding(@NonNull View root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ListBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // ViewBindings searches only below view, so recycler_view must be a descendant of it;
            // if it is absent, id names it in the error.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ListBinding(view, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
