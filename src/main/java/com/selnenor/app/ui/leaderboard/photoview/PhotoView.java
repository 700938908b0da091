package com.selnenor.app.ui.leaderboard.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that, once enable() is called, zooms with a pinch or a double tap, pans while zoomed
 * and rotates with two fingers (RotateGestureDetector). The image starts fitted by its scale type;
 * the gestures apply on top of that through an image matrix.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix gestureMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF tempRect = new RectF();

    private boolean enabled;
    private float scale = 1f;
    private float rotation;
    private ScaleType fitType;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private RotateGestureDetector rotateDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (fitType == null) {
            fitType = ScaleType.FIT_CENTER;
        }
        initDetectors(context);
    }

    private void initDetectors(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                gestureMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) {
                    return false;
                }
                gestureMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    reset();
                } else {
                    scale = DOUBLE_TAP_SCALE;
                    gestureMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                    applyMatrix();
                }
                return true;
            }
        });
        rotateDetector = new RotateGestureDetector((delta, px, py) -> {
            rotation += delta;
            gestureMatrix.postRotate(delta, px, py);
            applyMatrix();
        });
    }

    /**
     * Turns the gestures on. Until then the view behaves like a plain ImageView.
     */
    public void enable() {
        enabled = true;
        super.setScaleType(ScaleType.MATRIX);
        updateBaseMatrix();
    }

    public void disable() {
        enabled = false;
        reset();
        super.setScaleType(fitType);
    }

    /**
     * While enabled, the type is kept as the fitting used for the unzoomed image.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == null || scaleType == ScaleType.MATRIX) {
            super.setScaleType(ScaleType.MATRIX);
            return;
        }
        fitType = scaleType;
        if (enabled) {
            updateBaseMatrix();
        } else {
            super.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (enabled) {
            reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (enabled) {
            reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        if (event.getPointerCount() > 1) {
            rotateDetector.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Lets a pager take the drag while the image is not zoomed.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && scale <= 1f && rotation != 0f) {
            reset();
        }
        return true;
    }

    /**
     * Back to the fitted image: no zoom, pan or rotation.
     */
    public void reset() {
        scale = 1f;
        rotation = 0f;
        gestureMatrix.reset();
        updateBaseMatrix();
    }

    /**
     * The current geometry: view bounds, drawable bounds and where the drawable is drawn.
     */
    public ImageTransitionInfo getInfo() {
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        RectF image = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            image.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        RectF display = new RectF(image);
        drawMatrix.mapRect(display);
        PointF focus = new PointF(view.centerX(), view.centerY());
        return new ImageTransitionInfo(view, view, image, display, focus, scale, rotation, fitType);
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + vw, getPaddingTop() + vh);
            if (fitType == ScaleType.CENTER_CROP) {
                float s = Math.max(dst.width() / src.width(), dst.height() / src.height());
                baseMatrix.setScale(s, s);
                baseMatrix.postTranslate(dst.centerX() - src.width() * s / 2f, dst.centerY() - src.height() * s / 2f);
            } else if (fitType == ScaleType.FIT_XY) {
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
            } else if (fitType == ScaleType.FIT_START) {
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
            } else if (fitType == ScaleType.FIT_END) {
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
            } else {
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            }
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(gestureMatrix);
        keepInBounds();
        setImageMatrix(drawMatrix);
    }

    /**
     * Stops panning past the image edges; a smaller image stays centred.
     */
    private void keepInBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        tempRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(tempRect);
        float dx = 0;
        float dy = 0;
        int w = getWidth();
        int h = getHeight();
        if (tempRect.width() <= w) {
            dx = (w - tempRect.width()) / 2f - tempRect.left;
        } else if (tempRect.left > 0) {
            dx = -tempRect.left;
        } else if (tempRect.right < w) {
            dx = w - tempRect.right;
        }
        if (tempRect.height() <= h) {
            dy = (h - tempRect.height()) / 2f - tempRect.top;
        } else if (tempRect.top > 0) {
            dy = -tempRect.top;
        } else if (tempRect.bottom < h) {
            dy = h - tempRect.bottom;
        }
        if (dx != 0 || dy != 0) {
            gestureMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
    }
}
