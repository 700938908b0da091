package com.selnenor.android.view.draglistview;

import android.view.View;

import com.woxthebox.draglistview.DragItemAdapter;

/**
 * Adapter of a {@link DragListView}: the draglistview library's DragItemAdapter under the name the
 * app's adapters extend.
 */
public abstract class DragListAdapter<T, VH extends DragItemAdapter.ViewHolder> extends DragItemAdapter<T, VH> {

    /** A row that can be dragged by its handle view ({@code handleResId}), or by a long press. */
    public abstract static class DragItemViewHolder extends DragItemAdapter.ViewHolder {

        public DragItemViewHolder(View itemView, int handleResId, boolean dragOnLongPress) {
            super(itemView, handleResId, dragOnLongPress);
        }
    }
}
