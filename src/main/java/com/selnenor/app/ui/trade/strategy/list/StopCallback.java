package com.selnenor.app.ui.trade.strategy.list;

import com.selnenor.app.common.exception.SelnenorException;
import app.net.callback.ResultCallback;
import app.log.Toast2;

/**
 * Handles the result of stopStrategy, for the futures list (ContractActiveStrategyView) and the
 * spot list (SpotActiveStrategyView). On failure, dismisses the dialog and shows the error. On
 * success, reloads after 1 s, and that reload dismisses the dialog.
 */
public class StopCallback implements ResultCallback<Object> {

    public final ContractActiveStrategyView view;
    public final SpotActiveStrategyView spotView;

    public StopCallback(ContractActiveStrategyView view) {
        this.view = view;
        this.spotView = null;
    }

    public StopCallback(SpotActiveStrategyView view) {
        this.view = null;
        this.spotView = view;
    }

    @Override
    public void onError(SelnenorException e) {
        if (spotView != null) {
            SpotActiveStrategyView.getLoadingDialog(spotView).dismiss();
        } else {
            view.progressDialog.dismiss();
        }
        Toast2.error(e.errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        // Reloads after 1000 ms. That load's callbacks close the progress dialog.
        BaseStrategyListView list = spotView != null ? spotView : view;
        list.refreshLayout.postDelayed(list::getData, 1000);
    }
}
