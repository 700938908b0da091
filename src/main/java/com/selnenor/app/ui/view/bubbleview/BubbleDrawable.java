/*
 * A Builder collects geometry and colours, and build passes them to the private constructor. The
 * constructor sets up the fill and stroke paints and calls buildPath once. buildPath produces the
 * whole outline as one Path: the rounded body united with a triangular arrow. draw paints only
 * that stored path, so the shape is fixed at construction and draw does not read the drawable's
 * bounds.
 */
package com.selnenor.app.ui.view.bubbleview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background of the bubble layouts: a rounded rectangle filled with the bubble colour, with an
 * arrow on one side (at arrowPosition from the start of that side, or centred), an optional
 * stroke and an optional shadow. The body is inset by the arrow height on the arrow's side.
 */
public class BubbleDrawable extends Drawable {

    /** The side the arrow points out of. */
    public enum ArrowLocation {
        /**
         * Each value is the number that mapIntToValue maps back to its location.
         */
        LEFT(0), RIGHT(1), TOP(2), BOTTOM(3);

        public final int value;

        ArrowLocation(int value) {
            this.value = value;
        }

        /** The location of an attribute value; an unknown value gives LEFT. */
        public static ArrowLocation mapIntToValue(int value) {
            // This is a linear search over the four constants; any value outside 0 to 3 ends with
            // LEFT.
            for (ArrowLocation location : values()) {
                if (location.value == value) {
                    return location;
                }
            }
            return LEFT;
        }
    }

    /** How the body is filled; only a plain colour is drawn. */
    public enum BubbleType {
        COLOR
    }

    /**
     * rect is the same RectF object the Builder received, not a copy. After construction only the
     * intrinsic size reads it.
     */
    private final RectF rect;
    private final ArrowLocation arrowLocation;
    private final float angle;
    private final float arrowWidth;
    private final float arrowHeight;
    private final float arrowPosition;
    private final boolean arrowCenter;
    private final float strokeWidth;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private BubbleDrawable(Builder builder) {
        rect = builder.rect;
        arrowLocation = builder.arrowLocation;
        angle = builder.angle;
        arrowWidth = builder.arrowWidth;
        arrowHeight = builder.arrowHeight;
        arrowPosition = builder.arrowPosition;
        arrowCenter = builder.arrowCenter;
        strokeWidth = builder.strokeWidth;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(builder.bubbleColor);
        // A shadow is added only for a positive radius. Zero offsets spread it evenly around the
        // outline, and only the fill paint carries it.
        if (builder.shadowRadius > 0) {
            fillPaint.setShadowLayer(builder.shadowRadius, 0, 0, builder.shadowColor);
        }
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(builder.strokeWidth);
        strokePaint.setColor(builder.strokeColor);
        // The path is built once here, and nothing in this class rebuilds it later.
        buildPath();
    }

    private void buildPath() {
        RectF body = new RectF(rect);
        // The stroke is drawn on the outline, so the outline is inset by half of it to stay inside.
        float inset = strokeWidth / 2f;
        body.inset(inset, inset);
        // Only the arrow's side moves in by arrowHeight, which leaves that band free for the
        // triangle.
        switch (arrowLocation) {
            case LEFT:
                body.left += arrowHeight;
                break;
            case RIGHT:
                body.right -= arrowHeight;
                break;
            case TOP:
                body.top += arrowHeight;
                break;
            case BOTTOM:
                body.bottom -= arrowHeight;
                break;
        }
        path.reset();
        // angle serves as both the horizontal and the vertical corner radius.
        path.addRoundRect(body, angle, angle, Path.Direction.CW);

        boolean vertical = arrowLocation == ArrowLocation.LEFT || arrowLocation == ArrowLocation.RIGHT;
        float sideLength = vertical ? body.height() : body.width();
        // start is measured from the body's top or left edge, after the insets. Example: a 200 x
        // 100 rect with the arrow on TOP, width and height 25, no stroke and centred. The body
        // spans y 25 to 100 and is 200 wide, so start = (200 - 25) / 2 = 87.5. The triangle's base
        // then runs from x 87.5 to 112.5 at y 25, with its tip at (100, 0).
        float start = arrowCenter ? (sideLength - arrowWidth) / 2f : arrowPosition;
        Path arrow = new Path();
        switch (arrowLocation) {
            case LEFT:
                arrow.moveTo(body.left, body.top + start);
                arrow.lineTo(body.left - arrowHeight, body.top + start + arrowWidth / 2f);
                arrow.lineTo(body.left, body.top + start + arrowWidth);
                break;
            case RIGHT:
                arrow.moveTo(body.right, body.top + start);
                arrow.lineTo(body.right + arrowHeight, body.top + start + arrowWidth / 2f);
                arrow.lineTo(body.right, body.top + start + arrowWidth);
                break;
            case TOP:
                arrow.moveTo(body.left + start, body.top);
                arrow.lineTo(body.left + start + arrowWidth / 2f, body.top - arrowHeight);
                arrow.lineTo(body.left + start + arrowWidth, body.top);
                break;
            case BOTTOM:
                arrow.moveTo(body.left + start, body.bottom);
                arrow.lineTo(body.left + start + arrowWidth / 2f, body.bottom + arrowHeight);
                arrow.lineTo(body.left + start + arrowWidth, body.bottom);
                break;
        }
        arrow.close();
        // The union merges the triangle and the body into one outline, so the stroke does not draw
        // a line across the arrow's base.
        path.op(arrow, Path.Op.UNION);
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill is drawn first and the stroke on top, so the stroke stays visible over the
        // fill's edge.
        canvas.drawPath(path, fillPaint);
        if (strokeWidth > 0) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter goes to the fill paint only; the stroke keeps its colour.
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The drawable is reported as translucent whatever its colours, since corners and shadow
        // leave pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is the rect's size truncated to whole pixels; a Builder that never
        // got a rect reports 0 x 0.
        return (int) rect.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) rect.height();
    }

    public static class Builder {
        /**
         * These defaults are in the same units as rect and apply when the matching setter is not
         * called.
         */
        public static final float DEFAULT_ARROW_WITH = 25f;
        public static final float DEFAULT_ARROW_HEIGHT = 25f;
        public static final float DEFAULT_ANGLE = 20f;
        public static final float DEFAULT_ARROW_POSITION = 50f;
        public static final int DEFAULT_BUBBLE_COLOR = 0xFFFFFFFF;
        public static final int DEFAULT_SHADOW_COLOR = 0x33000000;

        private RectF rect = new RectF();
        private ArrowLocation arrowLocation = ArrowLocation.LEFT;
        private float angle = DEFAULT_ANGLE;
        private float arrowWidth = DEFAULT_ARROW_WITH;
        private float arrowHeight = DEFAULT_ARROW_HEIGHT;
        private float arrowPosition = DEFAULT_ARROW_POSITION;
        private boolean arrowCenter;
        private int bubbleColor = DEFAULT_BUBBLE_COLOR;
        private float shadowRadius;
        private int shadowColor = DEFAULT_SHADOW_COLOR;
        private float strokeWidth;
        private int strokeColor;

        public Builder rect(RectF rect) {
            this.rect = rect;
            return this;
        }

        public Builder arrowLocation(ArrowLocation arrowLocation) {
            // A null location falls back to LEFT, the same as the field's default.
            this.arrowLocation = arrowLocation == null ? ArrowLocation.LEFT : arrowLocation;
            return this;
        }

        public Builder bubbleType(BubbleType bubbleType) {
            return this;
        }

        public Builder angle(float angle) {
            this.angle = angle;
            return this;
        }

        public Builder arrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder arrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder arrowPosition(float arrowPosition) {
            this.arrowPosition = arrowPosition;
            return this;
        }

        public Builder arrowCenter(boolean arrowCenter) {
            this.arrowCenter = arrowCenter;
            return this;
        }

        public Builder bubbleColor(int bubbleColor) {
            this.bubbleColor = bubbleColor;
            return this;
        }

        public Builder shadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder shadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder strokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder strokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        /**
         * Each build creates a new drawable with its own path, but it shares the Builder's rect
         * object.
         */
        public BubbleDrawable build() {
            return new BubbleDrawable(this);
        }
    }
}
