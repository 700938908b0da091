/*
 * Draws the white corner brackets of a fixed-size crop frame: two short strokes meet at each
 * corner of the view, and nothing is filled in between. The stroke length comes from the view's
 * width at draw time. The stroke width comes from a paint that the constructors and setLineWidth
 * keep in step with lineWidth. onDraw brackets drawMask in save/restore, so the canvas state is
 * left as it was found.
 */
package com.selnenor.app.ui.settings.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtils;

public class MaskCovertView extends View {

    public final Paint maskPaint = new Paint();
    /**
     * The default stroke width is 2 dp converted to pixels, and every constructor applies it to
     * the paint; SelnenorCropView replaces it through setLineWidth.
     */
    public int lineWidth = DensityUtils.dp2Px(2.0F);



    public MaskCovertView(Context context) {
        super(context);
        maskPaint.setColor(Color.WHITE);

        maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maskPaint.setAntiAlias(true);
        maskPaint.setStrokeWidth(lineWidth);

    }

    public MaskCovertView(Context context, AttributeSet attrs) {
        super(context, attrs);

        maskPaint.setColor(Color.WHITE);

        maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maskPaint.setAntiAlias(true);
        maskPaint.setStrokeWidth(lineWidth);
    }

    public MaskCovertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setColor(Color.WHITE);

        maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maskPaint.setAntiAlias(true);
        maskPaint.setStrokeWidth(lineWidth);
    }

    // Draws the eight corner strokes of the crop frame, each an eighth of the width long
    public final void drawMask(Canvas canvas) {
        float startX = 0;
        float startY = 0;
        //top
        float topLeftX = startX;
        float topLeftY= startY;
        // Vertical strokes reuse this width-based length rather than one based on height; for an
        // 800 by 400 view every stroke is 100 px, so the lower-left vertical stroke runs from y
        // 300 to 400.
        float edgeLength = getWidth()/8f;
        float topRightX = startX+edgeLength;
        float topRightY= startY;

         // Example: a width of 800 gives a top-right horizontal stroke from x 700 to 800 along y
         // 0.
         startX = getWidth()-edgeLength;
         startY = 0;
        float topRightDownX = startX;
        float topRightDownY= startY;
        float topRightDownX1 = getWidth();
        float topRightDownY1= 0;

        float bottomLeftUpX = 0;
        float bottomLeftUpY= getHeight();
        float bottomLeftUpX1 = edgeLength;
        float bottomLeftUpY1= getHeight();

        float bottomLeftRightX = getWidth() - edgeLength;
        float bottomLeftRightY= getHeight();
        float bottomRightX = getWidth();
        float bottomRightY= getHeight();

        // This segment runs down the left edge from the top-left corner.
        float topLeftDownX = 0;
        float topLeftDownY= 0;
        float topLeftDownX1 = 0;
        float topLeftDownY1= edgeLength;

        float leftTopX =0;
        float leftTopY = getHeight() - edgeLength;
        float leftTopX1 =0;
        float leftTopY1 =getHeight();

        // Right-edge strokes sit at x equal to getWidth(), the same line where the top and bottom
        // right strokes end, so the two strokes of each corner meet at one point.
        float rightTopX =getWidth();
        float rightTopY = 0;
        float rightTopX1 =getWidth();
        float rightTopY1 =edgeLength;

        float rightBottomX =getWidth();
        float rightBottomY = getHeight() - edgeLength;
        float rightBottomX1 =getWidth();
        float rightBottomY1 =getHeight();

        // Lines lie on the view edges, so half of each stroke falls outside the bounds.
        // SelnenorCropView sizes this view half a line width larger.
        canvas.drawLine(topLeftX,topLeftY,topRightX,topRightY,maskPaint);
        canvas.drawLine(bottomLeftUpX,bottomLeftUpY,bottomLeftUpX1,bottomLeftUpY1,maskPaint);
        canvas.drawLine(topRightDownX,topRightDownY,topRightDownX1,topRightDownY1,maskPaint);
        canvas.drawLine(bottomLeftRightX,bottomLeftRightY,bottomRightX,bottomRightY,maskPaint);
        canvas.drawLine(topLeftDownX,topLeftDownY,topLeftDownX1,topLeftDownY1,maskPaint);
        canvas.drawLine(leftTopX,leftTopY,leftTopX1,leftTopY1,maskPaint);
        canvas.drawLine(rightTopX,rightTopY,rightTopX1,rightTopY1,maskPaint);
        canvas.drawLine(rightBottomX,rightBottomY,rightBottomX1,rightBottomY1,maskPaint);


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        drawMask(canvas);
        canvas.restore();

    }

    /**
     * The argument is in pixels, not dp; the paint is updated before invalidate so that the next
     * onDraw uses the new width.
     */
    public void setLineWidth(int lineWidthPx) {
        lineWidth = lineWidthPx;
        maskPaint.setStrokeWidth(lineWidth);
        invalidate();
    }
}
