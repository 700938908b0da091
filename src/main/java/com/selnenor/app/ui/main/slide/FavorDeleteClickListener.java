/*
 * Confirm action of the cancel-favorite dialog: it holds the adapter, ticker and row position,
 * asks FavoriteManager to delete the ticker's symbol, and passes itself to FavorDeleteCallback so
 * the result can update that same row.
 */
package com.selnenor.app.ui.main.slide;

import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;

import app.favorite.FavoriteManager;
import app.model.MarketTicker;

public class FavorDeleteClickListener implements CommonAlertDialog.AlertButtonClickListener {
    public final SlideMarketAdapter adapter;
    public final MarketTicker item;
    public final int position;

    public FavorDeleteClickListener(SlideMarketAdapter adapter, MarketTicker item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(CommonAlertDialog dialog) {
        FavoriteManager.getInstance().deleteFavorite(item.symbol, new FavorDeleteCallback(this));
    }
}
