/*
 * Describes one payment method row and resolves its icon and tint from resources only when a
 * Context is supplied.
 */
package com.s.payment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Icon
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.s.util.TextResource
import com.s.util.ViewUtils
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * One row of the pay-with list: its method type, texts and icon. A null tint leaves the icon
 * background as the layout has it.
 */
class PaymentMethodItem(
    val type: PaymentMethodType,
    val name: TextResource,
    @DrawableRes private val iconRes: Int,
    @ColorRes private val iconTintRes: Int? = null,
    val subtitle: TextResource? = null,
) {
    /**
     * The icon is resolved on each call and not kept.
     */
    fun getIcon(context: Context): Icon? = ViewUtils.toIcon(context, iconRes)

    /**
     * With no tint resource, the let is skipped and null returns without any resource lookup.
     */
    fun getIconTint(context: Context): ColorStateList? =
        iconTintRes?.let { ContextCompat.getColorStateList(context, it) }
}
