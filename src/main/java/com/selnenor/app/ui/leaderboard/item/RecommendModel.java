/*
 * Holds a page of recommended traders. phraseFromWalletJson fills each row from a JSONObject, with
 * defaults for missing keys, and builds the balance and 30-day display strings. It also maps the
 * nested zalmeVikData object onto ZalmeVikData through JsonUtil. Several fields are not touched by
 * that method and keep whatever they held, including starTrader, updatedTime, displayWeight,
 * showPosition and the 90-day figures.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import app.util.DecimalUtils;
import app.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

@Keep
public class RecommendModel {

  public int total;

  public List<RecommendList> rows;

  @Keep
  public static class RecommendList {

    public int userId;
    public double totalBalance;
    public long followerCount;
    public String totalPnlRate;
    public String totalPnl;

    public boolean starTrader;
    public String nickName;
    public String avatar;

    public String followStatus;
    public ZalmeVikData zalmeVikData;

    public long createdTime;
    public long updatedTime;
    public int displayWeight;

    public double pnl30d;
    public double pnlRate30d;
    public String pnl90d;
    public String pnlRate90d;

    /**
     * Display strings set only by phraseFromWalletJson; they are null before it runs.
     */
    public String balanceStr;
    public String monthlyRolStr;
    public String monthlyPnlStr;

    public boolean showPosition;
    public boolean showBalance;

    /**
     * Missing numbers read as 0 and missing strings as empty text; the exception is showBalance,
     * which defaults to true.
     */
    public void phraseFromWalletJson(JSONObject obj) {

      this.userId = obj.optInt("userId", 0);
      this.totalBalance = obj.optDouble("totalBalance", 0);
      this.followerCount = obj.optLong("followerCount", 0);
      this.totalPnlRate = obj.optString("totalPnlRate", "");
      this.totalPnl = obj.optString("totalPnl", "");
      this.nickName = obj.optString("nickName", "");
      this.avatar = obj.optString("avatar", "");
      this.followStatus = obj.optString("followStatus", "");
      this.createdTime = obj.optLong("createdTime", 0);

      this.pnlRate30d = obj.optDouble("pnlRate30d", 0);
      this.pnl30d = obj.optDouble("pnl30d", 0);

      showBalance = obj.optBoolean("showBalance", true);
      // A hidden balance shows "****" instead of the amount; the raw totalBalance is still stored.
      balanceStr = this.showBalance ? "$" + DecimalUtils.safeFixed(totalBalance, 2) : "****";

      // Rates are fractions, and only negative rates lack "+": 0.08 gives "+8.00%", 0 gives
      // "+0.00%" and -0.021 gives "-2.10%".
      monthlyRolStr = (this.pnlRate30d < 0 ? "" : "+")  + DecimalUtils.safeFixed(this.pnlRate30d * 100,2)+"%";
      // No sign prefix is added for profit, so -5 shows as "$-5.00".
      monthlyPnlStr = "$" + DecimalUtils.safeFixed(this.pnl30d,2);

      // When the key is absent, zalmeVikData is left as it was (null on a new instance). The
      // object is turned back into text so JsonUtil can map it onto ZalmeVikData by field name.
      JSONObject zalmeVikObj = obj.optJSONObject("zalmeVikData");
      if (zalmeVikObj != null) {
        zalmeVikData = JsonUtil.fromJson(zalmeVikObj.toString(), ZalmeVikData.class);
      }
    }


    @Keep
    public static class ZalmeVikData {

      public LastCycleProfitShare lastCycleProfitShare;
      public Last4CycleProfitShare last4CycleProfitShare;
      public TotalProfitShare totalProfitShare;
      public CopierTotalRealizedPnlEv copierTotalRealizedPnlEv;
      public CurrentCycleProfitShare currentCycleProfitShare;
      public double copierCount;
      public double maxCopierCount;
      public TotalCopierRealizedPnl totalCopierRealizedPnl;
      public double profitShareRateRr;
      public CopierRealizedPnl30dEv copierRealizedPnl30dEv;
      public String copyStatus;

      /**
       * minCopyInvestments holds several amount and currency pairs, while minCopyAmount holds a
       * single one.
       */
      public List<MinCopyAmount> minCopyInvestments;
      public MinCopyAmount minCopyAmount;

      public List<?> copyingSymbols;

      @Keep
      public static class LastCycleProfitShare {
        public double amount;
        public String currency;
      }

      @Keep
      public static class Last4CycleProfitShare {
        public double amount;
        public String currency;
      }

      @Keep
      public static class TotalProfitShare {
        public double amount;
        public String currency;
      }

      @Keep
      public static class CopierTotalRealizedPnlEv {
        public double amount;
        public String currency;
      }

      @Keep
      public static class CurrentCycleProfitShare {
        public double amount;
        public String currency;
      }

      @Keep
      public static class TotalCopierRealizedPnl {
        public double amount;
        public String currency;
      }

      @Keep
      public static class CopierRealizedPnl30dEv {
        public double amount;
        public String currency;
      }

      @Keep
      public static class MinCopyAmount {

        public double amount;
        public String currency;
      }
    }
  }
}
