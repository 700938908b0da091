/*
 * ViewPager whose height follows the current page. setViewForPosition measures a page and caches
 * its natural height by position. resetHeight animates the layout height from a given start value
 * to the cached height of the new page. onMeasure forces the measured height to the layoutParams
 * height once the cache covers the current position. currentPosition and layoutParams are shared
 * by all three, and resetHeight does nothing until the cache holds more entries than the target
 * position.
 */
package com.selnenor.app.ui.trade.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class SmoothHeightViewPager extends ViewPager {
    public final int animDuration = 250;
    public final HashMap heightCache = new LinkedHashMap();
    public ViewGroup.LayoutParams layoutParams;
    public int currentPosition;

    public interface HeightAnimatorListener {
    }

    public int getViewHeight() {
        // Falls back to 300 pixels when the current position has no cached height.
        return heightCache.containsKey(Integer.valueOf(this.currentPosition)) ? ((Integer) this.heightCache.get(Integer.valueOf(this.currentPosition))).intValue() : 300;
    }

    public SmoothHeightViewPager(Context context) {
        super(context);
    }

    public SmoothHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimatorListener(HeightAnimatorListener animatorListener) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec2) {
        // Once the cache has more entries than currentPosition, the height is forced to
        // layoutParams.height.
        if (this.heightCache.size() > this.currentPosition) {
            // Only the first such measure creates layoutParams from the cached height; later
            // passes reuse the object that resetHeight and applyAnimatedHeight update.
            if (this.layoutParams == null) {
                this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((Integer) this.heightCache.get(Integer.valueOf(this.currentPosition))).intValue());
            }
            // EXACTLY makes the pager take this height whatever its children ask for, so each
            // animation frame sets the visible height.
            heightMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(this.layoutParams.height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
    }

    public void resetHeight(int current, int old) {
        this.currentPosition = current;
        if (this.heightCache.size() > current) {
            this.layoutParams = getLayoutParams();
            ViewGroup.LayoutParams layoutParams = this.layoutParams;
            // Without existing layout params the cached height is applied at once, with no
            // animation.
            if (layoutParams == null) {
                this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((Integer) this.heightCache.get(Integer.valueOf(current))).intValue());
                setLayoutParams(this.layoutParams);
                return;
            }
            // Example: old 400 and a cached height of 900 animate the height from 400 to 900
            // pixels over 250 ms.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(old, ((Integer) this.heightCache.get(Integer.valueOf(current))).intValue());
            valueAnimator.setDuration(250L);
            valueAnimator.addUpdateListener(animation -> applyAnimatedHeight(animation));
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            valueAnimator.start();
        }
    }

    public final void applyAnimatedHeight(ValueAnimator valueAnimator1) {
        int intValue = ((Integer) valueAnimator1.getAnimatedValue()).intValue();
        // The same params object is changed and set again each frame, which requests a new layout
        // and so a new onMeasure.
        this.layoutParams.height = intValue;
        setLayoutParams(this.layoutParams);
    }

    public void setViewForPosition(View child, int position) {
        // The height spec is UNSPECIFIED, so the child reports its full natural height.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Example: measured width 1080 with padding 32 on each side gives an EXACTLY width of
        // 1016; before the pager is measured the width is 0, and spec 0 means UNSPECIFIED.
        child.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) : 0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.heightCache.put(Integer.valueOf(position), Integer.valueOf(child.getMeasuredHeight()));
    }

}
