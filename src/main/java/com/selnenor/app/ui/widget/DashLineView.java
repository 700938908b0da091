/*
 * A view that draws one horizontal dashed line through its vertical center, from start padding to
 * end padding. Dashes and gaps are each 5dp, and the thickness equals the height minus vertical
 * padding.
 */
package com.selnenor.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtils;

import com.selnenor.app.R;

public class DashLineView extends View {
    public Paint paint;
    public Path path;

    public DashLineView(Context context) {
        super(context);
        initPaint(context);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public final void initPaint(Context context) {
        paint = new Paint();
        paint.setColor(context.getColor(R.color.background_level3));
        paint.setStyle(Paint.Style.STROKE);
        float r = DensityUtils.dp2Px(5.0F);
        paint.setPathEffect(new DashPathEffect(new float[]{r, r}, 0));

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke width follows the current height: a 10px-tall view with 2px top and bottom
        // padding gets a 6px stroke centered at y 5.
        paint.setStrokeWidth(getHeight() - getPaddingTop() - getPaddingBottom());
        int startX = getPaddingStart();
        int startY = getHeight() / 2;
        int endX = getWidth() - getPaddingEnd();
        int endY = getHeight() / 2;

        // The path is reused, so it is reset before each draw to keep segments from stacking up.
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, paint);
    }

    /**
     * Replaces the initial background_level3 color and redraws.
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }
}
