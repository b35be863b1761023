/*
 * Tags a TextResource with the slot it fills on the choice screen. Every subclass forwards its
 * string resource and format arguments unchanged through the spread operator, so only the type
 * differs.
 */
package com.s.ui

import androidx.annotation.StringRes
import com.s.util.TextResource

/**
 * The texts of the choice screen, one type for each place they show in.
 */
sealed class ScreenTexts(@StringRes resId: Int, vararg arguments: Any) : TextResource(resId, *arguments) {
    class Title(@StringRes resId: Int, vararg arguments: Any) : ScreenTexts(resId, *arguments)

    class Message(@StringRes resId: Int, vararg arguments: Any) : ScreenTexts(resId, *arguments)

    class ButtonText(@StringRes resId: Int, vararg arguments: Any) : ScreenTexts(resId, *arguments)

    class HelpDescription(@StringRes resId: Int, vararg arguments: Any) : ScreenTexts(resId, *arguments)
}
