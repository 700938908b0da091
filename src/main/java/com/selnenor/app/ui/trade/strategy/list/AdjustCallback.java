/*
 * Receives the result of a trigger-price adjustment. On failure it dismisses the view's loading
 * dialog and shows the error message; on success it reloads the list one second later.
 */
package com.selnenor.app.ui.trade.strategy.list;

import com.selnenor.app.common.exception.SelnenorException;
import app.net.callback.ResultCallback;
import app.log.Toast2;

public class AdjustCallback implements ResultCallback<Object> {
    public final SpotActiveStrategyView view;

    public AdjustCallback(SpotActiveStrategyView view) {
        this.view = view;
    }

    @Override
    public void onError(SelnenorException e) {
        SpotActiveStrategyView.getLoadingDialog(view).dismiss();
        Toast2.error(e.errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        // The loading dialog stays up here; getData's callbacks dismiss it once the reload
        // finishes.
        view.refreshLayout.postDelayed(() -> view.getData(), 1000);
    }
}
