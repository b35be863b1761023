/*
 * Gives typed access to the fourteen named views of one stripe_terminal_list_item row, whose root
 * must be a ConstraintLayout. inflate creates the row as a standalone view, adds it to parent only
 * when asked, and hands the row to bind. bind looks up every view in a fixed order and builds the
 * binding only if all of them are found. The first missing view stops the lookups and is reported
 * by resource name, so a layout lacking any of these ids cannot be bound.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.ku.ProgressIndicatorView;
import com.ui.widget.SwitchView;

import unnamed.ThrowHelpers;

/**
 * View binding for the stripe_terminal_list_item layout.
 */
public final class ListItemBinding implements ViewBinding {
    /**
     * The row's top view as passed to bind; the cast there requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView endLabel;

    /**
     * The lookup is typed to SwitchView from com.ui.widget, so the view with id end_switch must be
     * of that class, not just any switch.
     */
    @NonNull
    public final SwitchView endSwitch;

    @NonNull
    public final FrameLayout endViewContainer;

    @NonNull
    public final LinearLayout itemIcons;

    @NonNull
    public final TextView label;

    @NonNull
    public final FrameLayout labelEndViewContainer;

    @NonNull
    public final ImageView labelIcon;

    @NonNull
    public final LinearLayout labelItem;

    @NonNull
    public final ImageView primaryIcon;

    /**
     * The lookup is typed to ProgressIndicatorView from com.s.ku, so the view with id
     * progress_indicator must be of that class.
     */
    @NonNull
    public final ProgressIndicatorView progressIndicator;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final TextView subtitleAbove;

    @NonNull
    public final TextView subtitleBelow;

    @NonNull
    public final ImageView tertiaryIcon;

    /**
     * Parameters follow the alphabetical order in which bind collects the views. Several share a
     * type (four TextViews, four ImageViews, two FrameLayouts and two LinearLayouts), so a swapped
     * argument would still compile; keep this order in step with the call at the end of bind.
     */
    private ListItemBinding(@NonNull ConstraintLayout root,
                            @NonNull TextView endLabel,
                            @NonNull SwitchView endSwitch,
                            @NonNull FrameLayout endViewContainer,
                            @NonNull LinearLayout itemIcons,
                            @NonNull TextView label,
                            @NonNull FrameLayout labelEndViewContainer,
                            @NonNull ImageView labelIcon,
                            @NonNull LinearLayout labelItem,
                            @NonNull ImageView primaryIcon,
                            @NonNull ProgressIndicatorView progressIndicator,
                            @NonNull ImageView secondaryIcon,
                            @NonNull TextView subtitleAbove,
                            @NonNull TextView subtitleBelow,
                            @NonNull ImageView tertiaryIcon) {
        this.root = root;
        this.endLabel = endLabel;
        this.endSwitch = endSwitch;
        this.endViewContainer = endViewContainer;
        this.itemIcons = itemIcons;
        this.label = label;
        this.labelEndViewContainer = labelEndViewContainer;
        this.labelIcon = labelIcon;
        this.labelItem = labelItem;
        this.primaryIcon = primaryIcon;
        this.progressIndicator = progressIndicator;
        this.secondaryIcon = secondaryIcon;
        this.subtitleAbove = subtitleAbove;
        this.subtitleBelow = subtitleBelow;
        this.tertiaryIcon = tertiaryIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row itself, so bind receives the row rather
        // than parent; parent, which may be null, only supplies layout parameters.
        View root = inflater.inflate(com.stripe.cots.R.layout.stripe_terminal_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        int id;
        // Each step stores the id it is about to search for before searching, so a break leaves id
        // naming exactly the first missing view; no later lookups run after that.
        missingId: {
            // Example: if the layout has end_label but not end_switch, the second check breaks
            // with id set to end_switch, and the remaining twelve lookups are skipped.
            id = com.stripe.cots.R.id.end_label;
            TextView endLabel = ViewBindings.findChildViewById(view, id);
            if (endLabel == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.end_switch;
            SwitchView endSwitch = ViewBindings.findChildViewById(view, id);
            if (endSwitch == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.end_view_container;
            FrameLayout endViewContainer = ViewBindings.findChildViewById(view, id);
            if (endViewContainer == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.item_icons;
            LinearLayout itemIcons = ViewBindings.findChildViewById(view, id);
            if (itemIcons == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.label_end_view_container;
            FrameLayout labelEndViewContainer = ViewBindings.findChildViewById(view, id);
            if (labelEndViewContainer == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.label_icon;
            ImageView labelIcon = ViewBindings.findChildViewById(view, id);
            if (labelIcon == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.label_item;
            LinearLayout labelItem = ViewBindings.findChildViewById(view, id);
            if (labelItem == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.primary_icon;
            ImageView primaryIcon = ViewBindings.findChildViewById(view, id);
            if (primaryIcon == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.progress_indicator;
            ProgressIndicatorView progressIndicator = ViewBindings.findChildViewById(view, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.secondary_icon;
            ImageView secondaryIcon = ViewBindings.findChildViewById(view, id);
            if (secondaryIcon == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.subtitle_above;
            TextView subtitleAbove = ViewBindings.findChildViewById(view, id);
            if (subtitleAbove == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.subtitle_below;
            TextView subtitleBelow = ViewBindings.findChildViewById(view, id);
            if (subtitleBelow == null) {
                break missingId;
            }

            id = com.stripe.cots.R.id.tertiary_icon;
            ImageView tertiaryIcon = ViewBindings.findChildViewById(view, id);
            if (tertiaryIcon == null) {
                break missingId;
            }

            // The cast requires view to be a ConstraintLayout, and it is reached only after all
            // fourteen lookups succeeded.
            return new ListItemBinding((ConstraintLayout) view, endLabel, endSwitch, endViewContainer,
                    itemIcons, label, labelEndViewContainer, labelIcon, labelItem, primaryIcon,
                    progressIndicator, secondaryIcon, subtitleAbove, subtitleBelow, tertiaryIcon);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        ThrowHelpers.failNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
