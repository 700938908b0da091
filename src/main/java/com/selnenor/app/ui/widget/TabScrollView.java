/*
 * Extends NestedScrollView with three behaviours. It scrolls itself up to a limit before a nested
 * child takes upward drags, allows a refresh layout's pull-to-refresh only near the top, and
 * reports plain taps. The limit and the tap receiver come from a ScrollInterceptor set by the
 * caller; without one, no extra scrolling happens and taps go unreported. Focus changes never
 * cause automatic scrolling.
 */
package com.selnenor.app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.util.DensityUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TabScrollView extends NestedScrollView {
    public TabScrollView(Context context) {
        this(context, null);
    }

    public TabScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int interceptVelocityY;
    public SmartRefreshLayout refreshLayout;
    public boolean enableRefresh = true;


    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public TabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The framework's threshold for telling a drag from a tap; onTouchEvent uses it to detect
        // taps.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 仅在接近顶部时允许下拉刷新
        if (ev.getAction() == MotionEvent.ACTION_DOWN && refreshLayout != null) {
            // Decided once per gesture at ACTION_DOWN. E.g. if 10dp is 30px, a scroll position of
            // 25 allows refresh and 40 blocks it for the whole gesture.
            refreshLayout.setEnableRefresh(getScrollY() <= DensityUtils.dp2Px(10));
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(target, velocityX, velocityY);
    }


    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public int nestedScrollType = 0;
    public int nestedStartScrollY = 0;
    public int touchSlop;

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);

        // Runs after super, so consumed[1] already holds what ancestors took, and only the
        // leftover upward distance is claimed here.
        final int initScrollY = getScrollY();
        // dy > 0 means the content moves up; downward scrolls keep the default handling.
        boolean up = dy > 0;
        // With no interceptor, or a limit of 0, the extra scroll is skipped.
        int maxScrollY = scrollInterceptor != null ? scrollInterceptor.getMaxScrollY() : 0;
        if (up) {
            if (dy > consumed[1] && maxScrollY > 0 && initScrollY < maxScrollY) {
                //监听器要求拦截
                scrollBy(0, Math.min(dy - consumed[1], maxScrollY - initScrollY));
                final int curScrollY = getScrollY();
                // Measured from the real change in scroll position, because scrollBy clamps to the
                // scrollable range and may move less than asked.
                final int actualConsume = curScrollY - initScrollY;
                consumed[1] += actualConsume;
            }
        }
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            interceptVelocityY = 0;
            // Starts tap tracking. The position is cleared as soon as the finger travels more than
            // touchSlop on either axis.
            touchDownPosition = new Pair<Integer, Integer>((int) ev.getX(), (int) ev.getY());
        }  else if (action == MotionEvent.ACTION_MOVE) {
            if (touchDownPosition != null) {
                if (Math.abs(ev.getX() - touchDownPosition.first) > touchSlop || Math.abs(ev.getY() - touchDownPosition.second) > touchSlop) {
                    touchDownPosition = null;

                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            interceptVelocityY = 0;
            if (touchDownPosition != null) {
                // A tap needs both axes under touchSlop. E.g. with a slop of 24, a release 10px
                // right and 5px down counts as a tap.
                if (Math.abs(ev.getX() - touchDownPosition.first) < touchSlop && Math.abs(ev.getY() - touchDownPosition.second) < touchSlop) {
                    if (scrollInterceptor != null) {
                        scrollInterceptor.onTouchOutSide();
                    }
                }
            }
            // Cleared on every release so the next gesture starts fresh.
            touchDownPosition = null;
        } else if(action == MotionEvent.ACTION_CANCEL) {
            interceptVelocityY = 0;
            touchDownPosition = null;
        }
        return super.onTouchEvent(ev);
    }

    public Pair<Integer, Integer> touchDownPosition;


    @Override
    public boolean startNestedScroll(int axes, int type) {
        boolean result = super.startNestedScroll(axes, type);
        nestedScrollType = type;
        nestedStartScrollY = getScrollY();
        return result;
    }


    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return super.onStartNestedScroll(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(@NonNull View child, int type) {
        super.onStopNestedScroll(child, type);

    }

    @Override
    public void stopNestedScroll(int type) {
        super.stopNestedScroll(type);
    }


    public interface ScrollInterceptor {

        /**
         * Upper bound, in pixels, for this view's own scrollY during the upward nested pre-scroll.
         */
        int getMaxScrollY();

        /**
         * Called on a release that stayed within touchSlop of the press.
         */
        void onTouchOutSide();
    }

    public void setInterceptFlintVelocityY(int bsShouldIntercept) {
        this.interceptVelocityY = bsShouldIntercept;
    }

    public ScrollInterceptor scrollInterceptor;

    public void setScrollInterceptor(ScrollInterceptor scrollInterceptor) {
        this.scrollInterceptor = scrollInterceptor;
    }

    // 不自动滚动以显示获得焦点的子View
    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
