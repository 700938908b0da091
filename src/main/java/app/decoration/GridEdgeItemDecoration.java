/*
 * Supplies per-item offsets for a RecyclerView grid of spanCount columns, taking each item's
 * column from its adapter position and splitting the horizontal spacing between neighbours; only
 * the first row gets top spacing, every item gets bottom spacing.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 除边距外平分空间
 */
public class GridEdgeItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 列数
     */
    public final int spanCount;
    /**
     * item之间的间隔
     */
    public final int spacing;

    public GridEdgeItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Every first-column item gets the full left spacing. Other columns get a share of it on
        // the left.
        if (column == 0) {
            outRect.left = spacing - column * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
        }
        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 10, 20 and right 20,
        // 10, 0; spanCount must be non-zero because it is the divisor.
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
