/*
 * Wraps a history page's callback: success passes straight through. On error, the message is
 * toasted only while the page is user-visible, and the wrapped callback's onError is called either
 * way.
 */
package com.selnenor.app.ui.lending.history.borrow.page;

import com.selnenor.app.common.exception.SelnenorException;

import app.log.Toast2;

import app.net.callback.ResultCallback;

import java.util.List;

/**
 * 若页面需要显示错误，则显示toast，总是会调用传入的 callback
 */
public class VisibleErrorCallback implements ResultCallback<List<Object>> {
    private final BorrowHistoryPage page;
    private final ResultCallback callback;

    public VisibleErrorCallback(BorrowHistoryPage page, ResultCallback callback) {
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onError(SelnenorException e) {
        if (page.isPageUserVisible()) {
            Toast2.error(e.errorMsg);
        }
        callback.onError(e);
    }

    @Override
    public void onSuccess(List<Object> result) {
        callback.onSuccess(result);
    }
}
