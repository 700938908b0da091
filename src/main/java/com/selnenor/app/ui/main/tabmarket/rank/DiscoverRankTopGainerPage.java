/*
 * Ranks tickers by 24h rise through byRiseDown, with kind code 0 selecting the 24h change column
 * header.
 */
package com.selnenor.app.ui.main.tabmarket.rank;

import android.content.Context;

import com.selnenor.app.common.enumtype.SortType;

public class DiscoverRankTopGainerPage extends BaseDiscoverRankPage {

    public DiscoverRankTopGainerPage(Context context) {
        super(context);
    }

    @Override
    public SortType getComparator() {
        return SortType.byRiseDown;
    }

    @Override
    public int getSortType() {
        return 0;
    }
}
