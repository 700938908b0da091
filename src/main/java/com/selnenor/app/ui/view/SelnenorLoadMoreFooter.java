/*
 * Load-more footer for a pull-to-refresh layout: a looping animation starts as soon as the footer
 * moves and stops when loading finishes. The text view stays hidden while more data can load, and
 * setNoMoreData swaps the animation for a no-more-data message and back. updateTime sets the text
 * to a formatted last-updated time of day, at creation and after each finish.
 */
package com.selnenor.app.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.Calendar;

public class SelnenorLoadMoreFooter extends LinearLayout implements RefreshFooter {

    public LottieAnimationView animationView;

    public TextView timeView;

    public String lastUpdatedFormat;

    public String noMoreDataText;

    public SelnenorLoadMoreFooter(Context context) {
        super(context);
        initView(context);
    }

    public SelnenorLoadMoreFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // Reuses the refresh header's layout, so that layout must contain the animationView and
        // timeTv ids.
        inflate(context, R.layout.layout_refresh_header, this);
        animationView = findViewById(R.id.animationView);
        timeView = findViewById(R.id.timeTv);
        animationView.setAnimation(R.raw.loading_anim);
        animationView.setRepeatCount(ValueAnimator.INFINITE);

        Resources res = getResources();
        lastUpdatedFormat = res.getString(R.string.tipsLastupdated);
        noMoreDataText = res.getString(R.string.footer_no_more_data);
        // Hidden from the start; only setNoMoreData(true) shows it.
        timeView.setVisibility(GONE);
        updateTime();
    }

    public final void updateTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        String time = StringUtil.format(lastUpdatedFormat, padTwoDigits(hour) + ":" + padTwoDigits(min));
        timeView.setText(time);
    }

    /**
     * Left-pads to two digits by adding a leading "0" and keeping the last two characters: 7
     * becomes "07", and 12 becomes "012" and then "12".
     */
    public final String padTwoDigits(int min) {
        String formatted = "0" + min;
        return formatted.substring(formatted.length() - 2);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style moves the footer together with the content while dragging.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    /**
     * Called repeatedly while the footer is pulled or settling; the isAnimating check keeps the
     * loop from restarting on each call.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops the infinite loop started in onMoving, so the animation does not keep running
        // after the load ends.
        animationView.cancelAnimation();
        updateTime();
        // Zero is the delay the layout waits before closing the footer, so it closes at once.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /** Returning false leaves the refresh layout's own open animation to run. */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (noMoreData) {
            timeView.setText(noMoreDataText);
            timeView.setVisibility(VISIBLE);
            animationView.setVisibility(GONE);
        } else {
            timeView.setVisibility(GONE);
            animationView.setVisibility(VISIBLE);
        }
        // Returning true tells the layout that this footer displays the no-more-data state itself.
        return true;
    }
}
