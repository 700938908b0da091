/*
 * Reports a favorite request's result: shows a success toast or the error message, then forwards
 * to the optional MenuCallback.
 */
package contract.menu;

import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.exception.SelnenorException;

import app.log.Toast2;
import app.net.callback.ResultCallback;

public class FavoriteResultHandler implements ResultCallback<FavoriteEntity> {
    /**
     * May be null; both paths check before calling it.
     */
    public final ContractMenuActions.MenuCallback callback;

    public FavoriteResultHandler(ContractMenuActions.MenuCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onSuccess(FavoriteEntity result) {
        Toast2.success(R.string.depositSuccess);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(SelnenorException exception) {
        Toast2.error(exception.errorMsg);
        if (callback != null) {
            callback.onFail();
        }
    }
}
