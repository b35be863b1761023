/*
 * Shows a mixed list of sections and payment methods in a RecyclerView. getItemViewType picks the
 * row kind from each item's class, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder binds by holder class and wires each method row's click to the callback with
 * that item's payment method type. The list is read in place, so the adapter must be notified of
 * changes.
 */
package com.s.payment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.binding.NonCardPaymentMethodItemBinding;
import com.sdk.binding.PaymentMethodSectionHeaderBinding;
import com.stripe.stripeterminal.external.models.PaymentMethodType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows of the pay-with list: a PaymentSection shows as a header, a PaymentMethodItem as a method
 * row whose click reports the item's type.
 */
final class PaymentListAdapter extends RecyclerView.Adapter<ListItemHolder> {
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_METHOD = 1;

    /**
     * Each element must be a PaymentSection or a PaymentMethodItem; anything else gets a method
     * row and fails the cast on bind.
     */
    private final List<?> items;
    private final Function1<? super PaymentMethodType, Unit> onPaymentMethodSelected;

    PaymentListAdapter(final List<?> items,
                       final Function1<? super PaymentMethodType, Unit> onPaymentMethodSelected) {
        this.items = items;
        this.onPaymentMethodSelected = onPaymentMethodSelected;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return items.get(position) instanceof PaymentSection ? TYPE_SECTION : TYPE_METHOD;
    }

    @NonNull
    @Override
    public ListItemHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SECTION) {
            return new SectionHeaderHolder(PaymentMethodSectionHeaderBinding.inflate(inflater, parent, false));
        }
        return new PaymentMethodHolder(NonCardPaymentMethodItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ListItemHolder holder, final int position) {
        Object item = items.get(position);
        // The holder's class mirrors the view type chosen for this position, so the item cast
        // matches it.
        if (holder instanceof SectionHeaderHolder) {
            ((SectionHeaderHolder) holder).bind((PaymentSection) item);
            return;
        }
        final PaymentMethodItem method = (PaymentMethodItem) item;
        ((PaymentMethodHolder) holder).bind(method);
        // The listener is set on every bind because holders are recycled, and the lambda captures
        // this bind's item, so a reused row reports its current type.
        holder.itemView.setOnClickListener(v -> onPaymentMethodSelected.invoke(method.getType()));
    }
}
