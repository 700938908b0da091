package com.selnenor.android.view.draglistview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a DragListView. It holds the item list that a drag reorders: when a row is dropped
 * elsewhere, the item has already moved in this list, so getItemList gives the new order.
 */
public abstract class DragListAdapter<T, VH extends DragListAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mItemList = new ArrayList<>();
    DragListView dragListView;

    public DragListAdapter() {
        setHasStableIds(true);
    }

    /**
     * The list is kept, not copied, so a drag reorders the caller's list too.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItemList(List<T> itemList) {
        mItemList = itemList != null ? itemList : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getItemList() {
        return mItemList;
    }

    /**
     * An id that stays with the item while it moves, so a dragged row keeps its view.
     */
    public abstract long getUniqueItemId(int position);

    @Override
    public long getItemId(int position) {
        return getUniqueItemId(position);
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Subclasses call this first: it ties the row's drag handle to the list.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.adapter = this;
    }

    /**
     * Moves one item, as a drag over another row does.
     */
    public void changeItemPosition(int fromPosition, int toPosition) {
        if (fromPosition == toPosition || fromPosition < 0 || toPosition < 0
                || fromPosition >= mItemList.size() || toPosition >= mItemList.size()) {
            return;
        }
        T item = mItemList.remove(fromPosition);
        mItemList.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    final void startDrag(ViewHolder holder) {
        if (dragListView != null) {
            dragListView.startDrag(holder);
        }
    }

    /**
     * A row with a drag handle: touching the handle (or long-pressing it, with dragOnLongPress)
     * picks the row up.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mGrabView;
        DragListAdapter<?, ?> adapter;

        @SuppressLint("ClickableViewAccessibility")
        public ViewHolder(@NonNull View itemView, int handleResId, boolean dragOnLongPress) {
            super(itemView);
            View handle = itemView.findViewById(handleResId);
            mGrabView = handle != null ? handle : itemView;
            if (dragOnLongPress) {
                mGrabView.setOnLongClickListener(v -> {
                    if (adapter != null) adapter.startDrag(this);
                    return true;
                });
            } else {
                mGrabView.setOnTouchListener((v, event) -> {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && adapter != null) {
                        adapter.startDrag(this);
                        return true;
                    }
                    return false;
                });
            }
        }
    }

    /**
     * The same row holder under the name some lists use.
     */
    public static class DragItemViewHolder extends ViewHolder {
        public DragItemViewHolder(@NonNull View itemView, int handleResId, boolean dragOnLongPress) {
            super(itemView, handleResId, dragOnLongPress);
        }
    }
}
