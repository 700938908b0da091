/*
 * Item decoration that gives every RecyclerView item the same fixed left and right offsets,
 * leaving top and bottom as the incoming Rect holds them. The fields are public and mutable, so
 * new values apply to offsets computed after the change.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

    public int leftOffset;
    public int rightOffset;

    public HorizontalSpacingDecoration(int leftOffset, int rightOffset) {
        super();
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = leftOffset;
        outRect.right = rightOffset;
    }
}
