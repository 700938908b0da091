/*
 * Draws a rounded progress bar: a full-width track and, over it, a bar whose width is the progress
 * percent of the view width. Colours, optional horizontal gradients, corner radius and starting
 * progress come from XML attributes. The gradient shaders are rebuilt on size change and on
 * setProgress, because the progress gradient spans only the filled width.
 */
package com.selnenor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.selnenor.app.R;

public class HorizontalProgressBar extends View {

    public int trackColor;
    public int trackGradientStart;
    public int trackGradientEnd;
    public int progressColor;
    public int progressGradientStart;
    public int progressGradientEnd;
    public float cornerRadius;
    public int progress;
    public Paint trackPaint;
    public Paint progressPaint;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Treats progress as a percent: progress 40 in a 200 px view gives 80 px. Values outside
     * 0..100 are not clamped.
     */
    public final float progressWidth(int width) {
        return progress * width / 100f;
    }

    /**
     * Reads attributes by index in the styleable array, and any exception is swallowed, leaving
     * those fields at 0. A colour of 0 counts as unset, so that paint keeps its default colour.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        try {
            TypedArray att = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar);
            trackColor = att.getColor(0, 0);
            trackGradientStart = att.getColor(2, 0);
            trackGradientEnd = att.getColor(1, 0);
            progressColor = att.getColor(4, 0);
            progressGradientStart = att.getColor(6, 0);
            progressGradientEnd = att.getColor(5, 0);
            cornerRadius = att.getDimension(7, 0f);
            progress = att.getInt(3, 0);
            att.recycle();
        } catch (Exception ignored) {

        }
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        if (trackColor != 0) {
            trackPaint.setColor(trackColor);
        }
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        if (progressColor != 0) {
            progressPaint.setColor(progressColor);
        }
    }

    public final void updateProgressShader(int width) {
        // A shader is installed only when at least one gradient end is non-zero; otherwise the
        // solid progress colour is used.
        if (progressGradientStart != 0 || progressGradientEnd != 0) {
            progressPaint.setShader(new LinearGradient(0, 0, progressWidth(width), 0,
                    progressGradientStart,
                    progressGradientEnd,
                    Shader.TileMode.MIRROR));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(0f, 0f, getWidth(), getHeight(), cornerRadius, cornerRadius, trackPaint);
        float radius = progressWidth(getWidth());
        // The horizontal corner radius is capped at half the filled width so a short bar stays
        // round: a width of 8 with radius 10 gives 4.
        canvas.drawRoundRect(0f, 0f, radius, getHeight(), Math.min(radius / 2f, cornerRadius), cornerRadius, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (trackGradientStart != 0 || trackGradientEnd != 0) {
            trackPaint.setShader(new LinearGradient(0, 0, w, 0,
                    trackGradientStart,
                    trackGradientEnd,
                    Shader.TileMode.MIRROR));
        }
        updateProgressShader(w);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        updateProgressShader(getWidth());
        invalidate();
    }

}
