package com.selnenor.android.runtime.widget.recycler;

/**
 * Called when a data row of a BaseRecyclerAdapter is tapped, with the row's item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(BaseViewHolder2 holder, T item);
}
