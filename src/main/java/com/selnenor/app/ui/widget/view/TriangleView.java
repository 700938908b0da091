/*
 * Draws a filled triangle that spans the view's bounds and points up, in a colour taken from an
 * XML attribute or a default resource colour.
 */
package com.selnenor.app.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.selnenor.app.R;

public class TriangleView extends View {

    public Paint paint;
    public Path path;
    public TriangleView(Context context) {
        this(context,null);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
    }

    public final void initAttrs(Context context,AttributeSet attributeSet){
        int color = context.getColor(R.color.reward_hub_tips_bg);
        if (attributeSet!=null){
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TriangleView);
            // Index 0 of the TriangleView styleable overrides the default colour only when the
            // attribute is set.
            color = typedArray.getColor(0,color);
            typedArray.recycle();
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int vWidth = getWidth();
        int vHeight = getHeight();
        // The path is reused across draws and rebuilt from the current size each time, so the
        // shape follows size changes.
        path.reset();
        // The apex is at the top centre and the base runs along the bottom edge; a 20 by 10 view
        // gives the points (10,0), (0,10) and (20,10).
        path.moveTo(vWidth/2f,0);
        path.lineTo(0,vHeight);
        path.lineTo(vWidth,vHeight);
        path.close();
        canvas.drawPath(path,paint);
    }
}
