/*
 * Holds a section header row and, on each bind, sets its text to the section title resolved
 * against the row's context.
 */
package com.s.payment;

final class SectionHeaderHolder extends ListItemHolder {

    private final com.sdk.binding.PaymentMethodSectionHeaderBinding binding;

    public SectionHeaderHolder(@org.jetbrains.annotations.NotNull final com.sdk.binding.PaymentMethodSectionHeaderBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public final void bind(@org.jetbrains.annotations.NotNull final PaymentSection section) {
        this.binding.header.setText(
                section.getTitle().format(this.binding.getRoot().getContext())
        );
    }
}
