/*
 * Item decoration that sets only left and right offsets. Inner edges get half the spacing each, so
 * two neighbours add up to the full gap, while outer edges get none. With spanCount above 1, edges
 * are decided per column by position modulo spanCount; otherwise by the first and last adapter
 * position.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public final int spacing;

    public SpacingItemDecoration(Context context, int spacingDp) {
        // Spacing is converted from dp to pixels once. spanCount stays 0 here, which selects the
        // single-row branch.
        spacing = DensityUtils.dp2Px(context, spacingDp);
    }

    public SpacingItemDecoration(Context context, int spacingDp, int spanCount) {
        spacing = DensityUtils.dp2Px(context, spacingDp);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull
            RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed can report -1; in Java -1 % spanCount is -1, so with several
        // columns it gets the middle offsets.
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        if (spanCount > 1) {
            // Example: spanCount 3 and spacing 16 px give column 0 left 0 and right 8, column 1 8
            // and 8, and column 2 8 and 0, so each gap between columns is 16.
            if (position % spanCount == 0) {
                outRect.left = 0;               // 第一个 Item
                outRect.right = spacing / 2;
            } else if (position % spanCount == (spanCount - 1)) {
                outRect.left = spacing / 2;
                outRect.right = 0;              // 最后一个 Item
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
        } else {
            // Example: three items with spacing 10 give 0/5, 5/5 and 5/0. A single item matches
            // position 0 first, and an odd spacing such as 15 loses a pixel, giving 7 per side.
            if (position == 0) {
                outRect.left = 0;               // 第一个 Item
                outRect.right = spacing / 2;
            } else if (position == itemCount - 1) {
                outRect.left = spacing / 2;
                outRect.right = 0;              // 最后一个 Item
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
        }
    }
}
