/*
 * Draws a bubble shape, built as a BubbleDrawable, as the background of a linear layout and
 * rebuilds it when the size or the arrow position changes. Styling values are read once from XML
 * attributes into public fields. onSizeChanged, setUpBubbleDrawable and updateArrowPosition all
 * lead to applyBubbleDrawable, which builds a drawable over the full view bounds and sets it as
 * the background. The last positive size is kept in width and height so that a later arrow change
 * can rebuild without waiting for a layout pass.
 */
package com.selnenor.app.ui.view.bubbleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selnenor.app.R;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * Used to give a linear layout a bubble background.
 * For the rest it works the same as a normal linear layout.
 */
public class BubbleLinearLayout extends LinearLayout {

    /**
     * Last positive size seen by onSizeChanged; it stays 0 until the first real layout, and
     * updateArrowPosition uses it to decide whether it can rebuild at once.
     */
    public int width;
    public int height;

    /**
     * The most recently built drawable; it stays null until a build succeeds, and it is set as the
     * background again when a later build is skipped.
     */
    public BubbleDrawable bubbleDrawable;

    public float arrowWidth;
    public float arrowHeight;
    public float angle;
    public float arrowPosition;
    public float shadowRadius;
    public int   shadowColor;
    public float strokeWidth;
    public int   strokeColor;
    public int   bubbleColor;
    public BubbleDrawable.ArrowLocation arrowLocation;
    public boolean arrowCenter;

    /**
     * Without attributes every styling field keeps its Java default (zero, false or null), because
     * readAttributes does nothing when given null.
     */
    public BubbleLinearLayout(Context context) {
        super(context);
        readAttributes(null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        readAttributes(attrs);
    }

    public static void refreshBubble(BubbleLinearLayout bubbleLiearLayout, int
            width, int height) {
        bubbleLiearLayout.applyBubbleDrawable(width, height);
    }

    /**
     * Reads each styling value by its position in the BubbleView styleable and falls back to the
     * builder's defaults or 0 when an attribute is absent; the TypedArray is recycled at the end,
     * so it must not be read after that.
     */
    public final void readAttributes(AttributeSet attrs) {

        if(attrs != null) {
            Context context = getContext();
            TypedArray ta = context.obtainStyledAttributes(attrs , R.styleable.BubbleView);

            arrowWidth = ta.getDimension(9, BubbleDrawable.Builder.DEFAULT_ARROW_WITH);
            arrowHeight = ta.getDimension(2, BubbleDrawable.Builder.DEFAULT_ARROW_HEIGHT);
            angle = ta.getDimension(0, BubbleDrawable.Builder.DEFAULT_ANGLE);

            shadowRadius = ta.getDimension(6, 0);

            shadowColor = ta.getColor(5, 0);

            strokeWidth = ta.getDimension(8, 0);
            strokeColor = ta.getColor(7, BubbleDrawable.Builder.DEFAULT_SHADOW_COLOR);

            arrowPosition = ta.getDimension(4, BubbleDrawable.Builder.DEFAULT_ARROW_POSITION);

            bubbleColor = ta.getColor(10, BubbleDrawable.Builder.DEFAULT_BUBBLE_COLOR);
            int arrowLocation = ta.getInt(3, 0);

            // The enum's own mapping turns the stored integer into an ArrowLocation; 0 is passed
            // when the attribute is absent.
            this.arrowLocation = BubbleDrawable.ArrowLocation.mapIntToValue(arrowLocation);

            arrowCenter = ta.getBoolean(1, false);
            ta.recycle();
        }
    }

    /**
     * Covers the whole view from (0,0) to (width,height) and ignores padding, so a 300 by 120 view
     * gives the rectangle 0,0,300,120. The background is set even when the build is skipped, so
     * the previous drawable, or null, is applied again.
     */
    public final void applyBubbleDrawable(int width, int height) {
        int left = 0;
        int right = width;
        int top = 0;
        int bottom = height;

        buildBubbleDrawable(left, right, top, bottom);
        setBackgroundDrawable(bubbleDrawable);
    }

    public final void buildBubbleDrawable(int left, int right, int top, int bottom) {
        // Equal edges pass, so a zero-width or zero-height rectangle still builds; only inverted
        // bounds are rejected, and they leave bubbleDrawable unchanged.
        if(right < left || bottom < top) {
            //ignore because of the size
            return;
        }
        RectF rect = new RectF(left, top, right, bottom);
        // Each call builds a new drawable from the current field values, with the bubble type
        // fixed to a solid color.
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
                .shadowColor(shadowColor)
                .strokeWidth(strokeWidth)
                .strokeColor(strokeColor)
                .build();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped, so the stored size and the current background stay as they were.
        if(w > 0 && h > 0) {
            this.width = w;
            this.height = h;
            applyBubbleDrawable(w, h);
        }
    }

    /**
     * Clears the background at once, then posts the rebuild to the view's message queue, so the
     * size is read when the runnable runs rather than now.
     */
    public void setUpBubbleDrawable() {
        setBackgroundDrawable(null);
        post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                // The instrumentation calls bracket the rebuild and take this runnable as their
                // argument.
                NBSRunnableInstrumentation.preRunMethod(this);
                refreshBubble(BubbleLinearLayout.this, getWidth(), getHeight());
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Stores the new arrow position; if no positive size has been recorded yet, the value is only
     * used by the next onSizeChanged.
     */
    public void updateArrowPosition(int arrowPosition) {
        this.arrowPosition = arrowPosition;
        if(width > 0 && height > 0){
            applyBubbleDrawable(width, height);
        }
    }
}
