/*
 * Scroll container that, on an upward nested scroll, first scrolls itself up to a ceiling from a
 * MaxScrollProvider before the nested child takes the rest. Without a provider, or with a ceiling
 * of 0, it acts like its base class, except that it never scrolls itself to bring a child
 * rectangle on screen.
 */
package com.selnenor.app.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class FirstUpNestedScrollView extends NestedScrollView {

    public MaxScrollProvider interceptCallback;

    public FirstUpNestedScrollView(Context context) {
        this(context,null);
    }

    public FirstUpNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirstUpNestedScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning 0 stops the view from scrolling itself when a child asks to be shown, for example
     * on focus.
     */
    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        int scrollY = getScrollY();
        int maxY = interceptCallback != null ? interceptCallback.getMaxScrollY() : 0;
        if( dy > 0 && dy > consumed[1] && maxY > 0) { //上滑，父布局想要消耗的dy要超出其自己所能消耗的，才得反复横跳
            // Example: scrollY 100, ceiling 300 and dy 50 with nothing consumed scrolls by min(50,
            // 200) = 50, and the child gets nothing left.
            if( scrollY < maxY) {
                scrollBy(0, Math.min(dy - consumed[1], maxY - scrollY));
                // The distance is measured after the scroll rather than assumed, because scrollBy
                // clamps to the content's scroll range.
                int realDy = getScrollY() - scrollY;
                consumed[1] += realDy;
            }
        }
    }

    public void setInterceptCallback(MaxScrollProvider interceptCallback) {
        this.interceptCallback = interceptCallback;
    }

    public interface MaxScrollProvider{
        int getMaxScrollY();
    }
}
