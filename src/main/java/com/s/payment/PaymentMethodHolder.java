/*
 * Binds one payment method item into a row: the tint and spoken color description of the icon
 * container, the icon, the name and an optional subtitle. The select button forwards its click to
 * the row root, so both end in whatever listener the root holds.
 */
package com.s.payment;

import android.content.res.ColorStateList;
import android.view.View;

final class PaymentMethodHolder extends ListItemHolder {

    private final com.sdk.binding.NonCardPaymentMethodItemBinding binding;

    private static void handleSelectClick(final PaymentMethodHolder holder, View v) {
        holder.binding.getRoot().performClick();
    }

    public PaymentMethodHolder(@org.jetbrains.annotations.NotNull final com.sdk.binding.NonCardPaymentMethodItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public final void bind(@org.jetbrains.annotations.NotNull final PaymentMethodItem item) {
        ColorStateList iconTint = item.getIconTint(this.binding.getRoot().getContext());
        // A null tint leaves the container's current tint and description untouched.
        if (iconTint != null) {
            this.binding.containerImage.setBackgroundTintList(iconTint);
            this.binding.containerImage.setContentDescription(ColorDescriptions.describe(iconTint));
        }

        // The icon, name and subtitle are all resolved against the row root's context.
        this.binding.imagePaymentMethod.setImageIcon(item.getIcon(this.binding.getRoot().getContext()));

        this.binding.headerName.setText(item.getName().format(this.binding.getRoot().getContext()));

        com.s.util.TextResource subtitle = item.getSubtitle();
        // A null subtitle hides the view, so a recycled row shows no earlier item's text.
        this.binding.bodyDescription.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
        if (subtitle != null) {
            this.binding.bodyDescription.setText(
                    subtitle.format(this.binding.getRoot().getContext())
            );
        }

        View selectButton = this.binding.buttonSelect;
        // The listener is replaced on every bind. It acts on this holder's binding and does not
        // capture the item.
        selectButton.setOnClickListener(view -> handleSelectClick(this, view));
    }
}
