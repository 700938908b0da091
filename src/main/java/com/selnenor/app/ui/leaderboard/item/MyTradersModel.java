/*
 * Lists the traders the user copies. Each TradersData row holds copy totals and per-currency
 * investment lists. Its helpers sum the maximum investment either as raw amounts or converted to
 * USD at spot index prices.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import app.market2.MarketManager;

import java.util.List;

@Keep
public class MyTradersModel {

  public double total;

  public List<TradersData> rows;

  @Keep
  public static class TradersData {
    public Long userId;
    public int traderId;
    public String traderNickName;
    public String avatar;

    public double positionRealizedPnlRv;
    public double settledProfitShareRv;
    public double unsettledProfitShareRv;
    public double copierTotalRealizedPnlRv;
    public double currentInvestedAmountRv;
    public boolean shouldUpgrade;
    public String copyStatus;
    public int copierId;
    public List<ZalmeVikType> copyTradingTypes;

    public List<CopyAmount> maxInvestAmountRvs;

    public List<CopyAmount> maxCopyInvestments;
    public List<CopyAmount> minCopyInvestments;
    public List<CopyAmount> investments;

    /**
     * Adds the amounts of every currency as raw numbers with no conversion; a null list gives 0.
     */
    public double getMaxInvestAmountRv() {
      double money = 0f;
      if (maxInvestAmountRvs != null) {
        for (CopyAmount kycLevelResponse : maxInvestAmountRvs) {
          money += kycLevelResponse.getAmount();
        }
      }
      return money;
    }

    /**
     * Each amount is multiplied by its currency's 24h spot index price and added to the total;
     * null entries and null currencies are skipped. Example: 2 at 30000 plus 100 at 1 gives 60100.
     */
    public double getMaxInvestAmountUsd() {
      double maxInvestAmountUsd = 0f;
      if (maxInvestAmountRvs != null) {
        for (CopyAmount copyAmount : maxInvestAmountRvs) {
          if (copyAmount == null || copyAmount.getCurrency() == null) {
            continue;
          }
          maxInvestAmountUsd += copyAmount.getAmount() * MarketManager.getInstance().getSpot24HIndexPrice(copyAmount.getCurrency());
        }
      }
      return maxInvestAmountUsd;
    }

    public boolean isShouldUpgrade() {
      return shouldUpgrade;
    }

    public boolean isStopping() {
      // Matches only the exact text "Stopping"; a null copyStatus gives false.
      return "Stopping".equals(copyStatus);
    }
  }
}
