/*
 * Handles the result of adding ticked recommended coins to favorites: success shows a toast and
 * re-runs the page's loader, while failure shows the error message.
 */
package com.selnenor.app.ui.main.tabmarket;

import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.exception.SelnenorException;

import app.log.Toast2;

import app.net.callback.ResultCallback;

public class MarketFavorPage$FavoriteAddCallback implements ResultCallback<FavoriteEntity> {
    public final MarketFavorPage favorPage;

    public MarketFavorPage$FavoriteAddCallback(MarketFavorPage page) {
        this.favorPage = page;
    }

    @Override
    public void onSuccess(FavoriteEntity data) {
        Toast2.success(R.string.depositSuccess);
        favorPage.loader.refresh(true);
        // Re-enables the button that onAddFavoriteClick disabled before the request; both outcomes
        // do this so the user can try again.
        favorPage.addToFavoriteBtn.setEnabled(true);
    }

    @Override
    public void onError(SelnenorException cause) {
        Toast2.error(cause.errorMsg);
        favorPage.addToFavoriteBtn.setEnabled(true);
    }
}
