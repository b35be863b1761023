/*
 * Binds a section header for non-card payment methods, a ConstraintLayout with one text view.
 * inflate creates it from its layout, optionally attaches it to parent, and passes the new root to
 * bind. bind finds the text view and reports its id if it is absent.
 */
package com.sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.ku.ThemedTextView;
import com.stripe.cots.R;

import unnamed.ThrowHelpers;

public final class PaymentMethodSectionHeaderBinding implements ViewBinding {

    public final ThemedTextView header;

    private final ConstraintLayout layout;

    private PaymentMethodSectionHeaderBinding(ConstraintLayout constraintLayout, ThemedTextView header) {
        this.layout = constraintLayout;
        this.header = header;
    }

    public ConstraintLayout getRootView() {
        return this.layout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    public static PaymentMethodSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The header layout is inflated detached, so the result is its ConstraintLayout root, and
        // parent only supplies layout params here.
        View root = inflater.inflate(R.layout.stripe_terminal_non_card_payment_method_section_header, parent, false);
        // addView is called on parent, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentMethodSectionHeaderBinding bind(View rootView) {
        int id = R.id.header_content;
        ThemedTextView header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            return new PaymentMethodSectionHeaderBinding((ConstraintLayout) rootView, header);
        }
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
