/*
 * Base for the alert tab pages: createView inflates the subclass layout, stores it as rootView,
 * then calls initView on it, so subclasses look up their views there. The visible flag is only
 * stored here for callers.
 */
package com.selnenor.app.ui.alert.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.Analytics2;

public abstract class AlertBasePage {

    protected final Context mContext;
    public View rootView;
    public boolean visible;

    public AlertBasePage(Context context) {
        this.mContext = context;
    }

    public View createView(ViewGroup parent) {
        // attachToRoot is false, so the caller adds the returned view to the parent itself; the
        // parent still supplies layout params.
        rootView = LayoutInflater.from(mContext).inflate(getLayoutResId(), parent, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Null until createView runs.
     */
    public View getView() {
        return rootView;
    }

    /**
     * 当前layout资源id
     */
    public abstract int getLayoutResId();

    /**
     * 页面title
     */
    public abstract String getPageTitle();

    /**
     * 初始化view
     */
    public abstract void initView(View view);

    public boolean isVisible() {
        return visible;
    }

    /**
     * 事件统计
     *
     * @param eventId 按钮ID
     */
    public void recordAlertAddClick(String eventId) {
        Analytics2.click("alert", eventId);
    }

    public void setVisible(boolean isVisible) {
        this.visible = isVisible;
    }
}
