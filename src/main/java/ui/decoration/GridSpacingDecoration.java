package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid item decoration: outer spacing on the first row and on the first and last columns,
 * inner spacing elsewhere. The number of {@code spanCount} needs to be set in the constructor.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int innerSpacing;

    public final int outerSpacing;

    public final int spanCount;

    public GridSpacingDecoration(int innerSpacing, int outerSpacing, int spanCount) {
        super();
        this.innerSpacing = innerSpacing;
        this.outerSpacing = outerSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // With spanCount 3, inner 8 and outer 16: item 0 gets left 16 and top 16, item 2 gets left
        // 8 and right 16, and item 3 gets top 8 and left 16. spanCount must be positive, because %
        // throws on zero.
        final int top = position < spanCount ? outerSpacing : innerSpacing;
        final int left = position % spanCount == 0 ? outerSpacing : innerSpacing;
        final int right = position % spanCount == spanCount - 1 ? outerSpacing : 0;
        // There is no bottom offset, so the last row sits flush.
        final int bottom = 0;

        outRect.set(left, top, right, bottom);
    }
}
