package com.s.ku;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g0;

import com.s.items.ItemAdapter;

/**
 * Casts happen on click, based on type. Types 0 and 1 need an OptionAdapter with an OptionHolder.
 * Any other type needs an ItemAdapter with an ItemHolder. A mismatch throws ClassCastException
 * only when clicked.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;

    @org.jetbrains.annotations.NotNull
    public final RecyclerView.Adapter adapter;

    @org.jetbrains.annotations.NotNull
    public final g0 holder;


    /**
     * The argument order is adapter, holder, then type.
     */
    public ClickDispatcher(@org.jetbrains.annotations.NotNull final RecyclerView.Adapter adapter, @org.jetbrains.annotations.NotNull final g0 holder, final int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        g0 holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0:
                OptionListView.OptionAdapter.onOptionClick((OptionListView.OptionAdapter) adapter, (OptionListView.OptionAdapter.OptionHolder) holder, view);
                break;
            case 1:
                OptionListView.OptionAdapter.onOptionSecondaryClick((OptionListView.OptionAdapter) adapter, (OptionListView.OptionAdapter.OptionHolder) holder, view);
                break;

            default:
                ItemAdapter.dispatchItemClick((ItemAdapter) adapter, (ItemAdapter.ItemHolder) holder, view);
                break;
        }
    }
}
