/*
 * Binds the pay-with screen, a ConstraintLayout root holding a header, a content ConstraintLayout,
 * a RecyclerView of payment methods and an included cancel button. bind resolves these four in
 * order, binds the cancel include as soon as it is found, and builds the binding once all are
 * present.
 */
package com.sdk.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.ku.ThemedTextView;
import com.stripe.cots.R;

import unnamed.ThrowHelpers;

public final class PayWithListBinding implements ViewBinding {

    public final CancelButtonBinding cancelButtonInclude;

    public final ThemedTextView header;

    public final ConstraintLayout content;

    public final RecyclerView list;

    private final ConstraintLayout rootView;

    private PayWithListBinding(ConstraintLayout rootView, CancelButtonBinding cancelButtonInclude, ThemedTextView header, ConstraintLayout content, RecyclerView list) {
        this.rootView = rootView;
        this.cancelButtonInclude = cancelButtonInclude;
        this.header = header;
        this.content = content;
        this.list = list;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Same object that getRootView returns, typed as View.
        return this.rootView;
    }

    public static PayWithListBinding bind(View rootView) {
        int id = R.id.cancel_button_include;
        View cancelButtonView = ViewBindings.findChildViewById(rootView, id);
        if (cancelButtonView != null) {
            // The include's view must be an ImageButtonView. This bind runs before the header,
            // content and list lookups, so a cast failure here comes before any report of those
            // views being missing.
            CancelButtonBinding cancelButtonInclude = CancelButtonBinding.bind(cancelButtonView);
            id = R.id.header_pay_with;
            ThemedTextView header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = R.id.layout_content;
                ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    id = R.id.list_payment_methods;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        // The root is cast to ConstraintLayout only after the list is found.
                        return new PayWithListBinding((ConstraintLayout) rootView, cancelButtonInclude, header, content, list);
                    }
                }
            }
        }
        // Names whichever of the four ids failed first; for example, a missing
        // list_payment_methods gives that resource name.
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
