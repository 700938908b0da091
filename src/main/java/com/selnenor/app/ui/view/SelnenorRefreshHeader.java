/*
 * Pull-to-refresh header showing a looping animation and a last-updated time. The animation starts
 * once the header moves and is cancelled in onFinish, which also refreshes the time text. The
 * label therefore shows when the last refresh ended, or the creation time before the first
 * refresh.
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
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.Calendar;

public class SelnenorRefreshHeader extends LinearLayout implements RefreshHeader {

    public LottieAnimationView animationView;

    public TextView timeView;

    public String lastUpdatedFormat;

    public SelnenorRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public SelnenorRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout must provide views with the animationView and timeTv ids, and the animation
        // repeats until it is cancelled.
        inflate(context, R.layout.layout_refresh_header, this);
        animationView = findViewById(R.id.animationView);
        timeView = findViewById(R.id.timeTv);
        animationView.setAnimation(R.raw.loading_anim);
        animationView.setRepeatCount(ValueAnimator.INFINITE);

        Resources res = getResources();
        lastUpdatedFormat = res.getString(R.string.tipsLastupdated);
        updateTime();
    }

    private void updateTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // Takes the 24-hour hour and the minute from the device's current time and inserts them as
        // "HH:mm" into the tipsLastupdated format.
        String time = StringUtil.format(lastUpdatedFormat, padTwoDigits(hour) + ":" + padTwoDigits(min));
        timeView.setText(time);
    }

    /**
     * Adds a leading "0" and keeps the last two characters: 5 becomes "05", and 45 becomes "045"
     * and then "45". Hours and minutes never exceed two digits.
     */
    private String padTwoDigits(int min) {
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
        // Translate style moves the header along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // onMoving is called on every drag step, so the check avoids restarting a loop that is
        // already playing.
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
        animationView.cancelAnimation();
        updateTime();
        // The returned 0 is the delay before the layout closes the header, so it closes straight
        // after finishing.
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
}
