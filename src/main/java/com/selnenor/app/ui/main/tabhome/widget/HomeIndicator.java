/*
 * Draws a row of filled bars, one per page, with the bar at selectedPosition in selectedColor and
 * selectWidth and the rest in normalColor and normalWidth, gapWidth apart. onPageChanged stores
 * the count and selection and requests both a measure and a draw; the other setters only store
 * values, which show at the next measure or draw.
 */
package com.selnenor.app.ui.main.tabhome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtils;

import com.selnenor.app.R;

import androidx.core.content.ContextCompat;

// 滚动页指示器
public class HomeIndicator extends View {
    public Paint paint;

    public int pageCount = 1;
    /**
     * Starts at -1, so no bar is highlighted until onPageChanged supplies a position.
     */
    public int selectedPosition = -1;
    public int selectedColor;
    public int normalColor;
    public int selectWidth = DensityUtils.dp2Px(12);
    public int normalWidth = DensityUtils.dp2Px(12);
    public int cornerRadius = DensityUtils.dp2Px(2);
    public int height = DensityUtils.dp2Px(4);
    public int gapWidth = DensityUtils.dp2Px(4);

    public HomeIndicator(Context context) {
        this(context, null);
    }

    public HomeIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        normalColor = ContextCompat.getColor(context, R.color.dividingLine);
        selectedColor = ContextCompat.getColor(context, R.color.text_h1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float leftX = 0;
        float rightX;
        for (int i = 0; i < pageCount; i++) {
            // A bar's width depends on whether it is selected, so leftX advances by a varying
            // amount; e.g. with the default 12dp bars and 4dp gap, the third bar starts at 32dp.
            boolean isSelected = i == selectedPosition ? true : false;
            paint.setColor(isSelected ? selectedColor : normalColor);
            float width = isSelected ? selectWidth : normalWidth;
            rightX = leftX + width;
            // The outline has square top-left and bottom-right corners and curved top-right and
            // bottom-left ones; the control-point offsets use integer division, so a 6px radius
            // gives offsets of 1px and 3px.
            Path path = new Path();
            path.moveTo(leftX, 0);
            path.lineTo(rightX - cornerRadius, 0);
            path.quadTo(rightX - cornerRadius / 5, 0 + cornerRadius / 2, rightX, 0 + cornerRadius);
            path.lineTo(rightX, height);
            path.lineTo(leftX + cornerRadius, height);
            path.quadTo(leftX + cornerRadius / 5, height - cornerRadius / 2, leftX, height - cornerRadius);
            path.lineTo(leftX, 0);
            path.close();
            canvas.drawPath(path, paint);
            leftX = rightX + gapWidth;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Total width is one selected bar plus pageCount - 1 normal bars, each with its gap, e.g.
        // 3 pages in the small style give 2 * (8 + 2) + 12 = 32dp; this replaces whatever the
        // parent's measure specs allowed.
        int width = (pageCount - 1) * (normalWidth + gapWidth) + selectWidth;
        setMeasuredDimension(width, height);
    }

    public void onPageChanged(int maxPage, int selectedPage) {
        pageCount = maxPage;
        selectedPosition = selectedPage;
        // Measured width depends on pageCount, so a new layout pass is requested, and a redraw for
        // the selected bar, since a layout with unchanged bounds draws nothing.
        requestLayout();
        invalidate();
    }

    public void setGapWidthDp(int width) {
        this.gapWidth = DensityUtils.dp2Px(width);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectWidthDp(int selectWidth) {
        this.selectWidth = DensityUtils.dp2Px(selectWidth);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Switches to a thinner, tighter look with narrower unselected bars; like the other setters,
     * it does not request a layout itself.
     */
    public void setSmallUiStyle() {
        this.selectWidth = DensityUtils.dp2Px(12);
        this.normalWidth = DensityUtils.dp2Px(8);
        this.cornerRadius = DensityUtils.dp2Px(1);
        this.height = DensityUtils.dp2Px(2);
        this.gapWidth = DensityUtils.dp2Px(2);
    }
}
