/*
 * Tests themed views under Robolectric. Each test starts an Activity whose content is a
 * ThemeLayout, plus a palette that gives every ThemeColor its own colour, so a colour found in a
 * view shows which slot was applied. Views under the ThemeLayout take the ComponentTheme when
 * updateTheme runs or, if it already ran, when they attach. XML attributes are supplied through
 * Robolectric attribute sets.
 */
package com.s.ku

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.s.kv.ListItemBinding
import com.stripe.cots.R
import com.ui.components.ThemeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ThemedViewsTest {
    /**
     * Red is 20 times the ordinal while green and blue stay fixed, so every entry maps to a
     * different int.
     */
    private val palette = ThemeColor.entries.associateWith { Color.rgb(20 * it.ordinal, 100, 200) }
    private val theme = ComponentTheme(palette)
    private lateinit var activity: Activity
    private lateinit var ctx: ContextThemeWrapper
    private lateinit var root: ThemeLayout

    @Before
    fun setUp() {
        // Each test gets a fresh activity. The ContextThemeWrapper lets the views' layouts resolve
        // the app theme's attributes.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ctx = ContextThemeWrapper(activity, R.style.Theme_Raltenex)
        root = ThemeLayout(ctx)
        activity.setContentView(root)
    }

    /**
     * Builds an AttributeSet, as XML inflation would pass it, from pairs of attribute id and
     * string value.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * enabled() reads the colour for the enabled state. disabled() passes an empty state set,
     * which the list resolves as not enabled.
     */
    private fun ColorStateList.enabled() = getColorForState(intArrayOf(android.R.attr.state_enabled), 0)
    private fun ColorStateList.disabled() = getColorForState(intArrayOf(), 0)

    @Test
    fun bodyViewColoursAnnotatedLinksAndReportsTheClickedOne() {
        val body = BodyView(ctx)
        val clicks = mutableListOf<Pair<Int, String>>()
        body.linkClickListener = BodyView.LinkClickListener { index, value -> clicks += index to value }
        root.addView(body)
        root.updateTheme(theme)

        // Annotations with key a mark ranges. Only the link ones, at 5 to 10 and 14 to 18, become
        // clickable; the bold one at 0 to 4 does not.
        body.text = SpannableString("Read terms or help").apply {
            setSpan(Annotation("a", "link"), 5, 10, 0)
            setSpan(Annotation("a", "bold"), 0, 4, 0)
            setSpan(Annotation("a", "link"), 14, 18, 0)
        }

        val textView = body.requireViewById<TextView>(R.id.body)
        val shown = textView.text as Spanned
        val links = shown.getSpans(0, shown.length, ClickableSpan::class.java).sortedBy(shown::getSpanStart)
        assertEquals(listOf(5, 14), links.map(shown::getSpanStart))
        // Link text is coloured with the Secondary slot, while the body text uses Base7.
        assertEquals(palette[ThemeColor.Secondary], shown.getSpans(5, 10, ForegroundColorSpan::class.java).single().foregroundColor)
        assertEquals(palette[ThemeColor.Base7], textView.currentTextColor)
        // Clicking the second link reports index 1, counted in link order, along with the
        // annotation's value.
        links[1].onClick(textView)
        assertEquals(listOf(1 to "link"), clicks)
    }

    @Test
    fun imageButtonViewTintsByStateAndKeepsContainerAndButtonEnabledAlike() {
        // enabled false must reach both the container and its inner button.
        val view = ImageButtonView(
            ctx,
            attrs(R.attr.backgroundThemeColor to "primary", android.R.attr.enabled to "false"),
        )
        root.addView(view)
        root.updateTheme(theme)

        assertFalse(view.isEnabled)
        assertFalse(view.button.isEnabled)
        val background = view.button.backgroundTintList!!
        assertEquals(palette[ThemeColor.Primary], background.enabled())
        // The disabled background is Base9 at alpha 77, about 30 percent of 255, and the disabled
        // icon uses the Disabled slot.
        assertEquals(ColorUtils.setAlphaComponent(palette.getValue(ThemeColor.Base9), 77), background.disabled())
        assertEquals(palette[ThemeColor.Base7], view.button.iconTint!!.enabled())
        assertEquals(palette[ThemeColor.Disabled], view.button.iconTint!!.disabled())
        // Enabling the container later must enable the button as well.
        view.isEnabled = true
        assertTrue(view.button.isEnabled)
    }

    @Test
    fun themedTextViewKeepsItsColourWithNoThemeInReachAndFindsTheThemeAboveOnAttach() {
        val attrs = attrs(R.attr.textThemeColor to "primary", android.R.attr.text to "Total")
        // With no ThemeLayout above it, the view keeps its inflated colour after attaching, and
        // that colour is not Primary.
        val lone = ThemedTextView(ctx, attrs)
        val before = lone.requireViewById<TextView>(R.id.header_view).currentTextColor
        activity.setContentView(FrameLayout(ctx).apply { addView(lone) })
        assertEquals(before, lone.requireViewById<TextView>(R.id.header_view).currentTextColor)
        assertNotEquals(palette[ThemeColor.Primary], before)

        // Here the theme is already set before the view is added, so the view must find it on
        // attach rather than wait for another updateTheme.
        val themed = ThemeLayout(ctx)
        activity.setContentView(themed)
        themed.updateTheme(theme)
        val late = ThemedTextView(ctx, attrs)
        themed.addView(late)
        val header = late.requireViewById<TextView>(R.id.header_view)
        assertEquals(palette[ThemeColor.Primary], header.currentTextColor)
        assertEquals("Total", header.text.toString())
        // With no maxLines attribute the header is unlimited (Int.MAX_VALUE). maxLines 2 caps it
        // even before the view is attached.
        assertEquals(Int.MAX_VALUE, header.maxLines)
        val capped = ThemedTextView(ctx, attrs(R.attr.maxLines to "2"))
        assertEquals(2, capped.requireViewById<TextView>(R.id.header_view).maxLines)
    }

    @Test
    fun themedImageViewPassesALaterDescriptionToItsImage() {
        val view = ThemedImageView(ctx, attrs(android.R.attr.contentDescription to "Card"))
        root.addView(view)
        // Idling the main looper before each check lets posted work copy the description to the
        // inner ImageView. A description set later is passed on the same way.
        ShadowLooper.idleMainLooper()
        val image = view.requireViewById<ImageView>(R.id.internal_image_view)
        assertEquals("Card", image.contentDescription)

        view.contentDescription = "Paid"
        ShadowLooper.idleMainLooper()
        assertEquals("Paid", image.contentDescription)
    }

    @Test
    fun itemListViewBindsRowsAndReportsTheClickedIndex() {
        val list = ItemListView(ctx)
        root.addView(list)
        root.updateTheme(theme)
        val clicked = mutableListOf<Int>()
        list.setItemClickListener { _, index -> clicked += index }
        list.setItems(
            listOf(
                ItemListView.Item(
                    text = "Card",
                    subtitle = "Visa",
                    subtitleLocation = ItemListView.SubtitleLocation.BELOW,
                    endInfo = ItemListView.ItemContent.Text("5.00"),
                ),
                ItemListView.Item(text = "Cash", endInfo = ItemListView.ItemContent.Switch(true)),
            )
        )
        // A fixed measure and layout make the RecyclerView bind both rows.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val recycler = list.requireViewById<RecyclerView>(R.id.recycler_view)
        // Casts the holder to the adapter's ItemViewHolder to reach its binding.
        fun row(i: Int) = (recycler.findViewHolderForAdapterPosition(i) as ItemListView.ItemAdapter.ItemViewHolder).binding
        assertEquals(2, recycler.childCount)
        assertEquals("Card", row(0).label.text)
        assertEquals(palette[ThemeColor.Base8], row(0).label.currentTextColor)
        // subtitleLocation BELOW shows the lower subtitle view and hides the upper one.
        assertEquals(View.VISIBLE, row(0).subtitleBelow.visibility)
        assertEquals(View.GONE, row(0).subtitleAbove.visibility)
        assertEquals("5.00", row(0).endLabel.text)
        assertTrue(row(1).endSwitch.isChecked)
        // A row that ends in a switch is not clickable as a whole. The first row is, and clicking
        // it reports index 0.
        assertFalse(row(1).root.isClickable)
        // The first item decoration is a divider whose drawable takes the Base3 colour.
        val divider = (recycler.getItemDecorationAt(0) as DividerItemDecoration).drawable as ColorDrawable
        assertEquals(palette[ThemeColor.Base3], divider.color)

        row(0).root.performClick()
        assertEquals(listOf(0), clicked)
    }

    @Test
    fun listItemViewShowsItsItemAndReportsBodyClicksAndToggles() {
        val view = ListItemView(ctx)
        root.addView(view)
        root.updateTheme(theme)
        var clicked: ItemListView.Item? = null
        var toggled: Boolean? = null
        view.setItemClickListener({ clicked = it }, null, { _, checked -> toggled = checked })
        val item = ItemListView.Item(
            text = "Tips",
            labelEndContent = ItemListView.LeadingIndicator.ProgressIndicator,
            endInfo = ItemListView.ItemContent.Switch(false),
        )
        // With no item set the view is hidden. Setting item shows it.
        assertEquals(View.GONE, view.visibility)

        view.item = item
        // Child 0 is the inflated list item layout, so binding it reaches the views that
        // ListItemView updates.
        val binding = ListItemBinding.bind(view.getChildAt(0))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, binding.progressIndicator.visibility)
        assertEquals(View.GONE, binding.labelIcon.visibility)
        // Toggling the switch reports through the third listener, and a body click reports the
        // item itself through the first.
        binding.endSwitch.isChecked = true
        assertEquals(true, toggled)
        binding.root.performClick()
        assertEquals(item, clicked)

        // A new item rebinds the same views: Icons end content hides the switch and shows the
        // icons, and backgroundColorOverride paints the row Primary.
        view.item = item.copy(backgroundColorOverride = ThemeColor.Primary, endInfo = ItemListView.ItemContent.Icons())
        assertEquals(View.GONE, binding.endSwitch.visibility)
        assertEquals(View.VISIBLE, binding.itemIcons.visibility)
        assertEquals(palette[ThemeColor.Primary], (binding.root.background as ColorDrawable).color)
    }

    @Test
    fun imageTintsTintTwoLayerIconsPerLayerAndPlainOnesWhole() {
        // Layer keeps the tint list it is given, so the test can see the colour each layer
        // received.
        class Layer : ColorDrawable() {
            var tint: ColorStateList? = null
            override fun setTintList(tint: ColorStateList?) {
                this.tint = tint
            }
        }
        val back = Layer()
        val front = Layer()
        val layered = ImageView(ctx).apply { setImageDrawable(LayerDrawable(arrayOf(back, front))) }
        // Layer 0 (back) gets the third argument and layer 1 (front) the second. A plain drawable
        // instead gets the second argument as the ImageView's tint.
        ImageTints.setIconAndTextColor(layered, Color.RED, Color.BLUE)
        assertEquals(Color.BLUE, back.tint!!.defaultColor)
        assertEquals(Color.RED, front.tint!!.defaultColor)

        val plain = ImageView(ctx).apply { setImageDrawable(ColorDrawable(Color.WHITE)) }
        ImageTints.setIconAndTextColor(plain, Color.RED, Color.BLUE)
        assertEquals(Color.RED, plain.imageTintList!!.defaultColor)
    }
}
