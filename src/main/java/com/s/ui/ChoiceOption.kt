/*
 * Two singleton objects, so options compare by identity and a when over them is exhaustive.
 */
package com.s.ui

/**
 * The button that was chosen on the two-option choice screen.
 */
sealed class ChoiceOption {
    object Primary : ChoiceOption()

    object Secondary : ChoiceOption()
}
