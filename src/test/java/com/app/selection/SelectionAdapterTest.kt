/*
 * Robolectric tests of SelectionAdapter. The first binds three kinds of rows in a real
 * RecyclerView and checks their labels and how clicks are reported; the second checks that
 * setItems dispatches only the difference between lists.
 */
package com.app.selection

import android.view.ContextThemeWrapper
import android.view.View.MeasureSpec
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelectionAdapterTest {
    /**
     * A Material3 theme, so the Material attributes of the item layout resolve when it is
     * inflated.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Material3_Light_NoActionBar)
    private val amount = OptionItem.Application(SelectionItems.CardAmount("$5.00"), 0)
    private val option = OptionItem.Application(SelectionItems.SelectionOption("Tip"), 1)
    private val header = OptionItem.Application(SelectionItems.Header, 2)

    @Test
    fun showsTheOptionsAndReportsTheClickedOne() {
        val adapter = SelectionAdapter()
        val clicked = mutableListOf<OptionItem>()
        adapter.itemClickListener = { clicked += it }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.setItems(listOf(amount, option, header))
        // Without an exact measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val buttons = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<Button>(R.id.item_button) }
        // The Header row has no text of its own and shows "Choose an option".
        assertEquals(listOf("$5.00", "Tip", "Choose an option"), buttons.map { it.text.toString() })
        assertEquals("item_button1", buttons[1].contentDescription)
        buttons[1].performClick()
        assertEquals(listOf(option), clicked)
        // A holder with no position, as for a row just removed, reports nothing.
        adapter.createHolder(list, 0).binding.itemButton.performClick()
        assertEquals(listOf(option), clicked)
    }

    @Test
    fun setItemsDispatchesTheDifferenceFromTheOldList() {
        val adapter = SelectionAdapter()
        val events = mutableListOf<String>()
        // Only inserts and removals are recorded; change events reach the base class's empty
        // methods and leave no trace.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "insert $positionStart $itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "remove $positionStart $itemCount" }
        })

        // Starting from an empty list, the whole list arrives as one insert: "insert 0 2".
        adapter.setItems(listOf(amount, option))
        // A CardAmount with the same text is the same item: only the option goes.
        adapter.setItems(listOf(OptionItem.Application(SelectionItems.CardAmount("$5.00"), 0), header))

        // Trace: the amount stays at 0, the option at 1 is removed, and the header is inserted at
        // 1.
        assertEquals(listOf("insert 0 2", "remove 1 1", "insert 1 1"), events)
    }
}
