/*
 * Gives typed access to the CircularProgressIndicator in the
 * stripe_terminal_circular_progress_indicator layout, whose root must be a LinearLayout because
 * bind casts to it. inflate creates the layout as its own view, optionally adds it to parent, then
 * calls bind on that new view. As a result, getRoot returns the layout's root rather than the
 * parent.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import unnamed.ThrowHelpers;

/**
 * View binding for the stripe_terminal_circular_progress_indicator layout.
 */
public final class CircularProgressIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    private CircularProgressIndicatorBinding(@NonNull LinearLayout root,
                    @NonNull CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CircularProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                  boolean attachToParent) {
        // attachToRoot is false, so parent, which may be null, only supplies layout parameters;
        // attaching is done below, and only when attachToParent is true.
        View root = inflater.inflate(com.stripe.cots.R.layout.stripe_terminal_circular_progress_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircularProgressIndicatorBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // findChildViewById searches below view, so the indicator must sit under the root; on
            // failure, id names it in the error.
            id = com.stripe.cots.R.id.internal_progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(view, id);
            if (progressIndicator == null) {
                break missingId;
            }

            return new CircularProgressIndicatorBinding((LinearLayout) view, progressIndicator);
        }
        String missingId = view.getResources().getResourceName(id);
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
