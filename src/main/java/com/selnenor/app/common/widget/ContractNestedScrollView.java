package com.selnenor.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView with a collapsible head: a fling that starts while the head
 * ({@link #getCollapseHeight()}) is still partly on screen is not run but handed to
 * {@link #setInterceptFlintVelocityY(int)}, so a subclass can snap the head open or shut instead.
 */
public class ContractNestedScrollView extends NestedScrollView {

    /** Scroll changes, reported with this view's own type. */
    public interface OnScrollChangeListener {
        void onScrollChange(ContractNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollChangeListener scrollChangeListener;

    public ContractNestedScrollView(Context context) {
        this(context, null);
    }

    public ContractNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContractNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /** Height of the collapsible head; 0 means there is none and every fling runs. */
    public int getCollapseHeight() {
        return 0;
    }

    /** Receives the velocity of a fling that was held back over the head. */
    public void setInterceptFlintVelocityY(int velocityY) {
    }

    @Override
    public void fling(int velocityY) {
        if (getScrollY() < getCollapseHeight()) {
            setInterceptFlintVelocityY(velocityY);
            return;
        }
        super.fling(velocityY);
    }

    /** Where a fling of {@code velocityY} from {@code scrollY} would come to rest. */
    public int getFlingDestY(int scrollY, int velocityY) {
        OverScroller scroller = new OverScroller(getContext());
        scroller.fling(0, scrollY, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        return scroller.getFinalY();
    }
}
