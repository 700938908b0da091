/*
 * Turns two-finger movement into rotation steps. onTouchEvent takes a baseline slope when a
 * pointer goes down or up with two pointers present. On each move it compares the angle of the
 * line through the first two pointers with the previous angle. It passes the difference and the
 * pointers' midpoint to RotateListener.onRotate.
 */
package com.selnenor.app.ui.leaderboard.photoview;

import android.view.MotionEvent;

public class RotateGestureDetector {

    public RotateListener listener;

    /**
     * Pointer coordinates written by calculateSlope and read right after it for the rotation
     * midpoint, so the slope must be computed before the midpoint is taken.
     */
    public float firstX ;
    public float secondX ;
    public float firstY ;
    public float secondY ;

    public float currSlope ;
    public float prevSlope ;


    public RotateGestureDetector(RotateListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the positions of the first two pointers.
     * @param motionEvent : event with at least two pointers
     * @return : slope （（secondY - firstY） / （secondX - firstX））
     */
    public final float calculateSlope(MotionEvent motionEvent) {
        firstX = motionEvent.getX(0);
        firstY = motionEvent.getY(0);
        secondX = motionEvent.getX(1);
        secondY = motionEvent.getY(1);
        return (secondY - firstY) / (secondX - firstX);
    }

    public void onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (motionEvent.getPointerCount() > 1) {
                    currSlope = calculateSlope(motionEvent);
                    // atan maps a slope to between -90 and 90 degrees; slope 1 after slope 0 gives
                    // 45 - 0 = 45. Equal x values give an infinite float slope, which atan turns
                    // into 90 or -90.
                    double degree = Math.toDegrees(Math.atan(currSlope));
                    double prev = Math.toDegrees(Math.atan(prevSlope));
                    double detal = degree - prev;

                    // When the line passes vertical the angle wraps, e.g. 89 to -89 gives -178;
                    // steps larger than 120 degrees are dropped instead of reported.
                    if (Math.abs(detal) <= 120) {
                        listener.onRotate((float) detal,
                                (secondX + firstX) / 2,
                                (secondY + firstY) / 2);
                    }

                    // Updated even when the step was dropped, so the next move is measured from
                    // the current line.
                    prevSlope = currSlope;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // On POINTER_UP the count still includes the lifting pointer, so 2 means a second
                // finger just landed or one of two is leaving; either way the baseline restarts
                // from the current pair.
                if (motionEvent.getPointerCount() == 2) {
                    prevSlope = calculateSlope(motionEvent);
                }
        }
    }
}
