/*
 * Handles the result of deleting a favorite that FavorDeleteClickListener started, using the
 * adapter and row position that listener carries to update the list.
 */
package com.selnenor.app.ui.main.slide;

import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.exception.SelnenorException;

import app.log.Toast2;

import app.net.callback.ResultCallback;

public class FavorDeleteCallback implements ResultCallback<FavoriteEntity> {
    public final FavorDeleteClickListener listener;

    public FavorDeleteCallback(FavorDeleteClickListener listener) {this.listener = listener;}

    @Override
    public void onSuccess(FavoriteEntity entity) {
        Toast2.success(R.string.depositSuccess);
        // In contract mode the row is removed from the adapter's list and animated out. Otherwise
        // it is only rebound so its favorite star refreshes.
        if (listener.adapter.contractMode) {
            listener.adapter.items.remove(listener.position);
            listener.adapter.notifyItemRemoved(listener.position);
        } else {
            listener.adapter.notifyItemChanged(listener.position);
        }
    }

    @Override
    public void onError(SelnenorException e) {
        Toast2.error(e.errorMsg);
    }
}
