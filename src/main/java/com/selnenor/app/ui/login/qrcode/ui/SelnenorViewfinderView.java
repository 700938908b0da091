/*
 * Replaces the ZXing embedded scanner's viewfinder drawing. It darkens everything outside the
 * framing rectangle, rounds the frame corners with mask-colored fills and green L-shaped brackets,
 * sweeps a gradient laser line down the frame and plots candidate result points. onDraw runs
 * refreshSizes first and draws nothing until the framing rectangle and preview size are known.
 * While no result bitmap is set, it calls invalidate at the end of each pass, and each pass moves
 * the laser through scanProgress and rotates the two result-point lists. The path field is shared
 * and reset by every corner method, and cornerPaint is configured once in the constructor.
 */
package com.selnenor.app.ui.login.qrcode.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import app.util.DensityUtils;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.selnenor.app.R;

import java.util.List;

public class SelnenorViewfinderView extends ViewfinderView {
    /**
     * Laser position as a fraction of frame height, from 0 up to just under 1; drawLaser advances
     * it and wraps it back to 0.
     */
    public float scanProgress = 0;
    public final Path path = new Path();
    public final Paint maskPaint = new Paint();
    public final Paint cornerPaint = new Paint();

    public SelnenorViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCornerPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        if (framingRect == null || previewSize == null) {
            // Haven't figured out framing yet
            return;
        }

        Rect frame = framingRect;
        Size previewSize = this.previewSize;
        // The mask goes first so the result bitmap, or the laser and points, are painted over it.
        drawMask(canvas, frame);

        paint.setColor(resultBitmap != null ? resultColor : maskColor);

        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            // Alpha 160 of 255 lets the camera image show through; no invalidate follows, so
            // animation stops once a result is shown.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {

            if (laserVisibility) {
                drawLaser(canvas, frame);
            }

            // Result points are in preview coordinates: a 1080 px wide view over a 540 px wide
            // preview gives scaleX 2, so a point at x 100 is drawn at x 200.
            float scaleX = getWidth() / (float) previewSize.width;
            float scaleY = getHeight() / (float) previewSize.height;

            // Points kept from the previous pass are drawn smaller and fainter, then cleared.
            if (!lastPossibleResultPoints.isEmpty()) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                float radius = 3.0f;
                for (ResultPoint point : lastPossibleResultPoints) {
                    canvas.drawCircle(
                            (int) (point.getX() * scaleX),
                            (int) (point.getY() * scaleY),
                            radius,
                            paint);
                }
                lastPossibleResultPoints.clear();
            }

            if (!possibleResultPoints.isEmpty()) {
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                float radius = 6.0f;
                for (ResultPoint point : possibleResultPoints) {
                    canvas.drawCircle(
                            (int) (point.getX() * scaleX),
                            (int) (point.getY() * scaleY),
                            radius,
                            paint);
                }

                // Swap our two sets of result points to avoid needing to allocate new sets
                List<ResultPoint> temp = possibleResultPoints;
                possibleResultPoints = lastPossibleResultPoints;
                lastPossibleResultPoints = temp;
                // After the swap, lastPossibleResultPoints holds this pass's points for the next
                // pass, and the emptied list collects new ones.
                possibleResultPoints.clear();
            }

            // Schedules the next onDraw, which drives the laser animation and the fading of points
            // while scanning.
            invalidate();
        }
    }

    public final void drawLaser(Canvas canvas, Rect frame) {
        // A zero-height frame would divide by zero when computing max below.
        if (frame.height() <= 0) {
            return;
        }
        paint.setColor(laserColor);
        // Cycles the inherited scannerAlpha index, wrapping at the length of SCANNER_ALPHA.
        scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
        int t = DensityUtils.dp2Px(2);
        // Caps progress so the line of thickness t stays inside the frame: a 400 px frame with t
        // of 4 px gives max 0.99, so the line's top is at most 396 px below frame.top.
        float max = (frame.height() - t) * 1f / frame.height();
        float progress = Math.min(scanProgress, max);
        int middle = frame.top + (int) (frame.height() * (progress));
        // The line is inset 10dp from each side of the frame.
        int ls = DensityUtils.dp2Px(10);
        int l = frame.left + ls;
        int r = frame.right - ls;
        int color0 = getContext().getColor(R.color.scan_line_start_color);
        int color1 = getContext().getColor(R.color.scan_line_color);
        int[] colors = {color0, color1, color0};
        float[] stops = {0.0f, 0.5f, 1.0f};
        // Horizontal gradient: start color at both ends and the scan color at the center.
        LinearGradient linearGradient = new LinearGradient(l, middle, r, middle + t, colors, stops, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawRect(l, middle, r, middle + t, paint);
        // Clears the shader so later draws with paint, such as the result points, use a plain
        // color.
        paint.setShader(null);
        // Advancing 0.008 per frame from 0, the 400 px example reaches 0.99 after 124 frames and
        // then restarts at the top.
        if (scanProgress >= max) {
            scanProgress = 0;
        } else {
            scanProgress += 0.008f;
        }
    }

    public final void drawMask(Canvas canvas, Rect frame) {
        // Reset on each call because the corner methods change this paint's style.
        maskPaint.reset();
        maskPaint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Draw the exterior (i.e. outside the framing rect) darkened
        int width = getWidth();
        int height = getHeight();
        // Four non-overlapping bands: full width above and below the frame, plus left and right
        // strips spanning only the frame's height.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        // Corners are drawn after the bands so their mask fills sit over the frame's square
        // corners.
        drawTopLeftCorner(canvas, frame, maskPaint);
        drawBottomLeftCorner(canvas, frame, maskPaint);
        drawTopRightCorner(canvas, frame, maskPaint);
        drawBottomRightCorner(canvas, frame, maskPaint);
    }

    public final void initCornerPaint() {
        // A 2dp green stroke used for the four corner brackets.
        cornerPaint.setStrokeWidth(DensityUtils.dp2Px(2));
        cornerPaint.setColor(getContext().getColor(R.color.green_main));
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.STROKE);
    }

    public final void drawTopLeftCorner(Canvas canvas, Rect frame, Paint paint) {
        path.reset();
        // Corner radius of 19dp; each arc's bounding square is twice that, placed in the frame's
        // corner.
        int width = DensityUtils.dp2Px(19);

        int frameLeft = frame.left;
        int frameTop = frame.top;

        path.moveTo(frameLeft, frameTop);
        path.lineTo(frameLeft + width, frameTop);

        // Arc from the left point (-180°) clockwise to the top point. addArc starts a new contour,
        // so with the closing lineTo the filled shape is the area between the arc and the frame's
        // square corner.
        path.addArc(frameLeft, frameTop, frameLeft + width * 2, frameTop + width * 2, -180, 90);
        path.lineTo(frameLeft, frameTop);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        path.reset();
        // Bracket: a 19dp segment down the left edge, then the arc, then a 19dp segment along the
        // top edge, stroked with cornerPaint.
        path.moveTo(frameLeft, frameTop + width * 2);
        path.lineTo(frameLeft, frameTop + width);
        path.addArc(frameLeft, frameTop, frameLeft + width * 2, frameTop + width * 2, -180, 90);
        path.lineTo(frameLeft + width * 2, frameTop);
        canvas.drawPath(path, cornerPaint);
    }

    public final void drawTopRightCorner(Canvas canvas, Rect frame, Paint paint) {
        path.reset();
        int width = DensityUtils.dp2Px(19);

        int frameRight = frame.left + frame.width();
        int frameTop = frame.top;

        path.moveTo(frameRight, frameTop);
        path.lineTo(frameRight - width, frameTop);

        // Arc from the top point (270°) to the right point, sized like the top-left one.
        path.addArc(frameRight - width * 2, frameTop, frameRight, frameTop + width * 2, 270, 90);
        path.lineTo(frameRight, frameTop);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(frameRight - width * 2, frameTop);
        path.lineTo(frameRight - width, frameTop);
        path.addArc(frameRight - width * 2, frameTop, frameRight, frameTop + width * 2, 270, 90);
        path.lineTo(frameRight, frameTop + width * 2);
        canvas.drawPath(path, cornerPaint);
    }

    public final void drawBottomLeftCorner(Canvas canvas, Rect frame, Paint paint) {
        path.reset();
        int width = DensityUtils.dp2Px(19);

        int frameLeft = frame.left;
        int frameBottom = frame.top + frame.height();

        path.moveTo(frameLeft, frameBottom);
        path.lineTo(frameLeft + width, frameBottom);

        // Arc from the bottom point (90°) to the left point.
        path.addArc(frameLeft, frameBottom - width * 2, frameLeft + width * 2, frameBottom, 90, 90);
        path.lineTo(frameLeft, frameBottom);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(frameLeft + width * 2, frameBottom);
        path.lineTo(frameLeft + width, frameBottom);
        path.addArc(frameLeft, frameBottom - width * 2, frameLeft + width * 2, frameBottom, 90, 90);
        path.lineTo(frameLeft, frameBottom - width * 2);
        canvas.drawPath(path, cornerPaint);
    }

    public final void drawBottomRightCorner(Canvas canvas, Rect frame, Paint paint) {
        path.reset();
        int width = DensityUtils.dp2Px(19);

        int frameRight = frame.left + frame.width();
        int frameBottom = frame.top + frame.height();

        path.moveTo(frameRight, frameBottom);
        path.lineTo(frameRight, frameBottom - width);

        // Arc from the right point (0°) to the bottom point.
        path.addArc(frameRight - width * 2, frameBottom - width * 2, frameRight, frameBottom, 0, 90);
        path.lineTo(frameRight, frameBottom);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(frameRight, frameBottom - width * 2);
        path.lineTo(frameRight, frameBottom - width);
        path.addArc(frameRight - width * 2, frameBottom - width * 2, frameRight, frameBottom, 0, 90);
        path.lineTo(frameRight - width * 2, frameBottom);
        canvas.drawPath(path, cornerPaint);
    }
}
