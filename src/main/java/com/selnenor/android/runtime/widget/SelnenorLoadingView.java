/*
 * A frame layout that inflates a loading layout into itself, styles and rotates its background
 * view, and starts a looping Lottie animation as soon as it is constructed. startLoading and
 * cancelLoading then resume or stop that same animation view.
 */
package com.selnenor.android.runtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DrawableUtils2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import com.selnenor.app.R;
import app.context.ExtraIds;
import app.context.LayoutIds;

public class SelnenorLoadingView extends FrameLayout {

    public LottieAnimationView lottieView;

    public SelnenorLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public SelnenorLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelnenorLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), LayoutIds.layout_loading_dialog, this);
        View bgView = findViewById(R.id.bg_view);
        // The background is a solid drawable built from the loading color with the value 8 passed
        // to createSolidDrawable, then turned 45 degrees.
        bgView.setBackground(DrawableUtils2.createSolidDrawable(getContext(), 8, getResources().getColor(R.color.loading_bg_color)));
        bgView.setRotation(45);
        lottieView = findViewById(R.id.lottie_view);
        lottieView.setAnimation(ExtraIds.loading_anim);
        // The animation loops until cancelLoading().
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        // Playback starts in the constructor, so a newly inflated view animates without any
        // startLoading call.
        lottieView.playAnimation();
    }

    public void startLoading() {
        lottieView.playAnimation();
    }

    public void cancelLoading() {
        lottieView.cancelAnimation();
    }
}
