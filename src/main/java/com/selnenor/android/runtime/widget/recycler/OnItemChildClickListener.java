package com.selnenor.android.runtime.widget.recycler;

import android.view.View;

/**
 * Called when a child view bound with BaseViewHolder2.bindChildClick is tapped, with the row's
 * item (null when the row is no longer bound).
 */
public interface OnItemChildClickListener<T> {
    void onItemChildClick(BaseRecyclerAdapter<T> adapter, View view, T item);
}
