/*
 * Wraps an inflated amount-selection layout whose root is a FrameLayout and holds typed references
 * to its children. bind looks up each required child under that root in a fixed order. It hands
 * the included application label and cancel button views to ApplicationLabelBinding.bind and
 * CancelButtonBinding.bind. It builds the binding only once all six children are found. The
 * binding keeps no state beyond these references, and getRoot returns the same FrameLayout that
 * bind was given.
 */
package com.sdk.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.view.SelectionsView;
import com.s.ku.ThemedTextView;
import com.stripe.cots.R;

import unnamed.ThrowHelpers;

public final class AmountSelectionBinding implements ViewBinding {

    public final ThemedTextView amount;

    public final ApplicationLabelBinding applicationLabel;

    public final CancelButtonBinding cancelButtonInclude;

    public final ConstraintLayout container;

    public final ThemedTextView header;

    /**
     * This is the root passed to bind. It stays private and is exposed with its concrete type
     * through getRootView and as a plain View through getRoot.
     */
    private final FrameLayout layout;

    public final SelectionsView selections;

    private AmountSelectionBinding(FrameLayout frameLayout, ThemedTextView amount, ApplicationLabelBinding applicationLabel, CancelButtonBinding cancelButtonInclude, ConstraintLayout container, ThemedTextView header, SelectionsView selections) {
        this.layout = frameLayout;
        this.amount = amount;
        this.applicationLabel = applicationLabel;
        this.cancelButtonInclude = cancelButtonInclude;
        this.container = container;
        this.header = header;
        this.selections = selections;
    }

    public FrameLayout getRootView() {
        return this.layout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    public static AmountSelectionBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so if the chain stops, the message
        // below names the first missing view. For example, if amount is found but
        // application_label is not, the message reports the application_label resource.
        int id = R.id.amount;
        ThemedTextView amount = ViewBindings.findChildViewById(rootView, id);
        if (amount != null) {
            id = R.id.application_label;
            View applicationLabelView = ViewBindings.findChildViewById(rootView, id);
            if (applicationLabelView != null) {
                // The nested bind searches only the label view's own subtree, and a card icon or
                // label missing there is reported by ApplicationLabelBinding.bind with that
                // child's id.
                ApplicationLabelBinding applicationLabel = ApplicationLabelBinding.bind(applicationLabelView);
                id = R.id.cancel_button_include;
                View cancelButtonView = ViewBindings.findChildViewById(rootView, id);
                if (cancelButtonView != null) {
                    CancelButtonBinding cancelButtonInclude = CancelButtonBinding.bind(cancelButtonView);
                    id = R.id.container;
                    ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = R.id.header;
                        ThemedTextView header = ViewBindings.findChildViewById(rootView, id);
                        if (header != null) {
                            id = R.id.selections;
                            SelectionsView selections = ViewBindings.findChildViewById(rootView, id);
                            if (selections != null) {
                                // The cast runs only after every child is found, so a root that is
                                // not a FrameLayout fails here with ClassCastException.
                                return new AmountSelectionBinding((FrameLayout) rootView, amount, applicationLabel, cancelButtonInclude, container, header, selections);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and the null return below is reached only if
        // failNullPointer returns normally.
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
