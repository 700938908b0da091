package com.selnenor.android.runtime.widget.recycler;

/**
 * Called when a data row of a BaseRecyclerAdapter is long-pressed, with the row's item.
 */
public interface OnItemLongClickListener<T> {
    boolean onItemLongClick(BaseViewHolder2 holder, T item);
}
