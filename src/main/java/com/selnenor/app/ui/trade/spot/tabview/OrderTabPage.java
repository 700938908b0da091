/*
 * Base for the pages of the spot order tab views: it holds the scene, the symbol set by the host
 * and an optional callback for title changes, and offers loading-dialog helpers that act only when
 * the context is a BaseActivity.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import android.content.Context;

import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.app.ui.base.BaseActivity;

import app.event.UiEvent;

public abstract class OrderTabPage extends AbstractPage {

    protected int mScene;
    protected TabCallback mCallback;
    protected String mSymbol;

    public interface TabCallback {
        void onPageTitleChange();
    }

    public OrderTabPage(Context context, int scene) {
        this(context, scene, null);
    }

    public OrderTabPage(Context context, int scene, TabCallback callback) {
        super(context);
        mScene = scene;
        mCallback = callback;
    }

    @Override
    public abstract CharSequence getTitle();

    public void onTitleVisibleChange(boolean visible) {
    }

    public Boolean titleVisible;
    /**
     * titleVisible is null until the first call, so the first call always reaches
     * onTitleVisibleChange; repeats of the current value are dropped.
     */
    public final void updateTitleVisible(boolean isVisible) {
        if (titleVisible != null && titleVisible == isVisible) {
            return;
        }
        titleVisible = isVisible;
        onTitleVisibleChange(isVisible);
    }

    public void receiveMsgAndRefresh(UiEvent event) {

    }

    public void setSymbol(String symbol){
        mSymbol = symbol;
    }


    public void showLoadingDialog() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showLoadingDialog();
        }
    }

    public void cancelLoadingDialog() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).cancelLoadingDialog();
        }
    }
}
