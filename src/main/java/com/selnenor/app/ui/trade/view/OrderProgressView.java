/*
 * Round progress indicator. onDraw paints a full track circle, then an arc covering progress
 * percent of it, then the percentage text in the middle. setProgress stores the percent and the
 * sign flag that picks the up or down colour for arc and text; both appear on the next onDraw.
 * Paints and colours are set once in the constructor and reused on every draw.
 */
package com.selnenor.app.ui.trade.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.util.BuildInfo;
import app.util.DensityUtils;

import com.selnenor.app.R;

import drawing.TextMeasureUtil;

public class OrderProgressView extends View {
    public int progress = 0;
    public int trackColor, upColor, downColor;
    public boolean positive;
    public int strokeWidth;
    public final Paint arcPaint, textPaint;

    public OrderProgressView(Context context) {
        this(context, null);
    }

    public OrderProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackColor = getResources().getColor(R.color.background2);
        upColor = getResources().getColor(R.color.upColor);
        downColor = getResources().getColor(R.color.downColor);
        strokeWidth = DensityUtils.dp2Px(4f);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(trackColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);

        textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtils.dp2Px(10));
        // Resources.getFont exists only from API 26, so older devices keep the default typeface.
        if (BuildInfo.AT_LEAST_26) {
            textPaint.setTypeface(getResources().getFont(R.font.selnenor_txt_stand));
        }
        textPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        // draw circle
        arcPaint.setColor(trackColor);
        // The radius is pulled in by half the stroke so the stroke stays inside the view width;
        // integer division drops an odd pixel.
        int r = viewWidth / 2 - strokeWidth / 2;
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, r, arcPaint);

        // draw arc
        arcPaint.setColor(positive ? upColor : downColor);

        // Example: progress 25 gives 0.25 * 360 = 90 degrees. The sweep starts at 90, which on a
        // Canvas is the bottom of the circle, and runs clockwise.
        int progressDeg = (int) (progress * 1f / 100 * 360);

        canvas.drawArc(new RectF(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2), 90, progressDeg, false, arcPaint);

        // draw text
        textPaint.setColor(positive ? upColor : downColor);
        float baseY = TextMeasureUtil.getTextBaseLine(textPaint, viewHeight / 2);
        String text = progress + "%";
        float textWidth = TextMeasureUtil.getTextWidth(textPaint, text);
        float baseX = (viewWidth - textWidth) / 2f;
        canvas.drawText(text, baseX, baseY, textPaint);
    }

    public void setProgress(boolean positive, int progress) {
        this.progress = progress;
        this.positive = positive;
    }
}
