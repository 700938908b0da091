/*
 * Ranks tickers by listing time with kind code 3, which makes the base page group rows by listing
 * time, newest first.
 */
package com.selnenor.app.ui.main.tabmarket.rank;

import android.content.Context;

import com.selnenor.app.common.enumtype.SortType;

public class DiscoverRankNewListingPage extends BaseDiscoverRankPage {

    public DiscoverRankNewListingPage(Context context) {
        super(context);
    }

    @Override
    public SortType getComparator() {
        return SortType.byListingTime;
    }

    @Override
    public int getSortType() {
        return 3;
    }
}
