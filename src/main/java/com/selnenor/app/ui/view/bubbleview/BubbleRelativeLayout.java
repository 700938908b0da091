/*
 * Draws a bubble background for a relative layout in the same way as the linear variant, but with
 * the bubble rectangle inset by the view's padding. Attributes are read once into fields.
 * onSizeChanged and the posted refresh from setUpBubbleDrawable both call applyBubbleDrawable,
 * which builds a new BubbleDrawable and sets it as the background. Only the arrow, corner, shadow
 * radius and bubble color values are read and passed on; no stroke or shadow color is set, and the
 * size is not stored.
 */
package com.selnenor.app.ui.view.bubbleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.selnenor.app.R;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class BubbleRelativeLayout extends RelativeLayout {

    public BubbleDrawable bubbleDrawable;

    public float arrowWidth;
    public float arrowHeight;
    public float angle;
    public float arrowPosition;
    public float shadowRadius;
    public BubbleDrawable.ArrowLocation arrowLocation;
    public boolean arrowCenter;
    public int bubbleColor;

    /**
     * With no attributes every field keeps its Java default.
     */
    public BubbleRelativeLayout(Context context) {
        super(context);
        readAttributes(null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        readAttributes(attrs);
    }

    public static void refreshBubble(BubbleRelativeLayout bubbleRelativeLayout, int
            width, int height) {
        bubbleRelativeLayout.applyBubbleDrawable(width, height);
    }

    /**
     * Uses the same positional reads from the BubbleView styleable as the linear variant, minus
     * the stroke and shadow color entries; recycle ends all use of the TypedArray.
     */
    public final void readAttributes(AttributeSet attrs) {
        if(attrs != null) {
            Context context = getContext();
            TypedArray ta = context.obtainStyledAttributes(attrs , R.styleable.BubbleView);

            arrowWidth = ta.getDimension(9, BubbleDrawable.Builder.DEFAULT_ARROW_WITH);
            arrowHeight = ta.getDimension(2, BubbleDrawable.Builder.DEFAULT_ARROW_HEIGHT);
            angle = ta.getDimension(0, BubbleDrawable.Builder.DEFAULT_ANGLE);
            shadowRadius = ta.getDimension(6, 0);
            arrowPosition = ta.getDimension(4, BubbleDrawable.Builder.DEFAULT_ARROW_POSITION);
            bubbleColor = ta.getColor(10, BubbleDrawable.Builder.DEFAULT_BUBBLE_COLOR);
            int arrowLocation = ta.getInt(3, 0);

            this.arrowLocation = BubbleDrawable.ArrowLocation.mapIntToValue(arrowLocation);

            arrowCenter = ta.getBoolean(1, false);
            ta.recycle();
        }
    }

    /**
     * Insets the bubble by the padding. A 200 by 100 view with 10 padding on each side gives left
     * 10, right 190, top 10 and bottom 90. With width 15 and 10 on each side, right 5 falls below
     * left 10, so the build is skipped and the previous drawable is set again.
     */
    public final void applyBubbleDrawable(int width, int height) {
        int left = getPaddingLeft();
        int right = width - getPaddingRight();
        int top = getPaddingTop();
        int bottom = height - getPaddingBottom();



        buildBubbleDrawable(left, right, top, bottom);
        setBackgroundDrawable(bubbleDrawable);
    }

    /**
     * Rejects only inverted bounds and leaves the last drawable in place.
     */
    public final void buildBubbleDrawable(int left, int right, int top, int bottom) {
        if(right < left || bottom < top) {
            //ignore because of the size
            return;
        }
        RectF rect = new RectF(left, top, right, bottom);
        bubbleDrawable = new BubbleDrawable.Builder()
                .rect(rect)
                .arrowLocation(arrowLocation)
                .bubbleType(BubbleDrawable.BubbleType.COLOR)
                .angle(angle)
                .arrowHeight(arrowHeight)
                .arrowWidth(arrowWidth)
                .arrowPosition(arrowPosition)
                .bubbleColor(bubbleColor)
                .arrowCenter(arrowCenter)
                .shadowRadius(shadowRadius)
                .build();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored; because the size is not stored, changed fields only show after
        // the next size change or a call to setUpBubbleDrawable.
        if(w > 0 && h > 0) {
            applyBubbleDrawable(w, h);
        }
    }

    /**
     * Removes the background now and rebuilds on a later turn of the message queue, using the size
     * at that time.
     */
    public void setUpBubbleDrawable() {
        setBackgroundDrawable(null);
        post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                refreshBubble(BubbleRelativeLayout.this, getWidth(), getHeight());
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }
}
