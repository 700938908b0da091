/*
 * Custom View that draws a dashed vertical stroke in the background_level3 colour, which setColor
 * can change later. Every constructor runs initPaint, so paint and path exist before the first
 * draw. onDraw works out the stroke width and the path from the current size and padding on each
 * pass, so the line follows layout changes without any extra call.
 */
package com.selnenor.app.ui.brilatia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtils;

import com.selnenor.app.R;

/**
 * Vertical dashed line drawn through the horizontal centre, from the top padding to the bottom
 * padding. Its stroke thickness is the width inside the padding.
 */
public class VerticalDashedLine extends View {
    public Paint paint;
    public Path path;

    public VerticalDashedLine(Context context) {
        super(context);
        initPaint(context);
    }

    public VerticalDashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public VerticalDashedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public final void initPaint(Context context) {
        paint = new Paint();
        // Read through the given context, so it follows that context's theme.
        paint.setColor(context.getColor(R.color.background_level3));
        paint.setStyle(Paint.Style.STROKE);
        // Dash and gap are each 3dp long.
        float r = DensityUtils.dp2Px(3.0F);
        paint.setPathEffect(new DashPathEffect(new float[]{r, r}, 0));

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width 10 with 2 of padding on each side gives a 6px stroke; if the padding takes the
        // whole width, a 1px line is still drawn.
        paint.setStrokeWidth(Math.max(1, getWidth() - getPaddingStart() - getPaddingEnd()));
        float x = getWidth() / 2f;
        // Without the reset each draw would add another segment to the same path.
        path.reset();
        path.moveTo(x, getPaddingTop());
        path.lineTo(x, getHeight() - getPaddingBottom());
        canvas.drawPath(path, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        // invalidate makes the view draw again so the new colour shows.
        invalidate();
    }
}
