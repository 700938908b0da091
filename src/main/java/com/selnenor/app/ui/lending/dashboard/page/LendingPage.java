/*
 * Base class for a lending dashboard page. onCreateView inflates the layout named by getLayoutId,
 * stores it in mRootView and passes it to initView. onCreated, onDestroy and handleCurrencies do
 * nothing here, so subclasses override them as needed. A host can register a TitleChangeCallback
 * to be told when getTitle's text changes.
 */
package com.selnenor.app.ui.lending.dashboard.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnenor.android.runtime.widget.pager.AbstractPage;

import java.util.List;

public abstract class LendingPage extends AbstractPage {
    protected TitleChangeCallback mTitleCallback;

    protected View mRootView;

    public LendingPage(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup container) {
        View v = LayoutInflater.from(mContext).inflate(getLayoutId(), container, false);
        // mRootView is set before initView runs, so subclasses may use either the argument or the
        // field.
        mRootView = v;
        initView(v);
        return v;
    }

    public void setOnTitleChangeCallback(TitleChangeCallback callback) {
        mTitleCallback = callback;
    }

    public void onCreated() {
    }

    public void onDestroy() {
    }

    public void handleCurrencies(List<Integer> list){

    }

    public abstract void initView(View pageView);

    public abstract int getLayoutId();

    @Override
    public abstract CharSequence getTitle();

    public interface TitleChangeCallback {
        void onTitleChange();
    }
}
