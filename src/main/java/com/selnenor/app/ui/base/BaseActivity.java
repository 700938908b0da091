/*
 * Base activity that owns one main-thread handler, a loading dialog and a poor-network banner, and
 * sets bar colours from the theme and a language-wrapped base context. showLoadingDialog,
 * showTransparentLoadingDialog and cancelLoadingDialog post message 65537 with a 10 ms delay. Each
 * new request removes the pending one, so only the last request inside that window reaches
 * updateLoadingDialog. The banner follows socket quality: onResume reads the current state, a
 * SocketQualityListener registered on EventBus in onCreate pushes changes while the activity is
 * resumed, and onStop hides it. onDestroy dismisses the dialog, unregisters the listener and drops
 * queued messages.
 */
package com.selnenor.app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import app.util.TimeUtils;

import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.SelnenorAppliction;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.PoorNetworkTipView;

import app.socket.status.SocketStatusManager;
import app.log.LoadingDialog;
import app.context.ThemeManager;
import app.event.PoolFlag;
import app.setting.LanguageUtils;

import app.crash.CrashReporter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends SelnenorActivity {

    /**
     * Set by sendLoadingMessage and cleared by cancelLoadingDialog; while true, onPause leaves the
     * dialog showing.
     */
    public boolean keepLoadingDialog;
    /**
     * Non-null only between a show in updateLoadingDialog and the next dismiss; a new dialog is
     * built for each show.
     */
    public LoadingDialog loadingDialog;
    /**
     * Created on the first poor-network report, then only switched between VISIBLE and GONE.
     */
    public View poorNetworkTipView;

    /**
     * Only message 65537 is handled: obj carries the show flag and arg1 the dialog type passed on
     * to updateLoadingDialog.
     */
    public final Handler handler = new MainThreadHandler(getClass().getSimpleName(), msg -> {
        switch (msg.what) {
            case 65537:
                handleLoadingMessage(BaseActivity.this, Boolean.TRUE.equals(msg.obj), msg.arg1);
                break;
        }
        return false;
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so it receives events for the whole life
        // of the activity; its handler drops any that arrive outside RESUMED.
        socketQualityListener = new SocketQualityListener();
        EventBus.getDefault().register(socketQualityListener);
    }

    @Override
    public void onWindowSettingsCreate(WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);

        // Status and navigation bars are set light exactly when ThemeManager reports a non-dark
        // theme.
        windowSettings
                .setStatusBarColor(getResources().getColor(R.color.background_level0))
                .setNavigationColor(getResources().getColor(R.color.navigation_background_color))
                .setStatusBarLight(!ThemeManager.getInstance().isDark())
                .setNavigationLight(!ThemeManager.getInstance().isDark());
    }

    public SocketQualityListener socketQualityListener;



    /**
     * Hook for subclasses: BaseFragment.sendEventToActivity delivers fragment events here, and the
     * default ignores them.
     */
    public void onReceiveEvent(EventToActivity event) {
        //子类重写实现
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reads the socket state directly, because quality events that arrive while not resumed
        // are ignored by SocketQualityListener.
        updatePoorNetworkTip(SocketStatusManager.getInstance().isPoor());

        // Crash reports then carry the foreground activity's name and how long the app has been
        // alive.
        CrashReporter.getInstance().setCustomKey("app_current_activity", getClass().getSimpleName());
        CrashReporter.getInstance().setCustomKey("app_alive_time",
                TimeUtils.milliSecondToTime2(SelnenorAppliction.getAppAliveTime()));

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

        // Hides the banner while stopped; onResume shows it again if the connection is still poor.
        updatePoorNetworkTip(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // A dialog requested through sendLoadingMessage survives pausing until cancelLoadingDialog
        // runs; otherwise it is dismissed and dropped here.
        if (!keepLoadingDialog && loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        EventBus.getDefault().unregister(socketQualityListener);

        // Removes queued show and hide messages so none of them runs after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public  boolean isMainThread(){
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
    @Override
    public Handler getMainThreadHandler() {
        return handler;
    }

    public void showLoadingDialog() {
        sendLoadingMessage(true);
    }

    public void showTransparentLoadingDialog() {
        sendLoadingMessage(false);
    }

    /**
     * Example: showLoadingDialog() followed by cancelLoadingDialog() within 10 ms removes the
     * pending show message, so no dialog ever appears.
     */
    public void cancelLoadingDialog() {
        keepLoadingDialog = false;
        handler.removeMessages(65537);
        Message msg = handler.obtainMessage(65537, false);
        handler.sendMessageDelayed(msg, 10);
    }

    public boolean isShowingLoadingDialog() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public static void handleLoadingMessage(BaseActivity activity, boolean isShow, int type) {
        activity.updateLoadingDialog(isShow, type);
    }

    public final void updateLoadingDialog(boolean isShow, int type) {
        if (isShow) {
            // Skips when a dialog is already showing, or when the activity is finishing or
            // destroyed.
            if ((loadingDialog == null || !loadingDialog.isShowing()) &&
                    !this.isFinishing() && !this.isDestroyed()) {
                // arg1 1 (showLoadingDialog) picks SelnenorLoadingDialog; arg1 0
                // (showTransparentLoadingDialog) picks the transparent style.
                int layoutId = type == 0 ? R.style.SelnenorTransparentLoadingDialog
                                         :R.style.SelnenorLoadingDialog;
                loadingDialog = new LoadingDialog(this,layoutId );
                loadingDialog.show();
            }
        } else {
            // While the activity is finishing, the dialog is left for onDestroy to dismiss.
            if ((null != loadingDialog) && !this.isFinishing() && !this.isDestroyed()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    public static void handlePoorNetworkMessage(BaseActivity activity, boolean isPoor) {
        activity.updatePoorNetworkTip(isPoor);
    }

    public final void updatePoorNetworkTip(boolean poor) {
        if (poor) {
            // When PoorNetworkTipView.isEnable() is false, a poor report changes nothing.
            if (PoorNetworkTipView.isEnable()) {
                if (poorNetworkTipView == null) {
                    poorNetworkTipView = new PoorNetworkTipView(this);
                    // Added once to the root container returned by getRootView(), full width,
                    // wrapped height and pinned to the top.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.TOP;
                    ViewGroup rootView = getRootView();
                    rootView.addView(poorNetworkTipView, layoutParams);
                } else {
                    poorNetworkTipView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (poorNetworkTipView != null) {
                poorNetworkTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * hasDim becomes arg1 (1 or 0), which updateLoadingDialog maps to a dialog style;
     * keepLoadingDialog is set at once, before the message runs.
     */
    public final void sendLoadingMessage(boolean hasDim) {
        keepLoadingDialog = true;

        handler.removeMessages(65537);
        Message msg = handler.obtainMessage(65537, true);
        msg.arg1 = hasDim?1:0;
        handler.sendMessageDelayed(msg, 10);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The language-adjusted context is handed to the superclass here, so resource lookups in
        // this activity go through it.
        super.attachBaseContext(LanguageUtils.createLanguageContext(newBase));
    }

    public class SocketQualityListener {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void OnSocketQualityChangeEvent(PoolFlag poor) {
            // Events outside RESUMED are dropped; onResume catches up by reading
            // SocketStatusManager directly.
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                BaseActivity.handlePoorNetworkMessage(BaseActivity.this, poor.isPool);
            }
        }

    }
}
