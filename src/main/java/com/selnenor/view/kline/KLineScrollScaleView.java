package com.selnenor.view.kline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.core.view.GestureDetectorCompat;

/**
 * Base of the chart views: turns touches into a horizontal scroll offset (mScrollX, in unscaled
 * pixels, growing towards older data), a horizontal zoom (mScaleX), taps and long presses. The
 * canvas itself is never translated; subclasses draw from mScrollX and mScaleX.
 */
public abstract class KLineScrollScaleView extends FrameLayout implements
        GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    protected int mScrollX = 0;
    protected float mScaleX = 1f;
    protected float mScaleXMin = 0.5f;
    protected float mScaleXMax = 2f;
    /** A long press is showing the selection; moves then update the selection instead of scrolling. */
    protected boolean isLongPress = false;
    /** A tap selected an item. */
    protected boolean isClick = false;
    /** A finger is down. */
    protected boolean touch = false;
    protected float mDownX;
    protected float mDownY;
    /** The y of the selection cross, or -1 when it is off the main area. */
    protected float mSelectY = -1;

    private final GestureDetectorCompat gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final OverScroller scroller;
    private boolean multipleTouch = false;
    private boolean scrollEnable = true;
    private boolean scaleEnable = true;

    public KLineScrollScaleView(Context context) {
        this(context, null);
    }

    public KLineScrollScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineScrollScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        gestureDetector = new GestureDetectorCompat(context, this);
        scaleDetector = new ScaleGestureDetector(context, this);
        scroller = new OverScroller(context);
    }

    /** Smallest allowed scroll offset. */
    public abstract int getMinScrollX();

    /** Largest allowed scroll offset. */
    public abstract int getMaxScrollX();

    /** The offset that shows the latest data. */
    public abstract int getDefaultScrollX();

    /** The finger left the screen at (x, y). */
    public void onUpEvent(float x, float y) {
    }

    /** A tap: marks the tap selection. */
    public void onClick(MotionEvent event) {
        isClick = true;
    }

    /** The zoom changed to scale, by scaleFactor since the last change. */
    public void onScaleChanged(float scale, float scaleFactor) {
        invalidate();
    }

    public void setScaleRange(float min, float max) {
        mScaleXMin = min;
        mScaleXMax = max;
        clampScale();
    }

    public void setScrollEnable(boolean enable) {
        scrollEnable = enable;
    }

    public boolean isScrollEnable() {
        return scrollEnable;
    }

    public void setScaleEnable(boolean enable) {
        scaleEnable = enable;
    }

    public boolean isScaleEnable() {
        return scaleEnable;
    }

    private void clampScale() {
        if (mScaleX < mScaleXMin) {
            mScaleX = mScaleXMin;
        } else if (mScaleX > mScaleXMax) {
            mScaleX = mScaleXMax;
        }
    }

    /** Brings mScrollX back inside [getMinScrollX(), getMaxScrollX()], stopping a fling at an edge. */
    public void checkAndFixScrollX() {
        int min = getMinScrollX();
        int max = getMaxScrollX();
        if (mScrollX < min) {
            mScrollX = min;
            scroller.forceFinished(true);
        } else if (mScrollX > max) {
            mScrollX = max;
            scroller.forceFinished(true);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(mScrollX - Math.round(x / mScaleX), 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (!scrollEnable) {
            scroller.forceFinished(true);
            return;
        }
        int oldX = mScrollX;
        mScrollX = x;
        checkAndFixScrollX();
        onScrollChanged(mScrollX, 0, oldX, 0);
        invalidate();
    }

    @Override
    public void setScrollX(int value) {
        scrollTo(value, 0);
    }

    /** Animates mScrollX to x over duration milliseconds. */
    public void smoothScrollTo(int x, int y, int duration) {
        scroller.forceFinished(true);
        scroller.startScroll(mScrollX, 0, x - mScrollX, 0, duration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (!touch) {
                scrollTo(scroller.getCurrX(), 0);
                postInvalidateOnAnimation();
            } else {
                scroller.forceFinished(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touch = true;
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multipleTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // While a long press holds, the finger drags the selection.
                if (isLongPress && event.getPointerCount() == 1) {
                    onLongPress(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touch = false;
                multipleTouch = false;
                onUpEvent(event.getX(), event.getY());
                invalidate();
                break;
            default:
                break;
        }
        multipleTouch = event.getPointerCount() > 1;
        gestureDetector.onTouchEvent(event);
        if (scaleEnable) {
            scaleDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        onClick(e);
        invalidate();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!isLongPress && !multipleTouch) {
            scrollBy(Math.round(distanceX), 0);
            return true;
        }
        return false;
    }

    /** A long press: marks the long-press selection. */
    @Override
    public void onLongPress(MotionEvent e) {
        isLongPress = true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!touch && !isLongPress && scrollEnable) {
            scroller.fling(mScrollX, 0, Math.round(velocityX / mScaleX), 0,
                    Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
            postInvalidateOnAnimation();
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (!scaleEnable) {
            return false;
        }
        float oldScale = mScaleX;
        mScaleX *= detector.getScaleFactor();
        clampScale();
        if (mScaleX != oldScale) {
            onScaleChanged(mScaleX, mScaleX / oldScale);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return scaleEnable;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
