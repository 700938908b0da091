/*
 * Ranks tickers by volume through byVolumeDown, with kind code 1 selecting the 24h volume column
 * header.
 */
package com.selnenor.app.ui.main.tabmarket.rank;

import android.content.Context;

import com.selnenor.app.common.enumtype.SortType;

public class DiscoverRankTopVolumePage extends BaseDiscoverRankPage {

    public DiscoverRankTopVolumePage(Context context) {
        super(context);
    }

    @Override
    public SortType getComparator() {
        return SortType.byVolumeDown;
    }

    @Override
    public int getSortType() {
        return 1;
    }
}
