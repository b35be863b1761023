/*
 * Binds a currency-conversion screen rooted at a ConstraintLayout. The screen has a title, rate
 * and markup text, a disclosure body, two currency buttons, two LinearLayout containers and an
 * included cancel button. bind resolves these nine children under the root one after another and
 * stops at the first one missing, reporting its resource name. Only then does it cast the root and
 * build the binding. Every field refers into the same view tree, and nothing is created here.
 */
package com.sdk.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.ku.SecondaryButton;
import com.s.ku.BodyView;
import com.s.ku.ThemedTextView;
import com.stripe.cots.R;

import unnamed.ThrowHelpers;

public final class CurrencyConversionBinding implements ViewBinding {

    public final CancelButtonBinding cancelButtonInclude;

    public final ThemedTextView conversionRate;

    public final LinearLayout dccBottomContainer;

    public final ThemedTextView dccTitle;

    public final LinearLayout dccTopContainer;

    public final BodyView disclosure;

    public final ThemedTextView markup;

    public final SecondaryButton primaryCurrencyButton;

    public final SecondaryButton secondaryCurrencyButton;

    /**
     * Returned by both getRootView and getRoot, the latter typed as View for the ViewBinding
     * interface.
     */
    private final ConstraintLayout rootView;

    private CurrencyConversionBinding(ConstraintLayout rootView, CancelButtonBinding cancelButtonInclude, ThemedTextView conversionRate, LinearLayout dccBottomContainer, ThemedTextView dccTitle, LinearLayout dccTopContainer, BodyView disclosure, ThemedTextView markup, SecondaryButton primaryCurrencyButton, SecondaryButton secondaryCurrencyButton) {
        this.rootView = rootView;
        this.cancelButtonInclude = cancelButtonInclude;
        this.conversionRate = conversionRate;
        this.dccBottomContainer = dccBottomContainer;
        this.dccTitle = dccTitle;
        this.dccTopContainer = dccTopContainer;
        this.disclosure = disclosure;
        this.markup = markup;
        this.primaryCurrencyButton = primaryCurrencyButton;
        this.secondaryCurrencyButton = secondaryCurrencyButton;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static CurrencyConversionBinding bind(View rootView) {
        // The cancel include is found and bound before any other lookup, so
        // CancelButtonBinding.bind and its cast run even when a later view turns out to be
        // missing.
        int id = R.id.cancel_button_include;
        View cancelButtonView = ViewBindings.findChildViewById(rootView, id);
        if (cancelButtonView != null) {
            CancelButtonBinding cancelButtonInclude = CancelButtonBinding.bind(cancelButtonView);
            id = R.id.conversion_rate;
            ThemedTextView conversionRate = ViewBindings.findChildViewById(rootView, id);
            if (conversionRate != null) {
                id = R.id.dcc_bottom_container;
                LinearLayout dccBottomContainer = ViewBindings.findChildViewById(rootView, id);
                if (dccBottomContainer != null) {
                    id = R.id.dcc_title;
                    ThemedTextView dccTitle = ViewBindings.findChildViewById(rootView, id);
                    if (dccTitle != null) {
                        id = R.id.dcc_top_container;
                        LinearLayout dccTopContainer = ViewBindings.findChildViewById(rootView, id);
                        if (dccTopContainer != null) {
                            // The lookup id here is disclosure_text, not disclosure, so the layout
                            // must declare that id for this step to succeed.
                            id = R.id.disclosure_text;
                            BodyView disclosure = ViewBindings.findChildViewById(rootView, id);
                            if (disclosure != null) {
                                id = R.id.markup;
                                ThemedTextView markup = ViewBindings.findChildViewById(rootView, id);
                                if (markup != null) {
                                    // Both currency buttons are SecondaryButton views. The primary
                                    // button is checked first, so a layout missing both reports
                                    // primary_currency_button.
                                    id = R.id.primary_currency_button;
                                    SecondaryButton primaryCurrencyButton = ViewBindings.findChildViewById(rootView, id);
                                    if (primaryCurrencyButton != null) {
                                        id = R.id.secondary_currency_button;
                                        SecondaryButton secondaryCurrencyButton = ViewBindings.findChildViewById(rootView, id);
                                        if (secondaryCurrencyButton != null) {
                                            // Reached only when all nine lookups succeeded, and a
                                            // root that is not a ConstraintLayout fails at this
                                            // cast.
                                            return new CurrencyConversionBinding((ConstraintLayout) rootView, cancelButtonInclude, conversionRate, dccBottomContainer, dccTitle, dccTopContainer, disclosure, markup, primaryCurrencyButton, secondaryCurrencyButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup's id, which getResourceName turns into the
        // package:type/entry form for the message.
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
