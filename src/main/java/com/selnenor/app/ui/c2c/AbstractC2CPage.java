/*
 * Tracks whether this C2C page is visible to the user and calls onPageUserVisibleChange only when
 * that state actually changes.
 */
package com.selnenor.app.ui.c2c;

import android.widget.FrameLayout;

public class AbstractC2CPage extends FrameLayout {

    /**
     * Null until the first update, so the first call fires the hook even when it reports false.
     */
    public Boolean pageUserVisible = null;

    protected final C2CActivity mActivity;

    public AbstractC2CPage(C2CActivity activity) {
        super(activity);

        mActivity = activity;
    }

    public boolean isPageUserVisible() {
        return pageUserVisible !=null && pageUserVisible;
    }

    public void updatePageUserVisible(boolean isVisibleToUser) {
        if (pageUserVisible != null && pageUserVisible == isVisibleToUser) {
            return;
        }

        pageUserVisible = isVisibleToUser;

        onPageUserVisibleChange(isVisibleToUser);
    }

    public void onPageUserVisibleChange(boolean isVisibleToUser) {
    }
}
