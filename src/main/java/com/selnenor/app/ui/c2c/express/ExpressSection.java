/*
 * Base for the express page's buy and sell sections. It holds the host view, its activity, the
 * settings model and the section's root view, and toggles that view's visibility.
 */
package com.selnenor.app.ui.c2c.express;

import android.view.View;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.C2CSettingsManager;

public class ExpressSection {

    protected ExpressView2 mExpressView;
    protected BaseActivity mActivity;
    protected C2CSettingsManager mModel;
    protected View mRootView;

    /**
     * resetViews is called at the end, before any subclass constructor body runs, so overrides can
     * rely only on these four fields.
     */
    public ExpressSection(ExpressView2 expressView, C2CSettingsManager model, View rootView) {
        mActivity = (BaseActivity) expressView.getContext();
        mModel = model;
        mExpressView = expressView;
        mRootView = rootView;

        resetViews();
    }

    public void resetViews() {
    }

    public void showAdvertiseDialog() {
    }

    public void dismiss() {
        mRootView.setVisibility(View.GONE);
    }

    /**
     * Showing always rebuilds the section's views from the host's current state.
     */
    public void show() {
        mRootView.setVisibility(View.VISIBLE);
        resetViews();
    }

    public final Logger2 log() {
        return SelnenorLog.t(this.getClass().getSimpleName());
    }

}
