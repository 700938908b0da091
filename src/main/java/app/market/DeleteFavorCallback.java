/*
 * Handles the result of the favorite deletion that UnfavorCallback starts: a failure shows the
 * error message as a toast, and a success shows a success toast and redraws the row at the
 * position recorded in UnfavorCallback's MarketAdapter.
 */
package app.market;

import app.net.callback.ResultCallback;

import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.exception.SelnenorException;

import app.log.Toast2;

public class DeleteFavorCallback implements ResultCallback<FavoriteEntity> {
    public final UnfavorCallback unfavorCallback;

    public DeleteFavorCallback(UnfavorCallback unfavorCallback) {
        this.unfavorCallback = unfavorCallback;
    }


    @Override
    public void onError(SelnenorException e) {
        Toast2.error(e.errorMsg);
    }

    @Override
    public void onSuccess(FavoriteEntity favoriteEntity) {
        Toast2.success(R.string.depositSuccess);
        unfavorCallback.adapter.notifyItemChanged(unfavorCallback.position);

    }
}
