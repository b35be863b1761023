package com.sdk.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.components.ThemeLayout;
import com.s.ku.ThemedImageView;
import com.s.ku.ThemedTextView;
import com.stripe.cots.R;

import unnamed.ThrowHelpers;

/**
 * Binding whose root is a ThemeLayout. rootView and view always hold that same object.
 */
public final class NonCardPaymentsHeaderBinding implements ViewBinding {

    public final ThemedTextView header;

    public final ThemedImageView icon;

    private final ThemeLayout rootView;

    public final ThemeLayout view;

    public ThemeLayout getRootView() {
        return this.rootView;
    }

    private NonCardPaymentsHeaderBinding(ThemeLayout rootView, ThemedTextView header, ThemedImageView icon, ThemeLayout view) {
        this.rootView = rootView;
        this.header = header;
        this.icon = icon;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    /**
     * Children are searched below rootView, which must itself be a ThemeLayout for the cast. The
     * header is checked before the icon, so a layout missing both reports the header id.
     */
    public static NonCardPaymentsHeaderBinding bind(View rootView) {
        int id = R.id.header_non_card_payments;
        ThemedTextView header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.icon_non_card_payments;
            ThemedImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                ThemeLayout headerLayout = (ThemeLayout) rootView;
                return new NonCardPaymentsHeaderBinding(headerLayout, header, icon, headerLayout);
            }
        }
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
