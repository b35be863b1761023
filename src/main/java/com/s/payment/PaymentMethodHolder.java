package com.s.payment;

import android.content.res.ColorStateList;
import android.view.View;

final class PaymentMethodHolder extends ListItemHolder {

    private final com.s.databinding.PaymentMethodItemBinding binding;

    /**
     * Forwards to the root row's click, so the row's own listener handles taps on the select
     * button as well.
     */
    private static void handleSelectClick(final PaymentMethodHolder holder, View v) {
        holder.binding.getRoot().performClick();
    }

    public PaymentMethodHolder(@org.jetbrains.annotations.NotNull final com.s.databinding.PaymentMethodItemBinding binding) {
        super(binding.getRoot(), null);

        this.binding = binding;
    }

    public final void bind(@org.jetbrains.annotations.NotNull final PaymentMethodItem item) {
        ColorStateList items = item.getIconTint(this.binding.getRoot().getContext());
        // When the tint is null, the background keeps its current tint and description.
        if (items != null) {
            this.binding.iconBackground.setBackgroundTintList(items);
            this.binding.iconBackground.setContentDescription(ColorDescriptions.describe(items));
        }

        com.s.databinding.PaymentMethodItemBinding itemBinding = this.binding;
        itemBinding.icon.setImageIcon(item.getIcon(itemBinding.getRoot().getContext()));

        this.binding.name.setText(item.getName().format(this.binding.getRoot().getContext()));

        com.s.util.TextResource subtitle = item.getSubtitle();
        if (subtitle != null) {
            // Visibility is only ever set to VISIBLE here. A null subtitle leaves the view's
            // current visibility and text.
            this.binding.subtitle.setVisibility(View.VISIBLE);
            com.s.databinding.PaymentMethodItemBinding subtitleBinding = this.binding;
            subtitleBinding.subtitle.setText(
                    subtitle.format(subtitleBinding.getRoot().getContext())
            );
        }

        View selectButton = this.binding.selectButton;
        // Each bind installs a new listener, replacing the previous one.
        selectButton.setOnClickListener(view -> handleSelectClick(this, view));
    }
}
