/*
 * Renders a sample screen of themed views and an item list inside a ThemeLayout, under
 * Robolectric, and writes it to a PNG. The activity gets a theme wrapper context and the views are
 * added to a vertical column. The screen is then set as content, and after that updateTheme pushes
 * a ComponentTheme with a colour for every ThemeColor. Finally the window's decor view is
 * measured, laid out and drawn at a fixed 720 by 1280 into a bitmap that is written to disk.
 */
package com.ui.components

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Annotation
import android.text.SpannableString
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import com.s.ku.BodyView
import com.s.ku.ComponentTheme
import com.s.ku.DividerView
import com.s.ku.ItemListView
import com.s.ku.ThemeColor
import com.s.ku.ThemedTextView
import com.stripe.cots.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The library example: some themed views and an item list on one screen, themed by the
 * ThemeLayout around them, written to target/library-example.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryExample {
    @Test
    fun show() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Views built from this wrapper resolve attributes from the Theme_Raltenex style on top of
        // the activity's own theme.
        val ctx = ContextThemeWrapper(activity, R.style.Theme_Raltenex)
        val screen = ThemeLayout(ctx).apply { backgroundThemeColor = ThemeColor.LightestBase }
        val column = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        screen.addView(column)
        column.addView(ThemedTextView(ctx, null).apply { text = "Checkout" })
        column.addView(BodyView(ctx).apply {
            text = SpannableString("Tap a card or read the terms.").apply { setSpan(Annotation("a", "link"), 22, 27, 0) }
        })
        column.addView(DividerView(ctx))
        column.addView(PrimaryButton(ctx).apply { getButton().text = "Pay 12.50" })
        column.addView(ItemListView(ctx).apply {
            setItems(listOf(
                ItemListView.Item(text = "Card reader", subtitle = "Connected", endInfo = ItemListView.ItemContent.Text("M2")),
                ItemListView.Item(text = "Tipping", endInfo = ItemListView.ItemContent.Switch(true)),
                ItemListView.Item(text = "Updating", labelEndContent = ItemListView.LeadingIndicator.ProgressIndicator),
            ))
        })
        activity.setContentView(screen)
        // The list is indexed by each ThemeColor's ordinal, so every entry other than the three
        // named ones needs an ordinal below 8. For example, an entry at ordinal 3 gets greys[3] =
        // 200, which gives Color.rgb(200, 200, 200).
        val greys = listOf(255, 245, 225, 200, 150, 110, 60, 25)
        // associateWith over all entries gives updateTheme a colour for every ThemeColor.
        screen.updateTheme(ComponentTheme(ThemeColor.entries.associateWith {
            when (it) {
                ThemeColor.Primary -> Color.rgb(40, 70, 200)
                ThemeColor.Secondary -> Color.rgb(0, 130, 120)
                ThemeColor.Disabled -> Color.rgb(190, 190, 190)
                else -> greys[it.ordinal].let { g -> Color.rgb(g, g, g) }
            }
        }))

        val root = activity.window.decorView
        // EXACTLY specs force the decor view to 720 by 1280 whatever its content asks for,
        // matching the bitmap created below.
        root.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY),
        )
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect. The mkdirs call above
        // lets the stream open when target does not exist yet.
        File("target/library-example.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
