package com.s.ku;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/**
 * The two objects are cast on each change, based on type. Type 0 needs a Function2 and a
 * ListItemView. Any other type needs an ItemListView.ItemAdapter and its ViewHolder. A mismatch throws
 * ClassCastException on the first change, not at construction.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int type;

    @org.jetbrains.annotations.NotNull
    public final Object first;

    @org.jetbrains.annotations.NotNull
    public final Object second;


    /**
     * The argument order is first, second, then type.
     */
    public CheckedChangeHandler(@org.jetbrains.annotations.NotNull final Object first, @org.jetbrains.annotations.NotNull final Object second, final int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (type) {
            case 0:
                ((Function2) first).invoke(((ListItemView) second).getItem(), isChecked);
                break;

            default:
                ((ItemListView.ItemAdapter) first).onChecked(((RecyclerView.ViewHolder) second).getBindingAdapterPosition(), isChecked);
                break;
        }
    }
}
