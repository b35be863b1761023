/*
 * Defines text resources for the selection screen, each with value-based equality so separate
 * instances with equal arguments compare equal.
 */
package com.app.selection

import com.s.util.TextResource
import com.stripe.cots.R

class SelectionItems {
    /**
     * Formats R.string.card_amount with amount; equality and hash use only amount, so
     * CardAmount("5.00") equals any other CardAmount("5.00").
     */
    class CardAmount(val amount: String) : TextResource(R.string.card_amount, amount) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardAmount) return false
            if (amount != other.amount) return false
            return true
        }

        override fun hashCode(): Int = amount.hashCode()

        override fun toString(): String {
            return "CardAmount(amount=$amount)"
        }
    }

    /**
     * Same pattern with R.string.selection_option; two SelectionOption values with the same
     * selection string are equal.
     */
    class SelectionOption(val selection: String) : TextResource(R.string.selection_option, selection) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectionOption) return false
            if (selection != other.selection) return false
            return true
        }

        override fun hashCode(): Int = selection.hashCode()

        override fun toString(): String {
            return "SelectionOption(selection=$selection)"
        }
    }

    /**
     * A single instance formatting R.string.message_choose_an_option without arguments; equality
     * is by type and the hash is a fixed constant.
     */
    object Header : TextResource(R.string.message_choose_an_option) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false
            return true
        }

        override fun hashCode(): Int = -2115532137

        override fun toString(): String {
            return "Header"
        }
    }
}
