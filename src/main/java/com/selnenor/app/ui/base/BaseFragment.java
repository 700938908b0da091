/*
 * Base fragment that routes events and loading-dialog requests to its host when the host is a
 * BaseActivity. getBaseActivity returns null unless the host exists, is a BaseActivity and passes
 * ActivityUtils.isActivityValid, and the dialog helpers then do nothing.
 */
package com.selnenor.app.ui.base;

import androidx.fragment.app.FragmentActivity;

import com.selnenor.app.common.util.ActivityUtils;

public abstract class BaseFragment extends com.selnenor.android.runtime.app.BaseFragment {

    public void onReceiveActivityEvent(EventToFragment event) {
        //子类重写
    }

    /**
     * Checks only the host's type, not the ActivityUtils validity that getBaseActivity also
     * requires.
     */
    public void sendEventToActivity(EventToActivity event) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onReceiveEvent(event);
        }
    }
    public void showLoadingDialog() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.showLoadingDialog();
        }
    }
    public void cancelLoadingDialog() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.cancelLoadingDialog();
        }
    }

    public final BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null || !(activity instanceof BaseActivity) || !ActivityUtils.isActivityValid(activity)) {
            return null;
        }
        return (BaseActivity) activity;
    }

    /**
     * By default reports the back press as not handled.
     */
    public boolean handleBackPressed() {
        return false;
    }

 }
