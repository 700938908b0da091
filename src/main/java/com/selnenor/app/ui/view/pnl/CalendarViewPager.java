/*
 * Lets a calendar pager inside a scrolling parent claim only mostly horizontal drags. On touch
 * down it records the start point and blocks the parent from intercepting. On each move it claims
 * the gesture once horizontal travel exceeds vertical travel by more than the system touch slop
 * while vertical travel stays within 40 dp, and then it releases the parent. onTouchEvent passes
 * events to the superclass only after a drag was claimed and otherwise hands the gesture back to
 * the parent.
 */
package com.selnenor.app.ui.view.pnl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.util.DensityUtils;

import com.selnenor.app.ui.view.AutoHeightViewPager;

public class CalendarViewPager extends AutoHeightViewPager {

    /**
     * Start point of the current gesture and whether it was claimed; both are reset on each touch
     * down.
     */
    public float downX, downY;
    public boolean dragging;
    public int touchThreshold;
    public int touchSlop;

    public CalendarViewPager(Context context) {
        super(context);
        initDimens();
    }

    public CalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens();
    }

    public final void initDimens() {
        // Vertical travel limit of 40 dp in pixels; a move with more vertical travel than this
        // never starts a drag.
        touchThreshold = DensityUtils.dp2Px(40.0F);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Keeps ancestors from taking the gesture before this view has seen enough
                // movement to decide.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = ev.getX() - downX;
                float deltaY = ev.getY() - downY;
                // Uses the difference of the absolute deltas. With a slop of 8, dx 20 and dy 5
                // gives 15 and starts a drag, and so does dx -20 with dy 5. When dx equals dy, no
                // drag starts.
                if (Math.abs(deltaX) - Math.abs(deltaY) > touchSlop && Math.abs(deltaY) <= touchThreshold) {
                    dragging = true;
                    // Once this view claims the drag and returns true it receives the rest of the
                    // gesture, so the parent lock is released.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    ret = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return ret || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging) {
            return super.onTouchEvent(ev);
        }
        // Refusing the event and releasing the parent lets ancestors handle taps and vertical
        // scrolls that were never claimed as drags.
        getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
