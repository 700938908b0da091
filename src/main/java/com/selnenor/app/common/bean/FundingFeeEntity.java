/*
 * Formats one funding fee settlement for display. calExtra gets the display unit, price precision,
 * quote currency and two-way support from ConfigManager and SymbolUtils. It then builds the time,
 * price, rate, fee and signed quantity strings. calSizeValue later replaces qty for a chosen
 * display mode. It depends on isTwoWay and quoteCurrency from calExtra, so calExtra must run
 * first.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import app.date.DateUtils;
import app.util.DecimalUtils;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;

import app.util.currency.CurrencyUtils;
import app.leverage.ContractSizeCalculator;

@Keep
public class FundingFeeEntity {
    public int userId;//客户Id
    public String symbol;//合约名字，例如: BTCUSD
    public String currency;//交易的计价币
    public long fundingTimeMs;//结算时间(Unix time in millisecond)
    public double execPriceRp;//成交价格
    public String markPrice;//格式化成交价格
    public double feeRateRr;//资金费率(比如0.00003506代表0.003506%)
    public String fundingRate;
    public int side;//仓位方向: 1:买，2:卖
    public int posSide;//仓位方向
    public int execContQty;//张数
    public String qty;//带符号的数量
    public double execFeeRv;//结算资金费
    public String fundingFeePaid;//结算资金费
    public boolean isTwoWay;
    public double execAssetQtyRq;//对于以币计价，该字段则为成交对数量
    public String quoteCurrency;//计价币
    public String timeStr;
    public String unit = "";
    public int posMode;

    public void calExtra() {
        // Unlike ClosePosEntity, this resolves the unit even for an empty symbol and passes it
        // through CurrencyUtils for a display name.
        unit = CurrencyUtils.getDisplayName(ConfigManager.getInstance().contractCurrency(symbol));
        int pricePrecise = ConfigManager.getInstance().pricePrecision(symbol);

        timeStr = DateUtils.formatDate(fundingTimeMs, DateUtils.MMddHHmmss);
        markPrice = DecimalUtils.safeFixed(execPriceRp, pricePrecise);
        // feeRateRr is a fraction shown as a percent with four decimals. 0.00003506 × 100 =
        // 0.003506, which shows as 0.0035%.
        fundingRate = DecimalUtils.safeFixed(feeRateRr * 100, 4) + "%";

        // Fee decimals depend on the contract side map: 8 when it returns -1, otherwise 2.
        int scaleShow = ConfigManager.getInstance().contractSideMap(symbol) == -1 ? 8 : 2;
        quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
        isTwoWay = SymbolUtils.isSupportTwoWayContract(symbol);
        fundingFeePaid = DecimalUtils.safeFixed(execFeeRv, scaleShow);

        // side 2 adds a minus prefix. Two-way symbols show the asset quantity; others show the
        // integer contract count.
        qty = side == 2 ? "-" : "";
        qty += DecimalUtils.doubleToString(isTwoWay ? execAssetQtyRq : execContQty);
    }

    /**
     * Rebuilds qty from scratch and adds the side sign once at the end, so it can follow calExtra
     * without doubling the minus. Mode 1 gives a base currency amount, mode 2 a quote currency
     * value, and any other mode the contract count.
     */
    public void calSizeValue(int showCurrencyType) {
        if (showCurrencyType == 1) {
            if (isTwoWay) {
                qty = DecimalUtils.doubleToString(execAssetQtyRq);
            } else {
                // The contract count is converted to coin at the execution price, fixed at the
                // base currency's value precision, and trimmed of trailing zeros.
                double sizeValue = ContractSizeCalculator.calSizeToCoin(symbol, execPriceRp, execContQty);
                qty = DecimalUtils.safeFixed(sizeValue, ConfigManager.getInstance().currencyValuePrecision(SymbolUtils.toBase(symbol)));
                qty = DecimalUtils.removeExtraZeroAtEnd(qty);
            }
        } else if (showCurrencyType == 2) {
            // Two-way symbols value the asset quantity and others value the contract count, in the
            // quote currency at the execution price.
            double executeValue = ContractSizeCalculator.calQuoteCurrencyValue(symbol, execPriceRp, isTwoWay ? execAssetQtyRq : execContQty);
            qty = DecimalUtils.safeFixed(executeValue, ConfigManager.getInstance().currencyValuePrecision(quoteCurrency));
            qty = DecimalUtils.removeExtraZeroAtEnd(qty);
        }else {
            qty = DecimalUtils.doubleToString(execContQty);
        }
        qty = (side == 2 ? "-" : "") + qty;

    }
}
