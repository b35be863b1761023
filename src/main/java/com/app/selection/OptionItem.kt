/*
 * Models a selectable entry shown by its text; Application adds a position index.
 */
package com.app.selection

import com.s.util.TextResource

interface OptionItem {
    val option: TextResource

    class Application(
        override val option: TextResource,
        val index: Int
    ) : OptionItem {
        /**
         * Equality needs both label and index, so two applications with the same label at index 0
         * and 1 stay distinct.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Application) return false
            if (option != other.option) return false
            return index == other.index
        }

        override fun hashCode(): Int = option.hashCode() * 31 + index.hashCode()

        override fun toString(): String {
            return "Application(label=$option, index=$index)"
        }
    }
}
