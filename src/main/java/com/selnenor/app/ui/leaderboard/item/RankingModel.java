/*
 * Holds one page of leaderboard rows plus a total count. RankingData.fromJson takes no argument;
 * it formats the pnl30d and pnlRate30d strings already set on the row.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import java.util.List;

@Keep
public class RankingModel {

  public double total;
  public List<RankingData> rows;

  @Keep
  public static class RankingData {

    public int userId;
    public String totalBalance;
    public double followerCount;
    public String totalPnlRate;
    public String totalPnl;

    public String pnlRate30d;
    public String pnlRate90d;
    public String pnl30d;
    public String pnl90d;

    public double createdTime;
    public long updatedTime;
    public List<?> pnlRate30ds;
    public String nickName;
    public String avatar;
    public double displayWeight;
    public int ranking;
    public boolean showPosition;
    public boolean showBalance;
    public boolean starTrader;

    public String pnlRate30dShow;
    public String pnl30dShow;

    public void fromJson() {
      double f = DecimalUtils.safeDouble(pnl30d, 0);
      // The dollar sign goes before the signed figure, so "-12.3" becomes "$-12.30".
      pnl30dShow = "$"+DecimalUtils.safeFixed(f,2);
      f = DecimalUtils.safeDouble(pnlRate30d, 0);
      // Zero counts as non-negative and gets "+"; 0.031 gives "+3.10%".
      pnlRate30dShow = (f>=0.0?"+":"")+DecimalUtils.safeFixed(f*100,2)+"%";
    }
  }
}
