/*
 * Binds a layout whose only required view is a RecyclerView for a list of options, with the
 * inflated views placed straight into a caller-supplied parent. Because of that, the binding's
 * root is the parent itself, not a view created from the layout.
 */
package com.sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

import unnamed.ThrowHelpers;

public final class OptionSelectionListBinding implements ViewBinding {

    public final RecyclerView selectionList;

    /**
     * Typed as View because it is whatever view bind was given, which inflate makes the parent.
     */
    private final View rootView;

    private OptionSelectionListBinding(View rootView, RecyclerView selectionList) {
        this.rootView = rootView;
        this.selectionList = selectionList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static OptionSelectionListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // With a non-null root, this two-argument inflate attaches the inflated views to
            // parent. Its return value is ignored, and bind then searches parent's children for
            // the list.
            inflater.inflate(R.layout.stripe_terminal_option_selection_list_layout, parent);
            return bind(parent);
        }
        ThrowHelpers.failNullPointer("parent");
        return null;
    }

    public static OptionSelectionListBinding bind(View rootView) {
        int id = R.id.selection_list;
        RecyclerView selectionList = ViewBindings.findChildViewById(rootView, id);
        if (selectionList != null) {
            return new OptionSelectionListBinding(rootView, selectionList);
        }
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
