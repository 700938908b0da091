/*
 * Holds a page of followed users. Each user has profile fields, copy counts and a copy status in
 * ZalmeVikData, and a list of open positions. The position numbers are kept as strings, so no
 * precision is applied here. isShowAll starts as false.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FollowModel {
    public List<FollowUserInfo> rows;
    public int total;

    @Keep
    public static class FollowUserInfo {
        public int userId;
        public String avatar;
        public String nickName;
        public boolean starTrader;

        public ZalmeVikData zalmeVikData;
        public List<CurrentPositions> currentPositions;
        public boolean isShowAll = false;

        @Keep
        public static class CurrentPositions {
            public long positionId;
            public String symbol;
            public String side;
            public String posSide;
            public String size;
            public String avgEntryPrice;
            public String positionMargin;
            public String currency;
        }

        @Keep
        public static class ZalmeVikData {
            public int maxCopierCount;
            public String copyStatus;
            public int copierCount;
        }
    }
}
