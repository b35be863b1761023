/*
 * Checks generated view bindings against the layouts they belong to. Bindings for merge layouts
 * are inflated into a given parent. Every other binding, whether made by inflate with no parent or
 * by bind on a detached inflated view, must have a root with no parent. Building each binding
 * succeeds only if every view it requires is in its layout. The second test pins down the error
 * that a missing view gives.
 */
package com.s.kv

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.s.databinding.ChoiceScreenBinding
import com.sdk.binding.AmountSelectionBinding
import com.sdk.binding.ApplicationLabelBinding
import com.sdk.binding.CancelButtonBinding
import com.sdk.binding.CurrencyConversionBinding
import com.sdk.binding.NonCardPaymentMethodItemBinding
import com.sdk.binding.NonCardPaymentsHeaderBinding
import com.sdk.binding.OptionSelectionListBinding
import com.sdk.binding.OptionSelectionListItemBinding
import com.sdk.binding.PayWithListBinding
import com.sdk.binding.PaymentMethodSectionHeaderBinding
import com.sdk.binding.QrCodePaymentBinding
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    /**
     * A Material3 theme lets layouts with Material views and theme attributes inflate outside an
     * activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Material3_Light_NoActionBar)
    private val inflater = LayoutInflater.from(context)

    private fun parent() = FrameLayout(context)

    /**
     * attachToRoot is false, so the parent only supplies layout params and the returned view stays
     * detached.
     */
    private fun layout(id: Int) = inflater.inflate(id, parent(), false)

    @Test
    fun everyBindingFindsAllItsViewsInItsLayout() {
        val into: List<Pair<String, (ViewGroup) -> ViewBinding>> = listOf(
            "header" to { p -> HeaderBinding.inflate(inflater, p) },
            "body" to { p -> BodyBinding.inflate(inflater, p) },
            "image view" to { p -> ImageViewBinding.inflate(inflater, p) },
            "list" to { p -> ListBinding.inflate(inflater, p) },
            "switch" to { p -> SwitchBinding.inflate(inflater, p) },
            "primary button" to { p -> PrimaryButtonBinding.inflate(inflater, p) },
            "secondary button" to { p -> SecondaryButtonBinding.inflate(inflater, p) },
            "text button" to { p -> TextButtonBinding.inflate(inflater, p) },
            "image button" to { p -> ImageButtonBinding.inflate(inflater, p) },
            "option list" to { p -> OptionSelectionListBinding.inflate(inflater, p) },
        )
        // Merge layouts go into the given parent, which becomes the root.
        for ((name, inflate) in into) {
            val parent = parent()
            // The name is the assertion message, so a failing entry identifies itself.
            assertSame(name, parent, inflate(parent).root)
        }

        val own: List<Pair<String, () -> ViewBinding>> = listOf(
            "progress" to { CircularProgressIndicatorBinding.inflate(inflater, null, false) },
            "list item" to { ListItemBinding.inflate(inflater, null, false) },
            "method item" to { NonCardPaymentMethodItemBinding.inflate(inflater, null, false) },
            "section header" to { PaymentMethodSectionHeaderBinding.inflate(inflater, null, false) },
            "option item" to { OptionSelectionListItemBinding.inflate(inflater, null, false) },
            "choice screen" to { ChoiceScreenBinding.inflate(inflater, null, false) },
            "pay with list" to { PayWithListBinding.bind(layout(R.layout.stripe_terminal_pay_with_list)) },
            "currency" to { CurrencyConversionBinding.bind(layout(R.layout.stripe_terminal_currency_conversion)) },
            "amount" to { AmountSelectionBinding.bind(layout(R.layout.stripe_terminal_amount_selection)) },
            "qr code" to { QrCodePaymentBinding.bind(layout(R.layout.stripe_terminal_qr_code_payment)) },
            "payments header" to { NonCardPaymentsHeaderBinding.bind(layout(R.layout.stripe_terminal_non_card_payments_header)) },
            "application label" to { ApplicationLabelBinding.bind(layout(R.layout.stripe_terminal_application_label)) },
            "cancel" to { CancelButtonBinding.bind(layout(R.layout.stripe_terminal_cancel_button)) },
        )
        // These layouts have their own root view, so neither way of building them should attach
        // the root to anything.
        for ((name, make) in own) {
            val binding = make()
            assertEquals(name, null, binding.root.parent)
        }
    }

    @Test
    fun aLayoutWithoutARequiredViewFailsNamingIt() {
        // The list item layout is inflated, then the tertiary icon is removed from whichever
        // parent holds it, so that bind fails on exactly that view.
        val root = layout(R.layout.stripe_terminal_list_item) as ViewGroup
        val icon = root.requireViewById<android.view.View>(R.id.tertiary_icon)
        (icon.parent as ViewGroup).removeView(icon)

        // bind throws NullPointerException rather than returning, and its message names the id by
        // its full resource name, in package:id/entry form.
        val error = assertThrows(NullPointerException::class.java) { ListItemBinding.bind(root) }

        val name = context.resources.getResourceName(R.id.tertiary_icon)
        assertEquals("Missing required view with ID: $name", error.message)
        assertTrue(name.endsWith(":id/tertiary_icon"))
    }
}
