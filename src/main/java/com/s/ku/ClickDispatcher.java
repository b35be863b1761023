package com.s.ku;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Casts happen on click, based on type. Every type needs an ItemListView.ItemAdapter: 0 is a
 * row's own click, 1 and any other value the click on its label. A mismatch throws ClassCastException
 * only when clicked.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;

    @org.jetbrains.annotations.NotNull
    public final RecyclerView.Adapter adapter;

    @org.jetbrains.annotations.NotNull
    public final RecyclerView.ViewHolder holder;


    /**
     * The argument order is adapter, holder, then type.
     */
    public ClickDispatcher(@org.jetbrains.annotations.NotNull final RecyclerView.Adapter adapter, @org.jetbrains.annotations.NotNull final RecyclerView.ViewHolder holder, final int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((ItemListView.ItemAdapter) adapter).handleItemClick(holder.getBindingAdapterPosition());
                break;
            case 1:
                ((ItemListView.ItemAdapter) adapter).dispatchItemClick(holder.getBindingAdapterPosition());
                break;

            default:
                ((ItemListView.ItemAdapter) adapter).dispatchItemClick(holder.getBindingAdapterPosition());
                break;
        }
    }
}
