/*
 * Checks the click and checked-change adapters against a real ItemListView whose RecyclerView
 * holds bound view holders. Each test builds the view from a Material3-themed context, so its
 * layouts inflate outside an activity. The expectations pin down how the int given to
 * ClickDispatcher picks between an item's own onClick and the list's item listener. They also pin
 * down what CheckedChangeHandler passes on from the row it wraps.
 */
package com.s.ku

import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispatchersTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Material3_Light_NoActionBar)

    /**
     * Returns this view if it is a RecyclerView, else the first match found depth-first among its
     * children, else null.
     */
    private fun View.findList(): RecyclerView? =
        this as? RecyclerView ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findList() } }

    @Test
    fun clickDispatcherRoutesRowAndLabelClicksOfTheHolder() {
        val ownClicks = mutableListOf<String>()
        val items = listOf(
            ItemListView.Item(text = "a", onClick = { ownClicks += "a" }),
            ItemListView.Item(text = "b"),
        )
        val listened = mutableListOf<Pair<String, Int>>()
        val view = ItemListView(context).apply {
            setItems(items)
            setItemClickListener { item, index -> listened += item.textInfo.text to index }
            // Measuring and laying out at a fixed size makes the RecyclerView bind its rows, so
            // findViewHolderForAdapterPosition returns holders instead of null.
            measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        val list = view.findList()!!
        val first = list.findViewHolderForAdapterPosition(0)!!
        val second = list.findViewHolderForAdapterPosition(1)!!

        // Expected routing: 0 on the first row runs only that item's onClick. 1 on the first row
        // and 2 on the second each reach the item listener with the row's text and adapter
        // position, and the item's own onClick does not run again.
        ClickDispatcher(list.adapter!!, first, 0).onClick(first.itemView)
        ClickDispatcher(list.adapter!!, first, 1).onClick(first.itemView)
        ClickDispatcher(list.adapter!!, second, 2).onClick(second.itemView)

        assertEquals(listOf("a"), ownClicks)
        assertEquals(listOf("a" to 0, "b" to 1), listened)
    }

    @Test
    fun checkedChangeHandlerHandsTheRowItemAndStateOn() {
        val row = ListItemView(context)
        val seen = mutableListOf<Pair<Any?, Boolean>>()
        val listener: (Any?, Boolean) -> Unit = { item, checked -> seen += item to checked }

        // The CompoundButton argument is null. The handler takes the item from the row it wraps,
        // which has none, so the listener gets null with the new state.
        CheckedChangeHandler(listener, row, 0).onCheckedChanged(null, true)

        assertEquals(listOf(null to true), seen)
    }
}
