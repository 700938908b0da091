package com.selnenor.android.runtime.fitwindow;

import android.graphics.Rect;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.log.SelnenorLog;

import app.insets.InsetsUtils;

/**
 * ViewGroup which fits the system window insets, keeps them in {@link #getWindowInsetRect()}
 * and stores the status bar height through {@link InsetsUtils}.
 * <p>
 * The bottom inset is only taken when the window settings lay the content out behind the
 * navigation bar.
 */
public class FitWindowFrameLayout extends FrameLayout implements WindowFitTarget {
    public final SelnenorActivity activity;
    public final Rect windowInsetRect = new Rect();
    /**
     * Optional. It is called on every fitSystemWindows pass with windowInsetRect itself, not a
     * copy.
     */
    public WindowFitListener windowFitListener;
    public final SelnenorActivity.WindowSettings windowSettings;

    public FitWindowFrameLayout(SelnenorActivity activity, SelnenorActivity.WindowSettings windowSettings) {
        super(activity);
        this.activity = activity;
        this.windowSettings = windowSettings;
        setFitsSystemWindows(true);
    }

    @NonNull
    @Override
    public Rect getWindowInsetRect() {
        return windowInsetRect;
    }

    @Override
    public void setOnWindowFitListener(WindowFitListener listener) {
        windowFitListener = listener;
    }

    @Override
    public boolean fitSystemWindows(Rect windowInsets) {
        // Null insets are not consumed, and nothing is recorded.
        if (windowInsets == null) {
            return false;
        }

        // the bottom inset is only consumed when the content is laid out behind the navigation bar
        boolean isReservedNavigationSpace = windowSettings.isLayoutNavigation();

        // Each recorded side is zeroed in windowInsets before super sees it, so children get no
        // padding for it. When the navigation bar is not laid out behind, the bottom stays in
        // windowInsets and insetsRect.bottom keeps its old value. Example: insets (0, 72, 0, 48)
        // with isLayoutNavigation false record top 72 and pass (0, 0, 0, 48) on.
        Rect insetsRect = windowInsetRect;
        insetsRect.left = windowInsets.left;
        windowInsets.left = 0;
        insetsRect.top = windowInsets.top;
        windowInsets.top = 0;
        insetsRect.right = windowInsets.right;
        windowInsets.right = 0;
        if (isReservedNavigationSpace) {
            insetsRect.bottom = windowInsets.bottom;
            windowInsets.bottom = 0;
        }

        // Stored globally on every pass, so the last layout fitted sets the value.
        InsetsUtils.setStatusBarHeight(insetsRect.top);

        if (windowFitListener != null) {
            windowFitListener.onWindowFitInsets(windowInsetRect);
        }
        return super.fitSystemWindows(windowInsets);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        try {
            // Exceptions from laying out children are logged and swallowed rather than rethrown.
            super.onLayout(changed, left, top, right, bottom);
        } catch (Exception e) {
            SelnenorLog.t("FitWindowFrameLayout").e(e);
        }

    }
}
