package com.selnenor.app.ui.trade.strategy.list;

import com.selnenor.app.common.exception.SelnenorException;
import com.walletconnect.ApiCallback;
import com.walletconnect.ToastUtils;

/**
 * Handles the result of stopStrategy.
 */
public class StopCallback implements ApiCallback<Object> {

    public final ContractActiveStrategyView view;

    public StopCallback(ContractActiveStrategyView view) {
        this.view = view;
    }

    @Override
    public void onError(SelnenorException e) {
        view.progressDialog.dismiss();
        ToastUtils.show(e.errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        // Reloads after 1000 ms. That load's callbacks close the progress dialog.
        view.refreshLayout.postDelayed(view::getData, 1000);
    }
}
