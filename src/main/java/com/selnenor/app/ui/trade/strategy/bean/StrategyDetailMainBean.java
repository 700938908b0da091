/*
 * Holds the full detail of one trading strategy as flat public fields with no logic of its own.
 * Fields for several kinds of strategy sit side by side in this one class. Any field the source
 * does not set keeps its Java default: 0 for numbers, false for booleans, null for strings and the
 * list. The nested type holds one point of the profit history that the outer bean keeps in a list.
 */
package com.selnenor.app.ui.trade.strategy.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class StrategyDetailMainBean {

    /**
     * String fields such as status, direction and side are raw strings with no checks here, so
     * callers must handle null as well as unexpected text.
     */
    public String strategyId;
    public String quoteCurrency;
    public String baseCurrency;
    public String status;
    public String settleCurrency;
    public String strategyType;
    public String direction;
    public String symbol;
    public double investAmount;
    public String side;
    public double leverage;
    public String carryDirection;
    public String futuresSymbol;
    public String spotSymbol;
    public boolean autoRechargeEnabled;
    public double currentBalance;
    public double totalRoi;
    public double totalApr;
    public double arbitrageValue;
    public double profitReceiving;
    public double profitDistributed;
    public int arbitrageCount;
    public double avgEntryPrice;
    public double posSize;
    public double posValue;
    public double spotOpenPrice;
    public double futuresOpenPrice;
    public double spotClosePrice;
    public double futuresClosePrice;
    public double spotQty;
    public double spotOpenQty;
    public double futuresOpenQty;
    public double spotCloseQty;
    public double futuresCloseQty;
    public double settlementAmount;
    public double totalPnl;
    /**
     * This field and unrealizedPnl further down are two separate fields whose names differ only in
     * the case of one letter. Name-based mapping fills whichever name matches exactly, and the
     * other stays 0.
     */
    public double unRealizedPnl;
    public double realizedPnl;
    public int runDays;
    public double totalInvestedMargin;
    public double calculateRoi;
    public double calculateTotalPNl;
    public double calculateUnRealizedPNl;
    public String traderName;
    public String traderAvatar;
    public String stopReason;
    /**
     * startTime and endTime are plain longs with no unit conversion in this class, and both are 0
     * when unset.
     */
    public long startTime;
    public long endTime;
    public double shareRatio;
    public String gridMode;
    public int gridCnt;
    public double lowerLimit;
    public double upperLimit;
    public double entryPrice;
    public double futuresEstLiqPrice;
    public double futuresLiqPrice;
    public double futuresExecLiqPrice;
    public String positionMode;
    public double estLiqPrice;
    public double priceOnCreate;
    public double priceOnStop;
    public double averageCost;
    public double unrealizedPnl;
    /**
     * stopLoss and slPrice are separate fields, and slPriceType applies only as far as the caller
     * pairs it with one of them.
     */
    public double stopLoss;
    public double tpPrice;
    public String slPriceType;
    public String tpPriceType;
    public double triggerPrice;
    public String triggerPriceType;
    public String posSide;


    public double currentSpread;
    public int finishedCycle;
    public int transactionsCount;


    public double totalExchangeFee;
    public double totalFundingFee;
    public double copyShareRatio;
    public double currentQuoteBalanceRv;
    public double currentBaseBalanceRv;
    public double investQuoteBalanceRv;
    public double investBaseBalanceRv;
    public boolean profitReinvestEnabled;
    public double cumFundingRate;
    public double cumRealizedPnl;
    public double cumFundingFee;
    public double cumSpotFee;
    public double cumFuturesOpenFee;
    public double cumFuturesCloseFee;
    public double cumSpotOpenFee;
    public double cumSpotCloseFee;
    public double cumFuturesFee;
    public double orderQuoteLockBalanceRv;
    public double orderBaseLockBalanceRv;
    public double initInvestedMargin;
    public double initSpotValue;
    public double initFuturesValue;
    public double transferOutBalance;
    public double initBalance;
    public double positionMargin;
    public double openOrdAmount;
    public double futuresLeverage;

    public double singleProfitTarget;

    public double orderMargin;

    public double priceSteps;

    public double amountMultiplier;

    public double addSpreadMultiplier;

    public double addAmountMultiplier;

    public double addPositionStep;

    public double slPrice;

    public double actualLeverage;

    /**
     * This list is null, not empty, when the source supplies no history, so callers must check for
     * null before they iterate.
     */
    public List<PnlHistoryBean> pnlHistory;

    /**
     * One entry of pnlHistory, with a time, an absolute value, a ratio and a count. Each entry is
     * read independently, and nothing here sorts the entries or removes duplicates.
     */
    @Keep
    public static class PnlHistoryBean {

        public long pnlTime;
        public double pnlValue;
        public double pnlRatio;
        public int arbitrageTimes;

    }

    public double closeFuturesValue;
    public double closeSpotValue;
    public double closeSpread;
    public double dcaOrdAmount;
    public double entrySpread;
    public long expirationTime;
    public int followers;
    public int maxAddCount;
    public double priceStepsMultiplier;
    public String profitPerGrid;
    public double profitReceived;
    public double qtyPerGrid;
    public boolean sellBaseOnSpot;
    public boolean sellBaseOnStop;
    public String startCondition;
    public String stopCondition;
    public double triggerStopPrice;
    public String tag;
    public double totalProfitWithdraw;
    public double trailingDownLimit;
    public double trailingUpLimit;
}
