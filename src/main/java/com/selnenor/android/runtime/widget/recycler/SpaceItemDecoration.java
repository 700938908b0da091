package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

/**
 * Vertical gap between the rows of a list: every row but the first is pushed down by the space.
 * Made with {@link #create}, it is a thin divider line of a colour under each row instead (under
 * the last row too when asked).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;
    private final Paint dividerPaint;
    private final boolean dividerAfterLast;

    public SpaceItemDecoration(Context context, int spaceDp) {
        this(DensityUtils.dp2Px(context, spaceDp), null, false);
    }

    private SpaceItemDecoration(int spacePx, Paint dividerPaint, boolean dividerAfterLast) {
        this.space = spacePx;
        this.dividerPaint = dividerPaint;
        this.dividerAfterLast = dividerAfterLast;
    }

    /** A 0.5dp divider of {@code color} between rows. */
    public static SpaceItemDecoration create(Context context, int color) {
        return create(context, color, false);
    }

    /** A 0.5dp divider of {@code color} between rows, and under the last row when {@code afterLast}. */
    public static SpaceItemDecoration create(Context context, int color, boolean afterLast) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return new SpaceItemDecoration(Math.max(1, DensityUtils.dp2Px(context, 0.5f)), paint, afterLast);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull
            RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (dividerPaint == null) {
            outRect.top = position > 0 ? space : 0;
        } else {
            outRect.bottom = hasDividerBelow(parent, position) ? space : 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (dividerPaint == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDividerBelow(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            int top = child.getBottom() + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + space, dividerPaint);
        }
    }

    private boolean hasDividerBelow(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return position != RecyclerView.NO_POSITION && (dividerAfterLast || position < count - 1);
    }
}
