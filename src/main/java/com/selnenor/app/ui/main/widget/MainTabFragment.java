/*
 * Base for the main tab pages. TabController adds, hides and shows subclasses and passes them
 * intents, while this class attaches a shared floating journey bar once per fragment. A bar that
 * is set before onViewCreated is registered by a posted main-thread call. setupUserJourneyBar can
 * also be called directly, and it registers only when tryShowUserJourneyBar returns true and the
 * view exists.
 */
package com.selnenor.app.ui.main.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.UiEvent;

import com.selnenor.android.runtime.log.Logger3;
import com.selnenor.app.ui.base.BaseFragment;
import com.selnenor.app.ui.main.userjourney.UserJourneyFloatBar;

public abstract class MainTabFragment extends BaseFragment {

    protected UserJourneyFloatBar mUserJourneyBar;
    /**
     * Set true only after the bar has registered this fragment's scroll view, and nothing in this
     * class sets it back to false.
     */
    public boolean journeyBarRegistered; // 防止重复注册

    /**
     * 传入页面参数 Intent
     */
    public abstract void setParamIntent(@Nullable Intent intent);

    /**
     * 界面创建后尝试显示 Bar
     */
    public final void showUserJourneyBar() {
        Logger3.tLog("UserJourney","onViewCreated postDelayed"+getClass().getSimpleName());
        // The conditions are checked again because the fragment may have been hidden or registered
        // between the post and its run.
        if (!journeyBarRegistered && mUserJourneyBar != null && !isHidden()) {
            setupUserJourneyBar(mUserJourneyBar);
        }
    }

    /**
     * 子类可以覆写，提供主滚动控件
     */
    @Nullable
    public View getCurrentMainScrollView() {
        return null;
    }

    /**
     * 子类可以覆写，提供子页面标识
     */
    public String getSubPageName() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!journeyBarRegistered && mUserJourneyBar != null && !isHidden()) {
            // Posting runs the setup on a later pass of the main loop instead of inside view
            // creation.
            new Handler(Looper.getMainLooper()).post(this::showUserJourneyBar);
        }
    }

    public final void setupUserJourneyBar(@Nullable UserJourneyFloatBar floatBar) {
        this.mUserJourneyBar = floatBar;
        Logger3.tLog("UserJourney","setupUserJourneyBar "+getClass().getSimpleName()+" "+(floatBar != null));
        // The default tryShowUserJourneyBar makes the bar visible and returns true. If the view
        // does not exist yet, the flag stays false, so a later call can still register.
        if (floatBar != null && tryShowUserJourneyBar(floatBar)) {
            Logger3.tLog("UserJourney","setupUserJourneyBar tryShowUserJourneyBar PASS");
            if (getView() != null) {
                journeyBarRegistered = true;
                // Subclasses supply the scroll view and the page name, and both are null by
                // default.
                floatBar.registerScrollableView(getCurrentMainScrollView(), getSubPageName());
            }

        }
    }

    /**
     * 是否要显示 Bar
     */
    public boolean tryShowUserJourneyBar(@NonNull UserJourneyFloatBar floatBar) {
        floatBar.setVisibility(View.VISIBLE);
        return true;
    }

    public abstract void receiveMsgAndRefresh(UiEvent event);
}
