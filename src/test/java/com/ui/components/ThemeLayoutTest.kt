/*
 * Robolectric tests that check how a ThemeLayout pushes a ComponentTheme palette down to every
 * view nested beneath it, and how PrimaryButton, TextButton and SignatureView react to the theme,
 * to press state and to touch input. Every view is built in a theme wrapper over a real, fully
 * set-up activity. Each test then calls updateTheme, a state setter or onTouchEvent, and reads
 * colours, enabled flags, scales or reported points back from the inner widgets. The shared
 * palette gives the ThemeColor entries different red values, so a colour taken from the wrong slot
 * fails the assertion.
 */
package com.ui.components

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.s.ku.ComponentTheme
import com.s.ku.DividerView
import com.s.ku.ProgressIndicatorView
import com.s.ku.ThemeColor
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThemeLayoutTest {
    /**
     * The red channel grows by 20 per ordinal while green and blue stay fixed; for example,
     * ordinal 3 gives rgb(60, 100, 200), so neighbouring slots never share a colour.
     */
    private val palette = ThemeColor.entries.associateWith { Color.rgb(20 * it.ordinal, 100, 200) }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Views are inflated through this wrapper so that theme attributes such as
     * backgroundThemeColor resolve against this style.
     */
    private val ctx = ContextThemeWrapper(activity, R.style.Theme_Raltenex)

    @Test
    fun themeLayoutThemesEveryThemeableBelowItAndItsOwnBackground() {
        // The attribute set names base4 for the layout's own background, which is why the first
        // assertion expects Base4.
        val layout = ThemeLayout(ctx, Robolectric.buildAttributeSet().addAttribute(R.attr.backgroundThemeColor, "base4").build())
        val divider = DividerView(ctx)
        val progress = ProgressIndicatorView(ctx)
        // The divider sits inside a plain FrameLayout, so the test shows that theming reaches
        // grandchildren and not only direct children.
        layout.addView(FrameLayout(ctx).apply { addView(divider) })
        layout.addView(progress)

        layout.updateTheme(ComponentTheme(palette))
        assertEquals(palette[ThemeColor.Base4], (layout.background as ColorDrawable).color)
        // The divider's colour is read from the background of its first child, which takes Base3.
        assertEquals(palette[ThemeColor.Base3], (divider.getChildAt(0).background as ColorDrawable).color)
        val indicator = progress.requireViewById<CircularProgressIndicator>(R.id.internal_progress_indicator)
        // indicatorColor is an array, and single() also asserts that exactly one colour is set.
        assertEquals(palette[ThemeColor.Primary], indicator.indicatorColor.single())
        assertEquals(palette[ThemeColor.Base3], indicator.trackColor)

        // Switching translucency on after theming has to rewrite the background already in place,
        // leaving an alpha of 50 out of 255.
        layout.applyTranslucencyToBackground = true
        assertEquals(50, Color.alpha((layout.background as ColorDrawable).color))
    }

    @Test
    fun themeLayoutWithoutItsBackgroundColourStillThemesItsChildren() {
        // No attribute set is given, so no background colour is named.
        val layout = ThemeLayout(ctx)
        val divider = DividerView(ctx)
        layout.addView(divider)
        // A palette holding only Base3 is enough: the layout leaves its background null instead of
        // failing on missing colours, and the divider still turns green.
        layout.updateTheme(ComponentTheme(mapOf(ThemeColor.Base3 to Color.GREEN)))
        assertNull(layout.background)
        assertEquals(Color.GREEN, (divider.getChildAt(0).background as ColorDrawable).color)
    }

    @Test
    fun primaryButtonColoursTextAndBackgroundByEnabledState() {
        val layout = ThemeLayout(ctx)
        val button = PrimaryButton(ctx)
        layout.addView(button)
        layout.updateTheme(ComponentTheme(palette))

        // A state set holding only state_enabled selects the enabled colour, and the empty set
        // used below selects the disabled one.
        val enabled = intArrayOf(android.R.attr.state_enabled)
        val text = button.materialButton.textColors
        assertEquals(palette[ThemeColor.LightestBase], text.getColorForState(enabled, 0))
        // Disabled text is Base8 with its alpha replaced by 77 out of 255.
        assertEquals(ColorUtils.setAlphaComponent(palette.getValue(ThemeColor.Base8), 77), text.getColorForState(intArrayOf(), 0))
        // The non-null assertion also checks that theming gave the button a tint list.
        val background = button.materialButton.backgroundTintList!!
        assertEquals(palette[ThemeColor.Primary], background.getColorForState(enabled, 0))
        assertEquals(palette[ThemeColor.Base4], background.getColorForState(intArrayOf(), 0))
    }

    @Test
    fun textButtonPressedStateDisablesAndShrinksTheButton() {
        val button = TextButton(ctx)
        // Attaching the button to the activity gives it a window, so its press animation runs on
        // the main looper.
        activity.setContentView(button)
        button.setPressedState(true)
        // Advances the paused main looper by 300 ms so the animation has finished before the scale
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(button.materialButton.isEnabled)
        assertEquals(0.95f, button.materialButton.scaleX, 0.001f)

        button.setPressedState(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(button.materialButton.isEnabled)
        assertEquals(1f, button.materialButton.scaleX, 0.001f)
    }

    @Test
    fun signatureViewReportsEachTouchEventsStrokePointsUnlessInputIsOff() {
        val view = SignatureView(ctx)
        val reported = mutableListOf<List<SvgDataPoint>>()
        view.svgDataPointHandler = { reported += it }
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0)
        val move = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30f, 40f, 0).apply { addBatch(20, 50f, 60f, 1f, 1f, 0) }

        assertTrue(view.onTouchEvent(down))
        assertTrue(view.onTouchEvent(move))
        assertFalse(view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50f, 60f, 0)))
        // The down reports a MoveTo plus a LineTo to the same point (10, 20), so a single tap
        // still leaves a mark. The move reports its batched historical point (30, 40) before its
        // current point (50, 60), each as a LineTo.
        assertEquals(
            listOf(
                listOf(SvgDataPoint(SvgCommand.MoveTo, 10f to 20f), SvgDataPoint(SvgCommand.LineTo, 10f to 20f)),
                listOf(SvgDataPoint(SvgCommand.LineTo, 30f to 40f), SvgDataPoint(SvgCommand.LineTo, 50f to 60f)),
            ),
            reported,
        )

        // With input off, even a down is refused and nothing is reported, so the list still holds
        // the two earlier batches.
        view.allowInput = false
        assertFalse(view.onTouchEvent(down))
        assertEquals(2, reported.size)
    }
}
