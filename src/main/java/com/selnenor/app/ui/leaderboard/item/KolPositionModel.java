/*
 * Models one trader's open positions for a leaderboard screen. Each PositionData is filled by
 * phraseFromWalletJson, which copies the JSON fields and looks up the symbol's precisions, scales,
 * contract side and display name from ConfigManager. It then formats the fixed display strings. It
 * ends by calling refreshData, which takes the latest ticker from MarketManager and recomputes
 * unrealised PnL and ROE at either mark or last price, as set by a stored per-symbol preference.
 * refreshData depends on the symbol, scales and precisions set while parsing, so parsing must come
 * first; after that refreshData can be called again to update prices.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import app.market2.MarketManager;
import app.model.ContractTicker;
import app.risk.PnlCalculator;
import app.util.DecimalUtils;
import app.util.PreferencesHelper;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

@Keep
public class KolPositionModel implements Serializable {

  public int total;
  public List<PositionData> rows;

  @Keep
  public static class PositionData implements Serializable {

    public long positionId;
    public String symbol;
    public String currency;
    public String side;
    public double size;
    public int term;
    public double leverage;
    public double avgEntryPrice;
    public double value;
    public String initMarginReq;
    public double liquidationPrice;
    public double positionMargin;
    public double realizedPnl;
    public double transactTime;
    public int openPositionCopierCount;
    public int currentPositionCopierCount;
    public String posSide;
    public double copierOpenPositionVal;

    // 手动计算， 不从接口透传
    public double unrealisedPnlEv;
    public double unrealisedPnlValue;

    // 手动计算， 不从接口透传
    public double roe;

    public String symbolDisplayStr;
    public String avgEntryPriceStr;
    public String liquidationPriceStr;
    public String marginStr;
    /**
     * Stays "--" until parsing formats the position value.
     */
    public String valueStr = "--";
    public String leverageStr;
    public String realizedPnlStr;
    public String copierOpenPositionValStr;

    /**
     * Contract side for the symbol, from ConfigManager; a value of 0 makes the PnL step skip its
     * calculation and show "--".
     */
    public int contractSide;

    private int orderPricePrecision;
    private int pricePrecision;
    private int pnlPrecision;

    /**
     * Set from ConfigManager at parse time; refreshData raises 10 to this power to scale ticker
     * prices.
     */
    private double priceScale;
    /**
     * Already holds 10 raised to the currency's value scale, so dividing unrealisedPnlEv by it
     * gives a plain amount.
     */
    private double valueScale;
    public String unrealisedPnlStr = "--";

    /**
     * Keeps "--" until a ticker is found for the symbol.
     */
    public String mpStr = "--";
    public String roeStr = "--"; // 含+-, 4.23
    private double lpEp = 0;
    /**
     * lp and mp hold the close and mark price from the most recent ticker, and stay 0 if no ticker
     * has been found.
     */
    private double lp = 0;
    private double mp = 0;
    private double mpEp = 0;

    /**
     * Records which price the last PnL calculation used.
     */
    public TPositionModelWrapper.CalcPnlType calcPnlType;

    public void phraseFromWalletJson(JSONObject obj) {

      this.positionId = obj.optLong("positionId", 0);
      this.symbol = obj.optString("symbol", "");
      this.currency = obj.optString("currency", "");
      this.side = obj.optString("side", "");
      this.size = obj.optDouble("size", 0);
      this.term = obj.optInt("term", 0);
      this.leverage = obj.optDouble("leverage", 0);
      this.avgEntryPrice = obj.optDouble("avgEntryPrice", 0);
      this.value = obj.optDouble("value", 0);
      // Unlike the numeric fields, a missing initMarginReq reads as "--"; it is shown in place of
      // leverage when leverage is 0.
      this.initMarginReq = obj.optString("initMarginReq", "--");
      this.liquidationPrice = obj.optDouble("liquidationPrice", 0);
      this.positionMargin = obj.optDouble("positionMargin", 0);
      this.realizedPnl = obj.optDouble("realizedPnl", 0);
      this.transactTime = obj.optDouble("transactTime", 0);
      this.openPositionCopierCount = obj.optInt("openPositionCopierCount", 0);
      this.currentPositionCopierCount = obj.optInt("currentPositionCopierCount", 0);
      this.copierOpenPositionVal = obj.optDouble("copierOpenPositionVal", 0);
      this.posSide = obj.optString("posSide");

      // Precisions and scales are fetched before any of the formatting below, which relies on
      // them.
      orderPricePrecision = ConfigManager.getInstance().getContractOrderPrecision(symbol);

      priceScale = ConfigManager.getInstance().contractPriceScale(symbol);
      pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
      pnlPrecision = ConfigManager.getInstance().getContractPnlPrecision(symbol);

      avgEntryPriceStr = DecimalUtils.safeFixed(avgEntryPrice, pricePrecision);
      contractSide = ConfigManager.getInstance().contractSideMap(symbol);
      // For example, a currency value scale of 8 gives 100000000 here.
      valueScale =
          Math.pow(
              10,
              ConfigManager.getInstance()
                  .currencyValueScale(
                      ConfigManager.getInstance().contractCurrency(symbol)));

      // With leverage 0 the margin requirement text is shown instead; otherwise the sign is
      // dropped, so -20 and 20 both give 20 before the X suffix.
      leverageStr =
          DecimalUtils.removeExtraZeroAtEnd(
                  leverage == 0
                      ? initMarginReq
                      : DecimalUtils.doubleToString(Math.abs(leverage)))
              + "X";

      symbolDisplayStr = ConfigManager.getInstance().getDisplayName(symbol);
      liquidationPriceStr = DecimalUtils.safeFixed(liquidationPrice, pricePrecision);
      valueStr = DecimalUtils.safeFixed(value, orderPricePrecision);
      marginStr = DecimalUtils.safeFixed(positionMargin, orderPricePrecision);
      // Only a positive amount gets an explicit plus; zero gets no sign.
      realizedPnlStr =
          this.realizedPnl > 0
              ? ("+" + DecimalUtils.safeFixed(this.realizedPnl, pnlPrecision))
              : DecimalUtils.safeFixed(this.realizedPnl, pnlPrecision);

      copierOpenPositionValStr =DecimalUtils.safeFixed(copierOpenPositionVal, orderPricePrecision);

      // PnL is computed last because it needs contractSide, valueScale and pnlPrecision, which are
      // set above.
      refreshData();
    }

    public void refreshData() {
      // With no ticker, lp, mp and mpStr keep their previous values (0 and "--" at first), but PnL
      // is still recomputed from them.
      ContractTicker ticker = MarketManager.getInstance().getContractItemModel(symbol);
      if (ticker != null) {
        lpEp = DecimalUtils.multiply(ticker.close, Math.pow(10, priceScale));
        lp = ticker.close;
        mpEp = DecimalUtils.multiply(ticker.markPrice, Math.pow(10, priceScale));
        mpStr = DecimalUtils.safeFixed(ticker.markPrice, pricePrecision);
        mp = ticker.markPrice;
      }
      calcUnRealisePnlAndRoe();
    }

    private void calcUnRealisePnlAndRoe() {
      int unit = 1;
      double markP = mp;

      // The preference is read again on every call, so a change takes effect on the next refresh.
      calcPnlType = getStorePnlCalcType(symbol);
      if (calcPnlType == TPositionModelWrapper.CalcPnlType.LastPrice) {
        markP = lp;
      }

      // The contract side and the multiplier must both be nonzero; otherwise the PnL values reset
      // to 0 and "--", while roe and roeStr keep their previous values.
      if (contractSide != 0
          && ConfigManager.getInstance().getContractMultiplier(symbol) != 0) {

        unrealisedPnlEv =
            PnlCalculator.calcUnrealisedPnlEv(
                side,
                contractSide,
                ConfigManager.getInstance().getContractMultiplier(symbol),
                size,
                markP,
                avgEntryPrice,
                valueScale,
                unit);

        // Example: an unrealisedPnlEv of 150000000 with a valueScale of 100000000 gives 1.5.
        unrealisedPnlValue = unrealisedPnlEv / valueScale;
        unrealisedPnlStr =
            (unrealisedPnlEv > 0)
                ? "+" + DecimalUtils.safeFixed(unrealisedPnlValue, pnlPrecision)
                : DecimalUtils.safeFixed(unrealisedPnlValue, pnlPrecision);
        // ROE as a percent of position margin: 1.5 over a margin of 30 gives 5.0, shown as
        // "+5.00". A zero PnL over a zero margin gives NaN, which leaves roeStr empty.
        roe = unrealisedPnlValue * 100 / positionMargin;

        if (!Double.isNaN(roe)) {
          roeStr = (roe > 0 ? "+" : "") + DecimalUtils.safeFixed(roe, 2);
        } else {
          roeStr = "";
        }

      } else {
        unrealisedPnlStr = "--";
        unrealisedPnlValue = 0;
        unrealisedPnlEv = 0;
      }
    }

    // per-symbol stored preference: "lp" selects last price, anything else mark price
    private TPositionModelWrapper.CalcPnlType getStorePnlCalcType(String symbol) {

      // The key is per symbol, and a missing value defaults to "mp", so mark price is the
      // fallback.
      String lastCalcPnl = PreferencesHelper.getString("Position_Calc_PNL_" + symbol, "mp");
      if (lastCalcPnl.equals("lp")) {
        return TPositionModelWrapper.CalcPnlType.LastPrice;
      }

      return TPositionModelWrapper.CalcPnlType.MarkPrice;
    }
  }
}
