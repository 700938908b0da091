/*
 * A nested scroll container that treats one header view, the collapse child, as a region that
 * snaps either fully hidden or fully shown. On the first layouts it scrolls by the child's height
 * until the header is hidden. When a nested scroll of the last-started type stops, it animates to
 * collapsed or expanded depending on direction, position and any projected fling destination.
 * setCollapseChild must be called before any nested scroll stops, because stopNestedScroll and
 * getCollapseHeight read collapseChild. A touch down near the top turns pull-to-refresh on for an
 * attached SmartRefreshLayout, and turns it off elsewhere.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import app.util.DensityUtils;

import com.selnenor.app.common.widget.ContractNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ContractScrollView extends ContractNestedScrollView {

    public ContractScrollView(Context context) {
        this(context, null);
    }

    public ContractScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContractScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movement within this many pixels still counts as a stationary touch.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnScrollChangeListener(new ContractNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(ContractNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
    }


    public interface ScrollInterceptor {
        /** The height of the content above which the scroll is intercepted. */
        int getInterceptHeight();

        /** Called when the interception ends; nothing by default. */
        default void onIntercept() {
        }
    }

    public void setScrollInterceptor(ScrollInterceptor interceptor) {
    }

    /**
     * Its height is the collapse distance: offset 0 means expanded and offset equal to its height
     * means collapsed.
     */
    public View collapseChild;
    /**
     * Stays true until a layout pass finds the scroll offset exactly equal to the child's height.
     */
    public boolean firstCollapse = true;

    public int touchSlop;
    /**
     * Touch-down coordinates, cleared once the finger moves past touchSlop on either axis.
     */
    public Pair<Integer, Integer> touchDownPosition;
    /**
     * Fling velocity used to project where a scroll would land. It is reset to 0 at each touch
     * down, up and cancel, so a previous gesture's value is never reused.
     */
    public int interceptFlingVelocityY;

    @Override
    public void setInterceptFlintVelocityY(int velocityY) {
        this.interceptFlingVelocityY = velocityY;
    }

    /**
     * Scroll offset when the last nested scroll started, the baseline used to tell which way the
     * user moved.
     */
    public int startScrollY;

    /**
     * Type of the last started nested scroll; -1 after the matching stop has been handled.
     */
    public int nestedScrollType;


    public void setCollapseChild(View collapseChild) {
        this.collapseChild = collapseChild;

        // The listener stays registered for every layout pass but acts only while firstCollapse is
        // true. If scrollTo is clamped because the content is not tall enough yet, for example a
        // 300 px header but only 200 px reachable, the flag stays set and the next pass tries
        // again.
        this.collapseChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View child = ContractScrollView.this.collapseChild;
                if (firstCollapse) {
                    // A height of 0 means the child is not laid out yet, so collapsing would have
                    // no target.
                    if (child.getHeight() > 0) {
                        if (getScrollY() != child.getHeight()) {
                            scrollTo(0, child.getHeight());
                        }
                        if (getScrollY() == child.getHeight()) {
                            firstCollapse = false;
                        }
                    }
                }
            }
        });
    }

    public boolean isFirstCollapse() {
        return firstCollapse;
    }


    public SmartRefreshLayout refreshLayout;

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Reports a zero delta for every rectangle, so any scroll the base derives from this value to
     * bring a child on screen is zero.
     */
    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked on every touch down: refresh is enabled only within 10 dp of the top. For
        // example, at 5 dp a pull refreshes, and at 50 dp the drag just scrolls.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (refreshLayout != null) {
                if (getScrollY() <= DensityUtils.dp2Px(10.0f)) {
                    refreshLayout.setEnableRefresh(true);
                } else {
                    refreshLayout.setEnableRefresh(false);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Collapsed means scrolled down by the header height. The animated path takes 250 ms.
     */
    public void setCollapse(boolean isCollapse, boolean isAnim) {
        if (isCollapse) {
            if (isAnim) {
                smoothScrollTo(0, getCollapseHeight(), 250);
            } else {
                scrollTo(0, getCollapseHeight());
            }
        } else {
            if (isAnim) {
                smoothScrollTo(0, 0, 250);
            } else {
                scrollTo(0, 0);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return super.onStartNestedScroll(child, target, axes);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        super.onStopNestedScroll(target, type);

    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        int scrollY = getScrollY();
        if (dy > 0) {
            int yConsumed = consumed[1];
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptFlingVelocityY = 0;
                touchDownPosition = new Pair<>((int) ev.getX(), (int) ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchDownPosition != null) {
                    float x = ev.getX();
                    float y = ev.getY();
                    if (Math.abs(x - touchDownPosition.first) > touchSlop
                            || Math.abs(y - touchDownPosition.second) > touchSlop) {
                        // Once the finger has moved past the slop, later moves in this gesture are
                        // ignored.
                        touchDownPosition = null;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                interceptFlingVelocityY = 0;
                int clickDirection = 0;
                if (touchDownPosition != null) {
                    if (!(Math.abs(ev.getX() - touchDownPosition.first) < touchSlop)) {

                        float dy = Math.abs(ev.getY() - touchDownPosition.second);
                        clickDirection = dy < touchSlop ? -1 : (dy == touchSlop ? 0 : 1);
                    }
                }
                touchDownPosition = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                interceptFlingVelocityY = 0;
                touchDownPosition = null;
                break;
        }


        return super.onTouchEvent(ev);
    }


    @Override
    public boolean startNestedScroll(int axes, int type) {
        // The type and starting offset are recorded after super, for stopNestedScroll to compare
        // against.
        boolean handled = super.startNestedScroll(axes, type);
        nestedScrollType = type;
        startScrollY = getScrollY();
        return handled;
    }

    @Override
    public void stopNestedScroll(int type) {
        super.stopNestedScroll(type);
        // If another scroll type started later and overwrote nestedScrollType, stopping the
        // earlier type does nothing, so only the last-started scroll triggers the snap.
        if (nestedScrollType == type) {
            nestedScrollType = -1;

            // MIN_VALUE marks that there is no projected fling destination.
            int dstScrollY = Integer.MIN_VALUE;
            int scrollY = getScrollY();
            if (interceptFlingVelocityY != 0) {
                dstScrollY = getFlingDestY(scrollY, interceptFlingVelocityY);
                interceptFlingVelocityY = 0;
            }
            // A snap happens only while part of the header is still visible; at or beyond full
            // collapse the offset is left alone.
            if (scrollY < collapseChild.getHeight()) {
                // Moving down or staying put: collapse past 40%. For a 200 px header the threshold
                // is 80, so stopping at 90, or at 50 with a fling landing at 120, collapses.
                // MIN_VALUE can never pass this check.
                if (getScrollY() >= startScrollY) {
                    if (scrollY > (int) (getCollapseHeight() * 0.4) || dstScrollY > (int) (getCollapseHeight() * 0.4)) {
                        setCollapse(true, true);
                    } else {
                        setCollapse(false, true);
                    }
                } else {
                    // Moving up: expand below 60%. For a 200 px header the threshold is 120, so
                    // stopping at 150 with no fling collapses and stopping at 100 expands. The
                    // MIN_VALUE guard stops a missing destination from always counting as "below".
                    if (scrollY < (int) (getCollapseHeight() * 0.6) || (dstScrollY != Integer.MIN_VALUE && dstScrollY < (int) (getCollapseHeight() * 0.6))) {
                        setCollapse(false, true);
                    } else {
                        setCollapse(true, true);
                    }
                }
            }
        }
    }

    @Override
    public int getCollapseHeight() {
        // Read live, so the thresholds follow any later change in header size.
        return collapseChild.getHeight();
    }
}
