/*
 * Robolectric test that inflates the pay-with list layout and binds two payment method rows under
 * one section through PaymentListBinder. It lays the view out, then checks the header, the row
 * contents, the selection and back callbacks, and that a reused PaymentMethodHolder hides an
 * earlier subtitle when rebound. The callbacks write into a list and a counter, so the asserts can
 * check both which events fired and in what order.
 */
package com.s.payment

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import com.s.util.TextResource
import com.sdk.binding.NonCardPaymentMethodItemBinding
import com.sdk.binding.PayWithListBinding
import com.stripe.cots.R
import com.stripe.stripeterminal.external.models.PaymentMethodType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentListBinderTest {
    /**
     * The Material3 theme is applied so that the layout's themed widgets can inflate in the test
     * application's context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Material3_Light_NoActionBar)

    /**
     * TextResource is subclassed here so the test can build texts from a resource id plus format
     * arguments.
     */
    private class Text(resId: Int, vararg args: Any) : TextResource(resId, *args)

    /**
     * RecyclerView creates view holders only after it is measured and laid out, and without this
     * findViewHolderForAdapterPosition returns null. An exact 1080 by 1920 gives room for both
     * rows.
     */
    private fun View.layoutScreen() {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun listsTheMethodsAndReportsTheChosenTypeAndTheBackClick() {
        val binding = PayWithListBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.stripe_terminal_pay_with_list, null, false)
        )
        val card = PaymentMethodItem(PaymentMethodType.CARD_PRESENT, Text(R.string.card_amount, "Card"), R.drawable.ic_button_back)
        val qr = PaymentMethodItem(
            PaymentMethodType.QR_CODE, Text(R.string.selection_option, "QR"), R.drawable.list_item_arrow,
            subtitle = Text(R.string.message_choose_an_option)
        )
        val chosen = mutableListOf<PaymentMethodType>()
        var cancels = 0

        // The map has one section key, so the adapter shows only the two method rows, as itemCount
        // 2 confirms.
        PaymentListBinder.bind(
            binding, mapOf(PaymentSection(Text(R.string.message_choose_an_option)) to listOf(card, qr)), false,
            { cancels++ }, { chosen += it })
        binding.root.layoutScreen()

        assertEquals("Pay with", binding.header.text.toString())
        val list = binding.list
        assertEquals(2, list.adapter!!.itemCount)
        val qrRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("QR", qrRow.requireViewById<com.s.ku.ThemedTextView>(R.id.header_payment_method_name).text)
        assertEquals(View.VISIBLE, qrRow.requireViewById<View>(R.id.body_payment_method_description).visibility)
        // Clicking the QR row's select button and then the whole card row must each report their
        // type, in click order.
        qrRow.requireViewById<View>(R.id.button_select).performClick()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf(PaymentMethodType.QR_CODE, PaymentMethodType.CARD_PRESENT), chosen)

        // Without cancel the header button is the back button; it still calls the cancel callback.
        val back = binding.cancelButtonInclude.button
        assertEquals(context.getString(R.string.message_return_to_collect_payment_screen), back.contentDescription)
        back.performClick()
        assertEquals(1, cancels)

        // A row rebound to a method without a subtitle hides the earlier subtitle.
        val holder = PaymentMethodHolder(NonCardPaymentMethodItemBinding.inflate(LayoutInflater.from(context), null, false))
        holder.bind(qr)
        holder.bind(card)
        assertEquals(View.GONE, holder.itemView.requireViewById<View>(R.id.body_payment_method_description).visibility)
    }
}
