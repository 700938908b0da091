package com.selnenor.android.view.draglistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows can be reordered by dragging them by their handle. It wraps a RecyclerView;
 * a drag moves the item in the DragListAdapter's list and the listener hears where it started and
 * where it was dropped.
 */
public class DragListView extends FrameLayout {

    /**
     * Positions are adapter positions: onItemDragEnded gets the row's start and drop positions.
     */
    public interface DragListListener {
        void onItemDragStarted(int position);

        void onItemDragging(int itemPosition, float x, float y);

        void onItemDragEnded(int fromPosition, int toPosition);
    }

    private final RecyclerView recyclerView;
    private final ItemTouchHelper touchHelper;
    private DragListListener dragListListener;
    private boolean dragEnabled = true;
    private boolean canDragHorizontally = true;
    private int dragStartPosition = RecyclerView.NO_POSITION;

    public DragListView(@NonNull Context context) {
        this(context, null);
    }

    public DragListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setMotionEventSplittingEnabled(false);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchHelper = new ItemTouchHelper(new DragCallback());
        touchHelper.attachToRecyclerView(recyclerView);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(DragListAdapter<?, ?> adapter, boolean hasFixedItemSize) {
        recyclerView.setHasFixedSize(hasFixedItemSize);
        adapter.dragListView = this;
        recyclerView.setAdapter(adapter);
    }

    public DragListAdapter<?, ?> getAdapter() {
        return (DragListAdapter<?, ?>) recyclerView.getAdapter();
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setCanDragHorizontally(boolean canDragHorizontally) {
        this.canDragHorizontally = canDragHorizontally;
    }

    public void setDragListListener(DragListListener listener) {
        dragListListener = listener;
    }

    final void startDrag(DragListAdapter.ViewHolder holder) {
        if (dragEnabled) {
            touchHelper.startDrag(holder);
        }
    }

    private final class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
            if (!dragEnabled) {
                return 0;
            }
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            if (canDragHorizontally) {
                dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Rows are picked up by their handle, see DragListAdapter.ViewHolder.
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from,
                              @NonNull RecyclerView.ViewHolder to) {
            DragListAdapter<?, ?> adapter = getAdapter();
            if (adapter == null) {
                return false;
            }
            adapter.changeItemPosition(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && holder != null) {
                dragStartPosition = holder.getBindingAdapterPosition();
                if (dragListListener != null) {
                    dragListListener.onItemDragStarted(dragStartPosition);
                }
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, rv, holder, dX, dY, actionState, isCurrentlyActive);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive && dragListListener != null) {
                dragListListener.onItemDragging(holder.getBindingAdapterPosition(),
                        holder.itemView.getX(), holder.itemView.getY());
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
            super.clearView(rv, holder);
            if (dragStartPosition != RecyclerView.NO_POSITION) {
                int from = dragStartPosition;
                dragStartPosition = RecyclerView.NO_POSITION;
                if (dragListListener != null) {
                    dragListListener.onItemDragEnded(from, holder.getBindingAdapterPosition());
                }
            }
        }
    }
}
