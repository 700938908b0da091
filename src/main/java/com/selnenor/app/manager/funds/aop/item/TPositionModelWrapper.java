/*
 * Wraps a contract position model and turns its raw numbers into display strings and derived
 * values: last and mark price, entry and liquidation price, margin, realised and unrealised PnL,
 * ROE, distance to liquidation, size in coin and quote value, and margin ratio. The constructor
 * reads the per-symbol config first and then calls refreshData. refreshData pulls prices from
 * MarketManager, may recompute margin and liquidation price, formats every field and ends with
 * calcUnRealisePnlAndRoe and the margin ratio. updateCalcPnlType switches the PnL price between
 * mark and last, reruns only the PnL step and saves the choice per symbol. refreshData writes the
 * recomputed margin and liquidation values back into the wrapped model, so any other holder of
 * that model sees them.
 */
package com.selnenor.app.manager.funds.aop.item;

import androidx.annotation.Keep;

import app.util.PreferencesHelper;

import app.util.DecimalUtils;

import app.text.SpanBuilder;

import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.ras.RasManager;
import com.selnenor.app.manager.funds.ras.RiskAccountCalculator;

import app.contract.BotTradeFundsManager;

import app.product.ContractProduct;

import app.config.TradeConfig;

import app.leverage.ContractSizeCalculator;

import app.risk.PnlCalculator;

import app.market2.MarketManager;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * Fields are public and read directly by callers. Most display strings start as "--", so a value
 * that is never filled shows a placeholder.
 */
@Keep
public class TPositionModelWrapper implements Serializable {
    // 计算roe的价格类型，最新价还是标记价
    public CalcPnlType calcPnlType;

    // 标记价格 字符串类型，显示在ui上面
    public String mp = "";
    // 最新价 字符串类型，显示在ui上面
    public String lp = "";

    // 标记价格 ev类型，用于计算
    public double mpEp = 0;
    // 最新价 ev类型，用于计算
    public double lpEp = 0;

    /**
     * Copied from the model in refreshData and used as the contract count in the PnL and
     * coin-amount math.
     */
    public double size = 0;
    // 方向
    public String side = "";

    /**
     * Key for every ConfigManager and MarketManager lookup made by this wrapper.
     */
    public String symbol;
    public String displayCurrency; // 前端展示币种
    public String posSide;
    // 合约方向
    public int contractSide;
    /**
     * When true, refreshData skips the cross and multi-asset recomputation of margin and
     * liquidation price and keeps the model's own values.
     */
    public boolean mIsZalmeVik;
    // 入场价
    public String entryPriceStr = "--";
    // 强平价
    public String liquidationStr = "--";
    // 保证金
    public String marginStr = "--";
    // 已实现盈亏
    public String realisedPnlStr = "--";
    /**
     * Percent with two decimals and a leading "+" when positive. It is empty when ROE is NaN and
     * "--" when PnL cannot be computed.
     */
    public String roeStr = "--";
    /**
     * Unrealised PnL still in scaled units, i.e. before dividing by the model's valueScale.
     */
    public double unrealisedPnlEv = 0;
    // 浮动盈亏-已展示精度
    public double unrealisedPnlValue = 0;
    public String unrealisedPnlStr = "--";

    /**
     * Returned by getSizeStrOnTradeUnit when the trade unit is neither 1 nor 2.
     */
    public String sizeStr;
    /**
     * Absolute gap between mark price and liquidation price, in price units, rounded to
     * pricePrecision.
     */
    public String disTanceStr = "--";
    public int pricePrecision;
    public int pnlPrecision;
    public double roe = 0;
    public double realisedPnl = 0;
    public TContractOrderModel actionOrder;

    /**
     * valueEv divided by valueScale, rounded to pnlPrecision.
     */
    public String positionValue = "--";
    public String currency = "";
    /**
     * Size converted to base-coin amount, with trailing zeros removed and comma grouping.
     */
    public String coinNum = "--";
    public String quoteCurrency = "";
    public String displayQuoteCurrency = "";
    // 结算币种
    public String settleCurrency;
    public String displaySettleCurrency = "";

    /**
     * Value computed from the market mark price; its formula depends on contractSide.
     */
    public String usdValue = "--";
    public TPositionModel positionModel;
    /**
     * Stays 0.01 when the symbol has no product config. A liquidation price at or below it is
     * shown as "--".
     */
    public double tickSize = 0.01;
    /**
     * Price passed by the caller. Zero or less makes every refreshData call read the last price
     * from MarketManager instead.
     */
    private double mLastPrice;
    public boolean isAirdropPos;

    // 保证金率
    public double marginRatio = 0;

    /**
     * The config lookups must come before refreshData, because it reads pricePrecision,
     * pnlPrecision, contractSide and tickSize.
     */
    public TPositionModelWrapper(TPositionModel positionModel, boolean calcRoe,
                                 double mLastPrice,
                                 boolean mIsZalmeVik) {
        this.symbol = positionModel.symbol;
        this.positionModel = positionModel;
        this.mIsZalmeVik = mIsZalmeVik;
        // The flag alone picks the price. calcRoe true means PnL uses the mark price, false means
        // the last price.
        calcPnlType = calcRoe ? CalcPnlType.MarkPrice : CalcPnlType.LastPrice;
        currency = positionModel.currency;
        displayCurrency = positionModel.displayCurrency;
        // 合约方向
        contractSide = ConfigManager.getInstance().contractSideMap(symbol);
        // 结算币种
        settleCurrency = ConfigManager.getInstance().contractCurrency(symbol);
        displaySettleCurrency = ConfigManager.getInstance().getCurrencyDisplayName(settleCurrency);
        pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        pnlPrecision = ConfigManager.getInstance().getContractPnlPrecision(symbol);

        // tick size
        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (contractProduct != null) {
            tickSize = contractProduct.tickSize;
        }
        isAirdropPos = positionModel.isAirdropPos;

        // 最新价，传0时从行情获取
        this.mLastPrice = mLastPrice;
        // Runs last so that every field it reads is already set.
        refreshData();
    }

    public TPositionModelWrapper(TPositionModel positionModel, boolean calcRoe, boolean mIsZalmeVik) {
        // Passes 0 as the last price, so refreshData takes it from the market.
        this(positionModel, calcRoe, 0, mIsZalmeVik);
    }

    public TPositionModelWrapper(TPositionModel positionModel, boolean calcRoe) {
        // mLastPrice传0时从行情获取最新价
        this(positionModel, calcRoe, 0, false);
    }

    /**
     * Any stored value other than "lp", including the "mp" default for a missing key, gives
     * MarkPrice.
     */
    private CalcPnlType getStorePnlCalcType(String symbol) {
        String key = "Position_Calc_PNL_" + symbol;
        String stringType = PreferencesHelper.getString(key, "mp");
        if (stringType.equals("lp")) {
            return CalcPnlType.LastPrice;
        } else {
            return CalcPnlType.MarkPrice;
        }
    }

    private void storePnlCalcType(String symbol, CalcPnlType calcType) {
        String key = "Position_Calc_PNL_" + symbol;
        // Writes under the same key that getStorePnlCalcType reads, as "mp" or "lp".
        String stringType = calcType == CalcPnlType.MarkPrice ? "mp" : "lp";
        PreferencesHelper.saveString(key, stringType);
    }

    // 未实现盈亏和收益率计算
    public void calcUnRealisePnlAndRoe() {
        // calcUnrealisedPnl
        double calMpEp = mpEp;
        // Under LastPrice the last price is used. If the chosen price is zero or negative, for
        // example when the market has no quote, the model's own markPriceEp is used.
        if (calcPnlType == CalcPnlType.LastPrice) {
            calMpEp = lpEp;
        }
        if (calMpEp <= 0) {
            calMpEp = this.positionModel.markPriceEp;
        }
        // If the price is still zero, or the contract side or multiplier is zero, every PnL output
        // is reset instead of computed.
        if (calMpEp == 0 || ConfigManager.getInstance().contractSideMap(symbol) == 0 || ConfigManager.getInstance().getContractMultiplier(symbol) == 0) {
            unrealisedPnlStr = "--";
            unrealisedPnlValue = 0;
            unrealisedPnlEv = 0;
            roe = 0;
            roeStr = "--";
            disTanceStr = "--";
        } else {
            // 计算浮动盈亏
            unrealisedPnlEv = PnlCalculator.calcUnrealisedPnlEv(side, contractSide,
                    ConfigManager.getInstance().getContractMultiplier(symbol),
                    size, calMpEp, positionModel.avgEntryPriceEp, positionModel.valueScale, positionModel.priceScale);
            // Dividing by valueScale gives a currency amount. Rounding to pnlPrecision keeps
            // unrealisedPnlValue equal to the number in unrealisedPnlStr.
            double temp = DecimalUtils.divide(unrealisedPnlEv, this.positionModel.valueScale);
            unrealisedPnlValue = DecimalUtils.safeFixedDouble(temp, pnlPrecision);
            unrealisedPnlStr = StringUtil.formatNumberComma3(DecimalUtils.safeFixed(unrealisedPnlValue, pnlPrecision));

            // 由保证金计算roe
            temp = DecimalUtils.multiply(unrealisedPnlEv, 100);
            // pnlEv and marginEv share valueScale, so the scale cancels. For example, pnlEv 5e8
            // and marginEv 1e10 give 5, shown as "+5" with two decimals.
            temp = DecimalUtils.divide(temp, positionModel.marginEv);
            // ROE 计算结果是NaN 时不显示
            if (Double.isNaN(temp)) {
                // The NaN itself is still stored in roe below.
                roeStr = "";
            } else {
                // 计算roe带正负号
                roeStr = (temp > 0 ? "+" : "") + DecimalUtils.safeFixed(temp, 2);
            }
            // roe 初始化
            roe = temp;

            // 计算距离爆仓距离
            double subtract = DecimalUtils.subtract(this.mpEp, this.positionModel.liquidationPriceEp);
            // This always uses mpEp, whatever calcPnlType is selected.
            temp = DecimalUtils.divide(Math.abs(subtract), this.positionModel.priceScale);
            disTanceStr = DecimalUtils.safeFixed(temp, pricePrecision);
        }
    }

    /**
     * Returns empty text for non-airdrop positions. Otherwise it builds the label plus the
     * remaining time, with the time in bold. An expiry of 0 or less shows "--", and a past expiry
     * shows "0m 0s".
     */
    public CharSequence getAirdropCountDownMsg() {
        if (!isAirdropPos) {
            return "";
        }
        long expireTime = BotTradeFundsManager.getInstance().getAirdropPosExpireTime(symbol, posSide);
        String timeString = "--";
        if (expireTime > 0) {
            long countdownMills = expireTime - System.currentTimeMillis();
            if (countdownMills > 0) {
                long totalDays = TimeUnit.MILLISECONDS.toDays(countdownMills);
                long totalHours = TimeUnit.MILLISECONDS.toHours(countdownMills);
                // Remainders keep each smaller unit within its range. For example, 90,061,000 ms
                // gives totalDays 1 and hours 1, so "1d 1h"; 3,661,000 ms gives "1h 1m"; anything
                // under an hour gives "Xm Ys".
                long hours = totalHours % 24;
                long totalMinutes = TimeUnit.MILLISECONDS.toMinutes(countdownMills);
                long minutes = totalMinutes % 60;
                long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(countdownMills);
                long seconds = totalSeconds % 60;
                if (totalDays > 0) {
                    timeString = totalDays + "d " + hours + "h";
                } else if (totalHours > 0) {
                    timeString = totalHours + "h " + minutes + "m";
                } else {
                    timeString = totalMinutes + "m " + seconds + "s";
                }
            } else {
                timeString = "0m 0s";
            }
        }
        String showTips = StringUtil.getString(R.string.airdrop_airdrop_position) + ": " + StringUtil.getString(R.string.airdrop_remaining, timeString);
        return SpanBuilder.create(showTips).addBoldPart(timeString).build();
    }

    /**
     * The unit setting is read from TradeConfig, separately for two-way and one-way symbols. Unit
     * 1 returns the coin amount, unit 2 the quote value, and any other value the contract count.
     */
    public String getSizeStrOnTradeUnit() {
        int currentUnit = 0;
        if (positionModel.isTwoWaySymbol) {
            currentUnit = TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT;
        } else {
            currentUnit = TradeConfig.CONTRACT_TRADE_UNIT;
        }
        if (currentUnit == 1) {
            return coinNum;
        } else if (currentUnit == 2) {
            return usdValue;
        }
        return sizeStr;
    }

    /**
     * Same unit mapping as getSizeStrOnTradeUnit, with a suffix added: the base currency of the
     * symbol, the display quote currency, or the contracts label.
     */
    public String getSizeStrOnTradeUnitWithCurrency() {
        int currentUnit = 0;
        if (positionModel.isTwoWaySymbol) {
            currentUnit = TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT;
        } else {
            currentUnit = TradeConfig.CONTRACT_TRADE_UNIT;
        }
        if (currentUnit == 1) {
            return coinNum + " " + SymbolUtils.toBase(symbol);
        } else if (currentUnit == 2) {
            return usdValue + " " + displayQuoteCurrency;
        }
        return sizeStr + " " + StringUtil.getString(R.string.trade_cont);
    }


    /**
     * Computes PnL for a given price and size against the model's entry price. The price is scaled
     * by priceScale before the calculation. Unlike calcUnRealisePnlAndRoe, the result is not
     * rounded, and it returns 0 when the multiplier is 0.
     */
    public double getUnPnlByPriceAndSize(double price, double size) {
        if (ConfigManager.getInstance().getContractMultiplier(symbol) == 0) {
            return 0.0d;
        }
        double priceEv = price * this.positionModel.priceScale;

        double pnlEv = PnlCalculator.calcUnrealisedPnlEv(this.side, ConfigManager.getInstance().contractSideMap(symbol),
                ConfigManager.getInstance().getContractMultiplier(symbol),
                size, priceEv, this.positionModel.avgEntryPriceEp,
                this.positionModel.valueScale, this.positionModel.priceScale);
        double value = DecimalUtils.divide(pnlEv, this.positionModel.valueScale);

        return value;
    }

    public void refreshData() {
        // 行情 lp mp
        double lastPrice = mLastPrice;
        // The negated test also sends NaN to the market lookup, not just zero and negatives.
        if (!(mLastPrice > 0)) {
            lastPrice = MarketManager.getInstance().getContractSymbolLastPrice(symbol);
        }
        lp = DecimalUtils.safeFixed(lastPrice, pricePrecision);
        lpEp = DecimalUtils.multiply(lastPrice, this.positionModel.priceScale);
        int productPrecision = ConfigManager.getInstance().pricePrecision(symbol);
        double mMarkPrice = MarketManager.getInstance().getSymbolMarkPrice(symbol);
        // The market mark price is used when positive. Otherwise the model's markPriceEp and
        // markPrice are used for both the scaled and display values.
        if (mMarkPrice > 0) {
            mpEp = DecimalUtils.multiply(mMarkPrice, this.positionModel.priceScale);
            mp = DecimalUtils.safeFixed(mMarkPrice, productPrecision);
        } else {
            mpEp = this.positionModel.markPriceEp;
            mp = DecimalUtils.safeFixed(this.positionModel.markPrice, pricePrecision);
        }

        size = this.positionModel.size;
        // 方向
        side = this.positionModel.side;
        posSide = this.positionModel.posSide;
        // 入场均价
        entryPriceStr = DecimalUtils.safeFixed(this.positionModel.entryPrice, pricePrecision);
        if (!mIsZalmeVik) {
            // 全仓且联合保证金模式下重新计算保证金和强平价
            if (this.positionModel.isCrossLeverage
                    && RasManager.getInstance().isMultiAssetsMode()
                    && (this.positionModel.isReverse
                    || this.positionModel.currency.equals("USDT"))) {
                // 保证金不大于0时取1
                this.positionModel.margin = RiskAccountCalculator.INSTANCE.getPositionMargin(this.positionModel);
                // Flooring the margin at 1 keeps the ROE denominator positive.
                if (this.positionModel.margin <= 0) {
                    this.positionModel.margin = 1;
                }
                this.positionModel.marginEv = DecimalUtils.multiply(this.positionModel.margin, this.positionModel.valueScale);

                this.positionModel.liquidationPrice = RiskAccountCalculator.INSTANCE.getPositionLiqPrice(this.positionModel);
                this.positionModel.liquidationPriceEp = DecimalUtils.multiply(this.positionModel.liquidationPrice, this.positionModel.priceScale);
            }
        }

        double temp = this.positionModel.liquidationPrice;
        String text;
        // A liquidation price at or below one tick, or at 1,000,000 or above, is shown as "--".
        if (temp <= tickSize || temp >= 1000000) {
            liquidationStr = "--";
        } else {
            text = DecimalUtils.safeFixed(temp, pricePrecision);
            liquidationStr = StringUtil.formatNumberComma3(text);
        }
        sizeStr = StringUtil.formatNumberComma3(this.positionModel.sizeStr);
        text = DecimalUtils.safeFixed(this.positionModel.margin, pnlPrecision);
        marginStr = StringUtil.formatNumberComma3(text);
        text = DecimalUtils.safeFixed(this.positionModel.realisedPnl, pnlPrecision);
        // 已实现盈亏 保留符号
        realisedPnlStr = StringUtil.formatNumberComma3(text);
        // Forces a sign. A negative value gets "-" if the formatted text lacks one, and zero or a
        // positive value gets "+", so 0 shows as "+0".
        if (this.positionModel.realisedPnl < 0 && !realisedPnlStr.startsWith("-")) {
            realisedPnlStr = "-" + realisedPnlStr;
        } else if (!(this.positionModel.realisedPnl < 0) && !realisedPnlStr.startsWith("+")) {
            realisedPnlStr = "+" + realisedPnlStr;
        }
        realisedPnl = this.positionModel.realisedPnl;
        double valueDouble = DecimalUtils.divide(this.positionModel.valueEv, this.positionModel.valueScale);
        // 仓位价值
        text = DecimalUtils.safeFixed(valueDouble, pnlPrecision);
        positionValue = text;

        // 持仓数量折算成币
        double multifier = ContractSizeCalculator.calSizeToCoin(symbol, mMarkPrice, this.size);
        text = DecimalUtils.safeFixed(multifier,
                ConfigManager.getInstance().currencyValuePrecision(SymbolUtils.toBase(symbol)));
        text = DecimalUtils.removeExtraZeroAtEnd(text);
        coinNum = StringUtil.formatNumberComma3(text);

        quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
        displayQuoteCurrency = ConfigManager.getInstance().getCurrencyDisplayName(quoteCurrency);

        // 按标记价计算的价值
        if (contractSide == -1) {
            // When contractSide is -1, the value is position value times mark price at 2 decimals.
            // Otherwise it is mark price times size at pnlPrecision.
            temp = DecimalUtils.multiply(valueDouble, mMarkPrice);
            text = DecimalUtils.safeFixed(temp, 2);
        } else {
            temp = DecimalUtils.multiply(mMarkPrice, this.positionModel.size);
            text = DecimalUtils.safeFixed(temp, pnlPrecision);
        }
        usdValue = StringUtil.formatNumberComma3(text);

        // 距离爆仓距离
        temp = DecimalUtils.subtract(mpEp, this.positionModel.liquidationPriceEp);
        // Same distance as in calcUnRealisePnlAndRoe, set here before the PnL step runs.
        temp = DecimalUtils.divide(Math.abs(temp), this.positionModel.priceScale);
        disTanceStr = DecimalUtils.safeFixed(temp, pricePrecision);

        // UnRealisePnl
        calcUnRealisePnlAndRoe();
        // 保证金率
        double marginLevel = RasManager.getInstance().getMarginLevel(this);
        // RasManager receives this wrapper after PnL and ROE have been filled in.
        if (marginLevel <= 0) {
            marginRatio = 0;
        } else {
            marginRatio = 100 * DecimalUtils.divide(1.0d, marginLevel);
        }
    }

    /**
     * Flips the price type and recomputes PnL with the prices already held, without refreshing
     * them. The choice is saved under the symbol argument, not the symbol field.
     */
    public void updateCalcPnlType(String symbol) {
        if (CalcPnlType.LastPrice == calcPnlType) {
            calcPnlType = CalcPnlType.MarkPrice;
        } else {
            calcPnlType = CalcPnlType.LastPrice;
        }
        calcUnRealisePnlAndRoe();
        storePnlCalcType(symbol, calcPnlType);
    }

    /**
     * Picks which price the PnL and ROE math uses: the mark price or the last traded price.
     */
    public enum CalcPnlType {
        // 计算roe的价格类型，最新价还是标记价
        MarkPrice,
        LastPrice,
    }
}
