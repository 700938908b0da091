/*
 * Lets a caller make this linear layout take touch gestures away from its children by setting a
 * flag. While the flag is true, onInterceptTouchEvent reports interception for every event, so the
 * events go to this layout's own onTouchEvent. While it is false, the normal LinearLayout decision
 * applies.
 */
package com.selnenor.app.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptLinearLayout extends LinearLayout {

    /**
     * Read on every intercept check, so a change made in the middle of a gesture applies from the
     * next event on.
     */
    public boolean intercepting = false;

    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercepting || super.onInterceptTouchEvent(ev);
    }

    public void setInterceptEvent(boolean intercept) {
        intercepting = intercept;
    }
}
