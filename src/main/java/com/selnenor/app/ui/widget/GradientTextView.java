/*
 * A text view whose glyphs are painted with a linear gradient, from startColor at the bottom-right
 * corner to endColor at the top-left. The gradient is rebuilt on every size change and color
 * update. The selected flag decides whether the paint carries the gradient or the text draws in
 * its plain color.
 */
package com.selnenor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.selnenor.app.R;

public class GradientTextView extends AppCompatTextView {
    public int startColor;
    public int endColor;
    public int viewWidth;
    public int viewHeight;
    public LinearGradient gradient;
    public boolean selected = true;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView, defStyleAttr, 0);
        // Both colors default to black.
        startColor = ta.getColor(1, Color.BLACK);
        endColor = ta.getColor(2, Color.BLACK);
        selected = ta.getBoolean(0, true);
        ta.recycle();
    }

    public void updateColor(int start, int end) {
        startColor = start;
        endColor = end;
        // Uses the size from the last onSizeChanged and sets the shader only while selected.
        gradient = new LinearGradient(viewWidth, viewHeight, 0, 0, startColor, endColor, Shader.TileMode.CLAMP);
        if (selected) {
            getPaint().setShader(gradient);
            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        Paint paint = getPaint();
        gradient = new LinearGradient(w, h, 0, 0, startColor, endColor, Shader.TileMode.CLAMP);
        if (selected) {
            paint.setShader(gradient);
        }
    }

    public void onSelect() {
        // With no gradient yet, the call returns without marking the view selected.
        if (gradient == null) {
            return;
        }
        selected = true;
        getPaint().setShader(gradient);
        invalidate();
    }

    public void unSelect() {
        selected = false;
        // The gradient is kept, so onSelect can restore it without rebuilding.
        getPaint().setShader(null);
        invalidate();
    }
}
