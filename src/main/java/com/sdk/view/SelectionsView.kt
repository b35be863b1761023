/*
 * Hosts the selection list in a FrameLayout. The binding inflates into this view, then init gives
 * the list a vertical layout manager and a new SelectionAdapter.
 */
package com.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.selection.SelectionAdapter
import com.sdk.binding.OptionSelectionListBinding

/**
 * The list of options on the amount selection screen: the option selection list, shown by a
 * SelectionAdapter.
 */
class SelectionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Passing this as the parent attaches the inflated views here, and this initializer runs
     * before init, so binding is ready there.
     */
    private val binding = OptionSelectionListBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.selectionList.layoutManager = LinearLayoutManager(context)
        binding.selectionList.adapter = SelectionAdapter()
    }
}
