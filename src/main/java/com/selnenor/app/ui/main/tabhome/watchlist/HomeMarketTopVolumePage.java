/*
 * Home market page that orders tickers with the default sort comparator and passes sort type 1 to
 * the base page's shared logic.
 */
package com.selnenor.app.ui.main.tabhome.watchlist;

import android.app.Activity;

import com.selnenor.app.common.enumtype.SortType;

import java.util.Comparator;

import app.market2.MarketManager;

public class HomeMarketTopVolumePage extends BaseHomeMarketPage {

    public HomeMarketTopVolumePage(Activity context) {
        super(context);
    }

    @Override
    public Comparator getComparator() {
        return MarketManager.getInstance().getSortComparator(SortType.byDefault);
    }

    @Override
    public int getSortType() {
        return 1;
    }
}
