/*
 * Gives the adapter one holder type, so header rows and method rows share a list.
 */
package com.s.payment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the pay-with list's rows: section headers and payment methods.
 */
abstract class ListItemHolder extends RecyclerView.ViewHolder {

    ListItemHolder(final View itemView) {
        super(itemView);
    }
}
