/*
 * Home market page that orders tickers by rise, descending, and passes sort type 0 to the base
 * page's adapter and loading logic.
 */
package com.selnenor.app.ui.main.tabhome.watchlist;

import android.app.Activity;

import com.selnenor.app.common.enumtype.SortType;

import java.util.Comparator;

import app.market2.MarketManager;

public class HomeMarketTopGainerPage extends BaseHomeMarketPage {

    public HomeMarketTopGainerPage(Activity context) {
        super(context);
    }

    @Override
    public Comparator getComparator() {
        return MarketManager.getInstance().getSortComparator(SortType.byRiseDown);
    }

    @Override
    public int getSortType() {
        return 0;
    }
}
