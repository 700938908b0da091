/*
 * The constructor copies the BubbleView attributes into the public fields, and onSizeChanged turns
 * those fields into a BubbleDrawable that covers the whole view and becomes its background. The
 * fields are read again only in onSizeChanged, so a field changed after construction shows up only
 * at the next size change.
 */
package com.selnenor.app.ui.view.bubbleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.selnenor.app.R;

/**
 * A text view on a bubble background, read from the same BubbleView attributes as
 * BubbleLinearLayout; the bubble is rebuilt whenever the view's size changes.
 */
public class BubbleTextView extends AppCompatTextView {

    /**
     * These initial values stay in place when the one-argument constructor is used or when an
     * attribute is missing from the XML.
     */
    public float arrowWidth = BubbleDrawable.Builder.DEFAULT_ARROW_WITH;
    public float arrowHeight = BubbleDrawable.Builder.DEFAULT_ARROW_HEIGHT;
    public float angle = BubbleDrawable.Builder.DEFAULT_ANGLE;
    public float arrowPosition = BubbleDrawable.Builder.DEFAULT_ARROW_POSITION;
    /**
     * Shadow radius, shadow colour and stroke width start at zero in both constructors.
     */
    public float shadowRadius;
    public int shadowColor;
    public float strokeWidth;
    public int strokeColor = BubbleDrawable.Builder.DEFAULT_SHADOW_COLOR;
    public int bubbleColor = BubbleDrawable.Builder.DEFAULT_BUBBLE_COLOR;
    public BubbleDrawable.ArrowLocation arrowLocation = BubbleDrawable.ArrowLocation.LEFT;
    public boolean arrowCenter;

    /**
     * Reads no attributes, so the bubble uses the field initial values, for example an arrow on
     * the left side.
     */
    public BubbleTextView(Context context) {
        super(context);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indices as in BubbleLinearLayout.readAttributes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BubbleView);
        arrowWidth = ta.getDimension(9, arrowWidth);
        arrowHeight = ta.getDimension(2, arrowHeight);
        angle = ta.getDimension(0, angle);
        shadowRadius = ta.getDimension(6, 0);
        shadowColor = ta.getColor(5, 0);
        strokeWidth = ta.getDimension(8, 0);
        strokeColor = ta.getColor(7, strokeColor);
        arrowPosition = ta.getDimension(4, arrowPosition);
        bubbleColor = ta.getColor(10, bubbleColor);
        // A missing attribute passes 0 to mapIntToValue.
        arrowLocation = BubbleDrawable.ArrowLocation.mapIntToValue(ta.getInt(3, 0));
        arrowCenter = ta.getBoolean(1, false);
        // Recycling has to come after the last read, because the array cannot be used once it is
        // recycled.
        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height, as a view reports before its first layout, builds no bubble and
        // keeps the current background.
        if (w > 0 && h > 0) {
            // The rectangle always starts at the view's origin, so a 200 × 80 view gets RectF(0,
            // 0, 200, 80).
            setBackground(new BubbleDrawable.Builder()
                    .rect(new RectF(0, 0, w, h))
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
                    .build());
        }
    }
}
