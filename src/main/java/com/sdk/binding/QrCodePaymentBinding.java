/*
 * Binds the QR code payment screen rooted at a ConstraintLayout. Its children are an amount
 * header, an edit-tip button, the included cancel button, a details container, a QR label and
 * icon, the QR image, a card, a content layout and a scan prompt. bind resolves these ten children
 * strictly in that order, so id always reflects the first one missing when the chain stops. It
 * builds the binding only after every lookup succeeds. No views are created here, and all fields
 * point into the tree passed to bind.
 */
package com.sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.ku.SecondaryButton;
import com.s.ku.ThemedTextView;
import com.stripe.cots.R;

import unnamed.ThrowHelpers;

public final class QrCodePaymentBinding implements ViewBinding {

    public final ThemedTextView amountHeader;

    public final SecondaryButton buttonEditTip;

    public final CancelButtonBinding cancelButtonInclude;

    public final LinearLayout details;

    public final ThemedTextView qrCodeLabel;

    public final ImageView qrCodeIcon;

    public final ImageView qrCodeImage;

    /**
     * Looked up under layout_qr_code. The field is a CardView, so the view with that id must be a
     * CardView or a subclass for the assignment from findChildViewById to succeed.
     */
    public final CardView layoutQrCode;

    public final ConstraintLayout qrCodeContent;

    public final ThemedTextView scanPrompt;

    /**
     * Returned by both getRootView and getRoot.
     */
    private final ConstraintLayout rootView;

    private QrCodePaymentBinding(ConstraintLayout rootView, ThemedTextView amountHeader, SecondaryButton buttonEditTip, CancelButtonBinding cancelButtonInclude, LinearLayout details, ThemedTextView qrCodeLabel, ImageView qrCodeIcon, ImageView qrCodeImage, CardView layoutQrCode, ConstraintLayout qrCodeContent, ThemedTextView scanPrompt) {
        this.rootView = rootView;
        this.amountHeader = amountHeader;
        this.buttonEditTip = buttonEditTip;
        this.cancelButtonInclude = cancelButtonInclude;
        this.details = details;
        this.qrCodeLabel = qrCodeLabel;
        this.qrCodeIcon = qrCodeIcon;
        this.qrCodeImage = qrCodeImage;
        this.layoutQrCode = layoutQrCode;
        this.qrCodeContent = qrCodeContent;
        this.scanPrompt = scanPrompt;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static QrCodePaymentBinding bind(View rootView) {
        // amount_header is checked first, then button_edit_tip. So a layout missing only the
        // edit-tip button reports button_edit_tip, even when later views are also absent.
        int id = R.id.amount_header;
        ThemedTextView amountHeader = ViewBindings.findChildViewById(rootView, id);
        if (amountHeader != null) {
            id = R.id.button_edit_tip;
            SecondaryButton buttonEditTip = ViewBindings.findChildViewById(rootView, id);
            if (buttonEditTip != null) {
                id = R.id.cancel_button_include;
                View cancelButtonView = ViewBindings.findChildViewById(rootView, id);
                if (cancelButtonView != null) {
                    // The include's own view must be an ImageButtonView, since CancelButtonBinding
                    // casts it directly.
                    CancelButtonBinding cancelButtonInclude = CancelButtonBinding.bind(cancelButtonView);
                    id = R.id.details;
                    LinearLayout details = ViewBindings.findChildViewById(rootView, id);
                    if (details != null) {
                        id = R.id.header_qr_code_label;
                        ThemedTextView qrCodeLabel = ViewBindings.findChildViewById(rootView, id);
                        if (qrCodeLabel != null) {
                            id = R.id.image_qr_code_icon;
                            ImageView qrCodeIcon = ViewBindings.findChildViewById(rootView, id);
                            if (qrCodeIcon != null) {
                                // The QR icon and the QR image are separate ImageView lookups
                                // under different ids. Swapping those ids in the layout would bind
                                // each view to the other's field without any error.
                                id = R.id.image_view_qr_code;
                                ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
                                if (qrCodeImage != null) {
                                    id = R.id.layout_qr_code;
                                    CardView layoutQrCode = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutQrCode != null) {
                                        id = R.id.layout_qr_code_content;
                                        ConstraintLayout qrCodeContent = ViewBindings.findChildViewById(rootView, id);
                                        if (qrCodeContent != null) {
                                            id = R.id.scan_prompt;
                                            ThemedTextView scanPrompt = ViewBindings.findChildViewById(rootView, id);
                                            if (scanPrompt != null) {
                                                // The root cast runs last, after all ten children
                                                // exist.
                                                return new QrCodePaymentBinding((ConstraintLayout) rootView, amountHeader, buttonEditTip, cancelButtonInclude, details, qrCodeLabel, qrCodeIcon, qrCodeImage, layoutQrCode, qrCodeContent, scanPrompt);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored id into its package:type/entry name for the message,
        // and null is returned only if failNullPointer returns normally.
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
