package com.selnenor.android.runtime.widget.recycler;

import android.view.View;

/**
 * Called when a child view bound with BaseViewHolder2.bindChildLongClick is long-pressed.
 */
public interface OnItemChildLongClickListener<T> {
    boolean onItemChildLongClick(BaseRecyclerAdapter<T> adapter, View view, T item);
}
