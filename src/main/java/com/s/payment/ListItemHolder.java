package com.s.payment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the pay-with list's rows: section headers and payment methods. The marker is never
 * read; the rows pass null.
 */
abstract class ListItemHolder extends RecyclerView.ViewHolder {

    ListItemHolder(final View itemView, final DefaultConstructorMarker marker) {
        super(itemView);
    }
}
