/*
 * Draws a horizontal row of slanted bar segments, one per page, filling the segment at
 * selectedIndex with selectedColor and the rest with unselectedColor. onMeasure sizes the view to
 * fit the row exactly. onPageChanged stores the new count and selection, then requests both a new
 * layout and a redraw, because the width depends on the count. One Path and one Paint are reused
 * for every segment on each draw.
 */
package com.selnenor.app.ui.brilatia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.DensityUtils;

import com.selnenor.app.R;

/*
 *@ClassName: FiatIndicator.java
 *@DESC: 自定义 视图
 */
public class FiatIndicator extends View {

    public int pageCount = 1;
    /**
     * -1, or any index outside 0 to pageCount - 1, leaves every segment in the unselected color.
     */
    public int selectedIndex = -1;

    public final Path path = new Path();
    public final Paint paint = new Paint();

    public final int selectedWidth = DensityUtils.dp2Px(12);
    public final int unselectedWidth = DensityUtils.dp2Px(12);
    public final int cornerSize = DensityUtils.dp2Px(2);

    public int selectedColor ;
    public final int unselectedColor;

    public final int height = DensityUtils.dp2Px(4);

    /**
     * Changed through setGapWidthDp, which only stores the value; it takes effect at the next
     * measure and draw and triggers neither itself.
     */
    public int gapWidth = DensityUtils.dp2Px(4);

    public FiatIndicator(Context context) {
        this(context, null);
    }

    public FiatIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiatIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        unselectedColor = ContextCompat.getColor(context, R.color.dividingLine);
        selectedColor = ContextCompat.getColor(context, R.color.text_h1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float hTop = 0;
        float halfHeight = (float) height / 2;


        float startX = 0, endX;
        boolean isSelected;
        float ch;
        // Segments are placed left to right; after each one, startX moves past its width plus
        // gapWidth.
        for (int i = 0; i < pageCount; i++) {
            isSelected = i == selectedIndex;

            paint.setColor(isSelected ? selectedColor : unselectedColor);

            if (isSelected) {
                endX = startX + selectedWidth;
            } else {
                endX = startX + unselectedWidth;
            }


            // The top edge ends at endX and the bottom edge ends cornerSize short of it, so each
            // segment leans right; the two quadTo calls round the top-right and bottom-left
            // corners.
            path.reset();
            ch = (float) cornerSize / 2;
            path.moveTo(startX + halfHeight, hTop);
            path.lineTo(endX, hTop);
            path.quadTo(endX, hTop + ch, endX - ((float) cornerSize / 5), hTop + cornerSize);
            path.lineTo(endX - cornerSize, height);
            path.lineTo(startX, height);
            path.quadTo(startX, height - ch, startX + ((float) cornerSize / 5), height - cornerSize);
            path.lineTo(startX + cornerSize, hTop);
            path.close();

            canvas.drawPath(path, paint);

            startX = endX + gapWidth;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // One selected width plus pageCount - 1 unselected widths, each with its gap; with three
        // pages that is 2 × (12 + 4) + 12 = 44 dp wide and 4 dp high.
        int w = (pageCount - 1) * (unselectedWidth + gapWidth) + selectedWidth;
        setMeasuredDimension(w, height);
    }

    public void onPageChanged(int count, int index) {
        pageCount = count;
        selectedIndex = index;

        requestLayout();
        invalidate();
    }

    public void setGapWidthDp(int dp) {
        this.gapWidth = DensityUtils.dp2Px(dp);
    }

    /**
     * Only stores the color; it appears at the next redraw, for example after onPageChanged.
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
