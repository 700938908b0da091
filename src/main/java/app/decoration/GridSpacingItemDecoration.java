/*
 * Gives each RecyclerView grid item offsets that share the spacing evenly across spanCount
 * columns; includeEdge chooses whether the outer left, right and top edges also get spacing.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 列数
     */
    public final int spanCount;
    /**
     * item之间的间隔
     */
    public final int spacing;
    /**
     * 是否包含边缘item
     */
    public final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spanCount 3 and spacing 30, columns 0, 1, 2 get left 30, 20, 10 and right 10, 20,
        // 30, so each item gives up 40 of width and neighbours sit 30 apart.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // The same example here gives left 0, 10, 20 and right 20, 10, 0: 20 per item, 30
            // between neighbours, nothing at the sides, and top spacing only from the second row
            // on.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) { // item top
                outRect.top = spacing;
            }
            outRect.bottom = 0;
        }
    }
}
