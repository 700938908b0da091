package com.selnenor.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports each fling it starts through setInterceptFlintVelocityY, can tell
 * where a fling would come to rest, and passes scroll changes to a listener typed with this class.
 * Subclasses give the collapsed height that their snapping uses.
 */
public class ContractNestedScrollView extends NestedScrollView {

    public ContractNestedScrollView(Context context) {
        this(context, null);
    }

    public ContractNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContractNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called with the velocity of every fling this view starts, before it runs. */
    public void setInterceptFlintVelocityY(int velocityY) {
    }

    /** The scrollY at which the top part counts as collapsed; none here. */
    public int getCollapseHeight() {
        return 0;
    }

    @Override
    public void fling(int velocityY) {
        setInterceptFlintVelocityY(velocityY);
        super.fling(velocityY);
    }

    /**
     * The scrollY where a fling from scrollY at velocityY would stop, kept within the scroll
     * range; e.g. a downward fling near the end stops at the last scrollable position.
     */
    public int getFlingDestY(int scrollY, int velocityY) {
        int range = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int viewport = getHeight() - getPaddingTop() - getPaddingBottom();
            range = Math.max(0, child.getHeight() - viewport);
        }
        OverScroller scroller = new OverScroller(getContext());
        scroller.fling(getScrollX(), scrollY, 0, velocityY, 0, 0, 0, range);
        return scroller.getFinalY();
    }

    /** Sets the listener that hears every scroll change of this view; null removes it. */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        if (listener == null) {
            super.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            return;
        }
        super.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                listener.onScrollChange(this, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    public interface OnScrollChangeListener {
        void onScrollChange(ContractNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
