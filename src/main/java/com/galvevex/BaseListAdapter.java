package com.galvevex;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the app's list adapters: a RecyclerView adapter whose rows are BaseViewHolders.
 * Subclasses supply the item count, create the rows and bind them.
 */
public abstract class BaseListAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
}
