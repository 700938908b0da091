/*
 * Abstract page base for contract tabs, built on AbstractPage with an abstract title. It stores
 * the scene, symbol, pilot flag and optional title listener for subclasses to use. It also offers
 * no-op hooks for trade-unit, title, UI-event, last-price and scroll-to-top changes, which
 * subclasses override. Loading dialogs are forwarded to the hosting BaseActivity.
 */
package com.selnenor.app.ui.trade.contract.tabview;

import android.content.Context;

import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.app.ui.base.BaseActivity;

import app.event.LastTradePriceEvent;
import app.event.UiEvent;

public abstract class ContractTabPage extends AbstractPage {

    public interface PageTitleListener {
        void onPageTitleChange();
    }

    protected PageTitleListener mCallback;
    protected int mScene;

    protected String mSymbol;

    /**
     * Null until the first updateTitleVisible call, so that first call always notifies.
     */
    public Boolean titleVisible;

    protected boolean mIsPilot = false;

    public void setIsPilot(boolean isPilot) {
        mIsPilot = isPilot;
    }

    public void setSymbol(String symbol) {
        mSymbol = symbol;
    }

    public void onTradeUnitChange() {

    }

    public void onTitleVisibleChange(boolean titleVisible) {

    }

    /**
     * Final so every subclass keeps the change check; onTitleVisibleChange runs only when the
     * value differs from the stored one.
     */
    public final void updateTitleVisible(boolean visible) {
        if (titleVisible == null || titleVisible != visible) {
            titleVisible = visible;

            onTitleVisibleChange(visible);
        }
    }

    /**
     * Does nothing when the context is not a BaseActivity.
     */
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

    /**
     * Starts with no title listener, so mCallback stays null.
     */
    public ContractTabPage(Context context, int scene) {
        this(context, scene, null);
    }

    public ContractTabPage(Context context, int scene, PageTitleListener callback) {
        super(context);

        mScene = scene;
        mCallback = callback;
    }

    public void receiveMsgAndRefresh(UiEvent uiEvent) {

    }

    public void onLastTradeEvent(LastTradePriceEvent event) {

    }
    public void scrollToTop() {

    }

    @Override
    public abstract CharSequence getTitle() ;
}
