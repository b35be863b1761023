package com.s.payment;

import com.stripe.cots.R;
import com.stripe.stripeterminal.external.models.PaymentMethodType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentListBinder {

    public static final void bind(
            @org.jetbrains.annotations.NotNull final com.sdk.binding.PayWithListBinding binding,
            @org.jetbrains.annotations.NotNull final Map<PaymentSection, ? extends List<? extends PaymentMethodItem>> methodsBySection,
            final boolean showCancel,
            @org.jetbrains.annotations.NotNull final Function0<Unit> onCancelClick,
            @org.jetbrains.annotations.NotNull final Function1<? super PaymentMethodType, Unit> onPaymentMethodSelected
    ) {
        // The map keys are not used. Only each value list is added to
        // destination, in the map's iteration order.
        ArrayList destination = new ArrayList<>();
        for (Map.Entry entry : methodsBySection.entrySet()) {
            destination.addAll((List) entry.getValue());
        }

        // A separate list goes to the adapter, so destination is not shared with it.
        List paymentMethods = CollectionsKt.toList(destination);

        com.s.ku.ImageButtonView cancelButton = binding.cancelButtonInclude.button;

        // Without cancel, the button shows a back icon and a matching description. Either way
        // setupCloseButton gets true, so the button always shows and calls onCancelClick.
        if (!showCancel) {
            cancelButton.setIcon(R.drawable.ic_button_back);
            cancelButton.setContentDescription(
                    cancelButton.getContext().getString(R.string.message_return_to_collect_payment_screen)
            );
        }

        com.s.util.ViewUtils.setupCloseButton(
                cancelButton,
                true,
                onCancelClick
        );

        PaymentListAdapter adapter = new PaymentListAdapter(paymentMethods, onPaymentMethodSelected);
        binding.list.setAdapter(adapter);

        // Runs last, so focus moves after the list is attached.
        com.s.util.ViewUtils.requestFocusAndAnnounce(binding.header);
    }
}
