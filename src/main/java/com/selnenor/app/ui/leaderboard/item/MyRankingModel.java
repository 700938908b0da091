/*
 * Holds the user's own leaderboard entry, with amounts kept as strings; fromData turns the 30-day
 * figures into display text.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import java.io.Serializable;
import java.util.List;

@Keep
public class MyRankingModel implements Serializable {

  public double userId;
  public String totalBalance;
  public double followerCount;
  public String totalPnlRate;
  public String totalPnl;
  public String nickName;
  public String avatar;
  public String status;
  public String role;

  public boolean starTrader;
  public double createdTime;
  public double updatedTime;
  public List<?> pnlRate30ds;
  public double displayWeight;
  public String pnl30d;
  public String pnlRate30d;
  public String pnl90d;
  public String pnlRate90d;
  public int ranking;
  public boolean showPosition;
  public boolean showBalance;

  public String pnlRate30dShow;
  public String pnl30dShow;

  public void fromData() {
    // Call this after the string fields are set; the second argument, 0, is the fallback value for
    // safeDouble.
    double f = DecimalUtils.safeDouble(pnl30d, 0);
    pnl30dShow = "$"+DecimalUtils.safeFixed(f,2);
    f = DecimalUtils.safeDouble(pnlRate30d, 0);
    // Zero and positive rates get "+": 0.0512 becomes "+5.12%" and 0 becomes "+0.00%".
    pnlRate30dShow = (f>=0.0?"+":"")+ DecimalUtils.safeFixed(f*100,2)+"%";
  }
}
