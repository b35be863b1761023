/*
 * Shows OptionItem rows as buttons in a RecyclerView and reports taps to itemClickListener.
 * setItems diffs the old list against the new one and dispatches the changes. Each holder gets one
 * click listener at creation that looks up the item by the holder's current position, so a tap
 * reads the list as it is at click time. The adapter overrides only forward to createHolder and
 * bindItem.
 */
package com.app.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.common.ListDiffCallback
import com.sdk.binding.OptionSelectionListItemBinding

internal class SelectionAdapter() : RecyclerView.Adapter<SelectionAdapter.ItemViewHolder>() {

    /**
     * Defaults to a no-op, so taps before a listener is set are dropped.
     */
    var itemClickListener: (OptionItem) -> Unit = { }
    private var items: List<OptionItem> = listOf()

    fun selectItem(position: Int) {
        // Indexes the current list directly; an out-of-range position throws.
        itemClickListener(items[position])
    }

    fun bindItem(viewHolder: ItemViewHolder, position: Int) {
        viewHolder.bind(items[position], position)
    }

    fun setItems(value: List<OptionItem>) {
        // The diff is taken against the old list, and items must hold the new list before dispatch
        // so rows notified as changed bind to it.
        val diff = DiffUtil.calculateDiff(ListDiffCallback(items, value))
        items = value
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    private fun onItemClicked(viewHolder: ItemViewHolder, view: View) {
        // The position is read at click time rather than captured at bind, so it follows moves
        // dispatched by setItems. A holder whose row was just removed has no position and is
        // ignored.
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) selectItem(position)
    }

    fun createHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = LayoutInflater.from(viewGroup.context).let { OptionSelectionListItemBinding.inflate(it, viewGroup, false) }
        val holder = ItemViewHolder(binding)
        // Attached once per holder, not per bind, so a recycled holder keeps this listener.
        holder.binding.itemButton.setOnClickListener { view ->
            onItemClicked(holder, view)
        }
        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        createHolder(parent, viewType)

    class ItemViewHolder(
        val binding: OptionSelectionListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OptionItem, position: Int) {
            binding.itemButton.text = item.option.format(itemView.context)
            // Taken from the bind position: row 2 gets "item_button2", and it changes only when
            // the row is rebound.
            binding.itemButton.contentDescription = "item_button$position"
        }
    }
}
