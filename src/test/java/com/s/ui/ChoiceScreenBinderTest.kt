/*
 * Robolectric test that binds a two-button choice screen with texts, icons, a title and a help
 * link, then attaches it to an activity window. It checks the shown texts, the help link's
 * visibility, the cleared icon tint and the order in which button clicks are reported.
 */
package com.s.ui

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.s.databinding.ChoiceScreenBinding
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChoiceScreenBinderTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Material3_Light_NoActionBar)

    @Test
    fun setsTheTextsAndReportsEachButton() {
        val binding = ChoiceScreenBinding.inflate(LayoutInflater.from(context), null, false)
        val chosen = mutableListOf<ChoiceOption>()
        var helps = 0

        ChoiceScreenBinder.bind(
            binding,
            ScreenTexts.Message(R.string.card_amount, "  Retry  "),
            ScreenTexts.Message(R.string.selection_option, "Other"),
            R.drawable.ic_button_back,
            R.drawable.list_item_arrow,
            ScreenTexts.ButtonText(R.string.button_select),
            ScreenTexts.HelpDescription(R.string.button_help),
            ScreenTexts.Title(R.string.message_choose_an_option),
            false,
            { helps++ },
            { chosen += it },
        )
        // The icon tint is cleared by a posted job, which runs once the screen is in a window.
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(binding.root)
        // Runs the posted job now, so the tint is already cleared when it is checked.
        ShadowLooper.idleMainLooper()

        assertEquals("Choose an option", binding.titleText.text)
        // The spaces around "Retry" in the formatted message are gone from the button text.
        assertEquals("Retry", binding.primaryButton.button.text.toString())
        assertEquals(View.INVISIBLE, binding.helpLink.root.visibility)
        assertNull(binding.secondaryButton.button.iconTint)
        binding.secondaryButton.performClick()
        binding.primaryButton.performClick()
        // The help link is invisible yet still takes this click, as helps equal to 1 shows,
        // because performClick ignores visibility.
        binding.helpLink.button.performClick()
        // Clicks are reported in the order they were made, secondary then primary.
        assertEquals(listOf(ChoiceOption.Secondary, ChoiceOption.Primary), chosen)
        assertEquals(1, helps)
    }
}
