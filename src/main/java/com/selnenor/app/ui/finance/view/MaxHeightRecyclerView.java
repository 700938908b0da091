/*
 * Measures the list normally unless its estimated content height exceeds half the screen, and caps
 * it at half the screen in that case.
 */
package com.selnenor.app.ui.finance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

public class MaxHeightRecyclerView extends RecyclerView {
    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The estimate is the first child's height plus padding, its margins and 12dp, times the
        // adapter's item count. For example, 100px cells times 10 items is 1000px, which exceeds
        // 900px on an 1800px screen, so the height is capped at 900. With no children, the normal
        // measure stands.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            LayoutParams paramsRV = (LayoutParams) child.getLayoutParams();
            // An unspecified height spec lets the sample child report its full natural height.
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int cellHeight = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()
                    + paramsRV.topMargin + paramsRV.bottomMargin + DensityUtils.dp2px(12);
            if (getAdapter().getItemCount() * cellHeight > DensityUtils.getScreenHeight() / 2) {
                setMeasuredDimension(widthSpec, DensityUtils.getScreenHeight() / 2);
                return;
            }
        }
        // Below the cap, the list is measured again normally; the first pass only made a child
        // available to sample.
        super.onMeasure(widthSpec, heightSpec);
    }
}
