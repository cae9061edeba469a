/*
 * Adds no state of its own; it only lets adapters hand a row view to RecyclerView.
 */
package com.galvevex;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the app's list rows: a RecyclerView holder over one inflated row view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
