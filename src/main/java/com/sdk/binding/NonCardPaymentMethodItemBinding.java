/*
 * Binds one row for a non-card payment method. The row is a LinearLayout with name and description
 * text, an image inside a FrameLayout container, a select button and a divider. inflate creates
 * the row from its layout resource, optionally adds it to parent, and hands the new root to bind.
 * bind resolves the six children in a fixed order and reports the first missing id.
 */
package com.sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.ku.DividerView;
import com.s.ku.ImageButtonView;
import com.s.ku.ThemedTextView;
import com.stripe.cots.R;

import unnamed.ThrowHelpers;

public final class NonCardPaymentMethodItemBinding implements ViewBinding {

    private final LinearLayout layout;

    public final ThemedTextView bodyDescription;

    public final ImageButtonView buttonSelect;

    public final FrameLayout containerImage;

    public final ThemedTextView headerName;

    public final ImageView imagePaymentMethod;

    public final DividerView stripeTerminalDivider;

    private NonCardPaymentMethodItemBinding(LinearLayout linearLayout, ThemedTextView bodyDescription, ImageButtonView buttonSelect, FrameLayout containerImage, ThemedTextView headerName, ImageView imagePaymentMethod, DividerView stripeTerminalDivider) {
        this.layout = linearLayout;
        this.bodyDescription = bodyDescription;
        this.buttonSelect = buttonSelect;
        this.containerImage = containerImage;
        this.headerName = headerName;
        this.imagePaymentMethod = imagePaymentMethod;
        this.stripeTerminalDivider = stripeTerminalDivider;
    }

    public LinearLayout getRootView() {
        return this.layout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    public static NonCardPaymentMethodItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, but returns
        // the row's own root rather than parent. Any attaching is then done explicitly below.
        View root = inflater.inflate(R.layout.stripe_terminal_non_card_payment_method_item_layout, parent, false);
        // addView is called on parent directly, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the freshly inflated row, so its lookups search only this row's children.
        return bind(root);
    }

    public static NonCardPaymentMethodItemBinding bind(View rootView) {
        // Lookups run in this order: description, select button, image container, name, image,
        // divider. id tracks the current one, so if the first three exist but
        // header_payment_method_name does not, the message names that id.
        int id = R.id.body_payment_method_description;
        ThemedTextView bodyDescription = ViewBindings.findChildViewById(rootView, id);
        if (bodyDescription != null) {
            id = R.id.button_select;
            ImageButtonView buttonSelect = ViewBindings.findChildViewById(rootView, id);
            if (buttonSelect != null) {
                id = R.id.container_image;
                FrameLayout containerImage = ViewBindings.findChildViewById(rootView, id);
                if (containerImage != null) {
                    id = R.id.header_payment_method_name;
                    ThemedTextView headerName = ViewBindings.findChildViewById(rootView, id);
                    if (headerName != null) {
                        id = R.id.image_payment_method;
                        ImageView imagePaymentMethod = ViewBindings.findChildViewById(rootView, id);
                        if (imagePaymentMethod != null) {
                            id = R.id.stripe_terminal_divider;
                            DividerView stripeTerminalDivider = ViewBindings.findChildViewById(rootView, id);
                            if (stripeTerminalDivider != null) {
                                // The LinearLayout cast happens only after all six children are
                                // found.
                                return new NonCardPaymentMethodItemBinding((LinearLayout) rootView, bodyDescription, buttonSelect, containerImage, headerName, imagePaymentMethod, stripeTerminalDivider);
                            }
                        }
                    }
                }
            }
        }
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
