package com.s.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.ku.SecondaryButton;
import com.s.ku.ThemedTextView;
import com.s.kv.TextButtonBinding;
import com.stripe.cots.R;

import unnamed.ThrowHelpers;

/**
 * View binding for the stripe_terminal_choice_screen layout: a title and two texts, the help
 * link (a text button inside help_link) and the two action buttons.
 */
public final class ChoiceScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ThemedTextView buttonText;

    @NonNull
    public final LinearLayout focusTarget;

    @NonNull
    public final ThemedTextView helpDescriptionText;

    @NonNull
    public final TextButtonBinding helpLink;

    @NonNull
    public final SecondaryButton primaryButton;

    @NonNull
    public final SecondaryButton secondaryButton;

    @NonNull
    public final ThemedTextView titleText;

    private ChoiceScreenBinding(@NonNull LinearLayout root, @NonNull ThemedTextView buttonText,
                                @NonNull LinearLayout focusTarget, @NonNull ThemedTextView helpDescriptionText,
                                @NonNull TextButtonBinding helpLink, @NonNull SecondaryButton primaryButton,
                                @NonNull SecondaryButton secondaryButton, @NonNull ThemedTextView titleText) {
        this.root = root;
        this.buttonText = buttonText;
        this.focusTarget = focusTarget;
        this.helpDescriptionText = helpDescriptionText;
        this.helpLink = helpLink;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChoiceScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.stripe_terminal_choice_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoiceScreenBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.button_text;
            ThemedTextView buttonText = ViewBindings.findChildViewById(view, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.focus_target;
            LinearLayout focusTarget = ViewBindings.findChildViewById(view, id);
            if (focusTarget == null) {
                break missingId;
            }

            id = R.id.help_description_text;
            ThemedTextView helpDescriptionText = ViewBindings.findChildViewById(view, id);
            if (helpDescriptionText == null) {
                break missingId;
            }

            id = R.id.help_link;
            View helpLinkView = ViewBindings.findChildViewById(view, id);
            if (helpLinkView == null) {
                break missingId;
            }
            TextButtonBinding helpLink = TextButtonBinding.bind(helpLinkView);

            id = R.id.primary_button;
            SecondaryButton primaryButton = ViewBindings.findChildViewById(view, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            SecondaryButton secondaryButton = ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            ThemedTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            return new ChoiceScreenBinding((LinearLayout) view, buttonText, focusTarget,
                    helpDescriptionText, helpLink, primaryButton, secondaryButton, titleText);
        }
        String missingId = view.getResources().getResourceName(id);
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
