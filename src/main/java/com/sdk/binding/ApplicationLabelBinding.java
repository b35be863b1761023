/*
 * Binds a ConstraintLayout holding a card icon and a text label. It looks up both children under
 * the given root and reports the missing view's resource name when either is absent. It is bound
 * on its own as well as nested inside AmountSelectionBinding.
 */
package com.sdk.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.ku.ThemedImageView;
import com.s.ku.ThemedTextView;
import com.stripe.cots.R;

import unnamed.ThrowHelpers;

public final class ApplicationLabelBinding implements ViewBinding {

    public final ThemedImageView cardIcon;

    private final ConstraintLayout layout;

    public final ThemedTextView label;

    private ApplicationLabelBinding(ConstraintLayout constraintLayout, ThemedImageView cardIcon, ThemedTextView label) {
        this.layout = constraintLayout;
        this.cardIcon = cardIcon;
        this.label = label;
    }

    public ConstraintLayout getRootView() {
        return this.layout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    public static ApplicationLabelBinding bind(View rootView) {
        // The icon is looked up first, so a layout missing both views reports card_icon.
        int id = R.id.card_icon;
        ThemedImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
        if (cardIcon != null) {
            id = R.id.label;
            ThemedTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                // The cast waits until both children exist, and the root must be a
                // ConstraintLayout.
                return new ApplicationLabelBinding((ConstraintLayout) rootView, cardIcon, label);
            }
        }
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
