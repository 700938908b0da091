package com.selnenor.view.kline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Scroll/zoom base of the small chart views (PNL, profit): the same gestures as
 * {@link KLineScrollScaleView}, and a call to {@link #onLeftSide()} / {@link #onRightSide()} when a
 * scroll runs into either end.
 */
public abstract class ScrollAndScaleView extends KLineScrollScaleView {

    public ScrollAndScaleView(Context context) {
        super(context);
    }

    public ScrollAndScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollAndScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether a touch on this chart keeps the parents from taking over the gesture. */
    private boolean disallowIntercept;

    public void setDisallowInterceptTouchEvent(boolean disallow) {
        this.disallowIntercept = disallow;
    }

    /** Whether a drag the chart can no longer follow (it is at that end) goes to a pager around it. */
    private boolean supportViewPagerScroll;
    private float lastMoveX;

    public void setSupportViewPagerScroll(boolean support) {
        this.supportViewPagerScroll = support;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (disallowIntercept && getParent() != null) {
            int action = event.getActionMasked();
            boolean hold = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            if (supportViewPagerScroll && action == MotionEvent.ACTION_MOVE && !isLongPress) {
                // A drag to the right raises the offset (see scrollBy).
                float dx = event.getX() - lastMoveX;
                if ((dx > 0 && mScrollX >= getMaxScrollX()) || (dx < 0 && mScrollX <= getMinScrollX())) {
                    hold = false;
                }
            }
            lastMoveX = event.getX();
            getParent().requestDisallowInterceptTouchEvent(hold);
        }
        return super.onTouchEvent(event);
    }

    /** The scroll reached the smallest offset. */
    public abstract void onLeftSide();

    /** The scroll reached the largest offset. */
    public abstract void onRightSide();

    /** These charts open at their smallest offset. */
    @Override
    public int getDefaultScrollX() {
        return getMinScrollX();
    }

    @Override
    public void checkAndFixScrollX() {
        int before = mScrollX;
        super.checkAndFixScrollX();
        if (before < getMinScrollX()) {
            onLeftSide();
        } else if (before > getMaxScrollX()) {
            onRightSide();
        }
    }
}
