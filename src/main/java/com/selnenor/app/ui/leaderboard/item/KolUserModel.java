/*
 * Holds a leaderboard trader's public profile: identity and follow state, copy-trading terms in
 * ZalmeVikData, linked social accounts, and account and trade statistics. Only AccountData and
 * TradeData have parsing code. Each fromJson reads its numbers with zero defaults and then builds
 * the display strings from them. Each copy-trading amount is paired with its currency in small
 * classes that share the same shape.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import app.report.SymbolDisplayUtils;
import app.util.DecimalUtils;
import app.util.TimeUtils;

import java.util.List;

import org.json.JSONObject;

@Keep
public class KolUserModel {

  public int userId;
  public int followerCount;
  public String nickName;
  public String avatar;
  public String status;
  public String followStatus;
  public boolean starTrader;
  public ZalmeVikData zalmeVikData;
  public boolean showPosition;
  public boolean showBalance;
  public List<SnsAccounts> snsAccounts;

  public AccountData accountData;
  public TradeData tradeData;

  /**
   * Copy-trading terms and totals; each amount holder keeps the figure next to its currency, and
   * minCopyInvestments holds several such pairs where minCopyAmount holds one.
   */
  @Keep
  public static class ZalmeVikData {

    public MinCopyAmount minCopyAmount;

    public LastCycleProfitShare lastCycleProfitShare;
    public Last4CycleProfitShare last4CycleProfitShare;
    public TotalProfitShare totalProfitShare;
    public CopierTotalRealizedPnl copierTotalRealizedPnl;
    public CurrentCycleProfitShare currentCycleProfitShare;
    public int copierCount;
    public int maxCopierCount;
    public TotalCopierRealizedPnl totalCopierRealizedPnl;
    public double profitShareRateRr;
    public CopierRealizedPnl30d copierRealizedPnl30d;
    public String copyStatus;
    public List<MinCopyAmount> minCopyInvestments;
    public List<String> copyingSymbols;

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
    public static class CopierTotalRealizedPnl {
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
    public static class CopierRealizedPnl30d {
      public double amount;
      public String currency;
    }

    @Keep
    public static class MinCopyAmount {

      public double amount;
      public String currency;
    }
  }

  @Keep
  public static class SnsAccounts {

    public String platform;

    public String account;
  }

  @Keep
  public static class TradeData {

    public int totalTradeCount;
    public int totalTradeWinCount;
    public double totalTradeWinRate;
    public int tradeCount90d;
    public double realizedPnl90d;
    public int tradeWinCount90d;
    public double tradeWinRate90d;
    public double totalTradeVolume;
    public long avgPositionHoldTimeNs;
    public long createdTime;
    public long updatedTime;
    /**
     * fromJson does not read this list from the JSON; it formats whatever list the field already
     * holds.
     */
    public List<String> preferenceSymbols;

    /**
     * Display strings, derived once in fromJson and not updated if the raw fields change later.
     */
    public String totalTradeWinRateStr;
    public String realizedPnl90dStr;
    public String tradeWinRate90dStr;
    public String totalTradeVolumeStr;
    public String avgPositionHoldTimeNsStr;
    public String preferenceSymbolsStr;

    /**
     * Any missing key reads as 0. Rates arrive as fractions and are scaled to percent.
     */
    public void fromJson(JSONObject jsonObject) {
      totalTradeCount = jsonObject.optInt("totalTradeCount", 0);
      totalTradeWinCount = jsonObject.optInt("totalTradeWinCount", 0);
      totalTradeWinRate = jsonObject.optDouble("totalTradeWinRate", 0);
      tradeCount90d = jsonObject.optInt("tradeCount90d", 0);
      realizedPnl90d = jsonObject.optDouble("realizedPnl90d", 0);
      tradeWinCount90d = jsonObject.optInt("tradeWinCount90d", 0);
      tradeWinRate90d = jsonObject.optDouble("tradeWinRate90d", 0);
      totalTradeVolume = jsonObject.optDouble("totalTradeVolume", 0);
      avgPositionHoldTimeNs = jsonObject.optLong("avgPositionHoldTimeNs", 0);
      createdTime = jsonObject.optLong("createdTime", 0);
      updatedTime = jsonObject.optLong("updatedTime", 0);

      // Example: 0.6543 becomes 65.43 and then "65.43%"; unlike AccountData, no plus sign is
      // added.
      totalTradeWinRateStr = DecimalUtils.safeFixed(totalTradeWinRate * 100, 2) + "%";
      realizedPnl90dStr = DecimalUtils.safeFixed(realizedPnl90d, 2);
      tradeWinRate90dStr = DecimalUtils.safeFixed(tradeWinRate90d * 100, 2) + "%";
      totalTradeVolumeStr = DecimalUtils.formatDisplayNum(totalTradeVolume, 2);
      avgPositionHoldTimeNsStr = TimeUtils.second2Time(avgPositionHoldTimeNs);

      preferenceSymbolsStr = SymbolDisplayUtils.symbolStr(preferenceSymbols);
    }
  }

  @Keep
  public static class AccountData {

    public double totalBalance;
    public double totalPnl;
    public double totalPnlRate;
    public double pnl30d;
    public double pnlRate30d;
    public int tradeCount30d;

    /**
     * These start empty, so they are never null before fromJson runs.
     */
    public String totalBalanceStr = "";
    public String totalPnlStr = "";
    public String totalPnlRateStr = "";
    public String pnl30dStr = "";
    public String pnlRate30dStr = "";

    /**
     * Reads the six numbers, with missing keys as 0, then rebuilds all five strings.
     */
    public void fromJson(JSONObject jsonObject) {

      totalBalance = jsonObject.optDouble("totalBalance", 0);
      totalPnl = jsonObject.optDouble("totalPnl", 0);
      totalPnlRate = jsonObject.optDouble("totalPnlRate", 0);
      pnl30d = jsonObject.optDouble("pnl30d", 0);
      pnlRate30d = jsonObject.optDouble("pnlRate30d", 0);
      tradeCount30d = jsonObject.optInt("tradeCount30d", 0);

      totalBalanceStr = DecimalUtils.safeFixed(totalBalance, 2);
      totalPnlStr = DecimalUtils.safeFixed(totalPnl, 2);
      // Only a positive rate gets "+": 0.125 gives "+12.50%", 0 gives "0.00%" with no sign, and a
      // negative rate keeps the minus from formatting.
      totalPnlRateStr = (totalPnlRate > 0 ? "+" : "") + DecimalUtils.safeFixed(totalPnlRate * 100, 2) + "%";
      pnl30dStr = DecimalUtils.safeFixed(pnl30d, 2);
      pnlRate30dStr = (pnlRate30d > 0 ? "+" : "") + DecimalUtils.safeFixed(pnlRate30d * 100, 2) + "%";
    }
  }
}
