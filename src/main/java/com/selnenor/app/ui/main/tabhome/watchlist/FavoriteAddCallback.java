/*
 * Reacts to the result of adding symbols to favorites: on success it shows a toast and refreshes
 * the page's favorites loader.
 */
package com.selnenor.app.ui.main.tabhome.watchlist;

import app.net.callback.ResultCallback;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.exception.SelnenorException;
import app.log.Toast2;

public class FavoriteAddCallback implements ResultCallback<FavoriteEntity> {
    public final HomeFavorPage homePage;

    public FavoriteAddCallback(HomeFavorPage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onSuccess(FavoriteEntity data) {
        Toast2.success(R.string.depositSuccess);
        homePage.favorLoader.refresh(true);
    }

    @Override
    public void onError(SelnenorException e) {
        Toast2.error(e.errorMsg);
        // Re-enables the add button, which the page disabled on click, so the user can retry after
        // a failed add.
        homePage.addToFavoriteBtn.setEnabled(true);
    }
}
