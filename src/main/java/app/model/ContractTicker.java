/*
 * Parses one contract ticker push array into the fields inherited from MarketTicker, then derives
 * display strings, percent change, funding rates, a sort key and fiat turnover. phraseFromJson
 * reads fixed positions (0 symbol, 1 open, 2 high, 3 low, 4 close, 5 volume, 6 turnover, 7 open
 * interest, 8 index, 9 mark, 10 and 11 funding rates, 12 bid, 13 ask), either as decimal strings
 * or as integers scaled by configured precisions. The scaled path formats turnover with
 * calcTurnover and the string path uses calcTwoWayTurnover. Both read the turnover and
 * settleCurrency fields, so those must be set first, as phraseFromJson does. Parsing ends with
 * updateCurrencyVolume and a receive timestamp.
 */
package app.model;

import app.util.DecimalUtils;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;

import org.json.JSONArray;

import app.market2.MarketManager;

import currency.CurrencyManager;

public class ContractTicker extends MarketTicker {
    /**
     * Settlement currency from config; calcTurnover skips index conversion only when this equals
     * "USD".
     */
    public String settleCurrency;
    /**
     * Turnover after multiplying by an index price, or equal to turnover when the rate is 0, which
     * treats the amount as already in USD.
     */
    public double realTurnoverUValue;
    /**
     * Mark price as a scaled integer value; markPrice holds the same price divided back down.
     */
    public double markPriceEp;
    public double markPrice;
    public String markPriceStr;

    /**
     * 合约24H成交额：非 USD 结算的成交额按指数价格换算
     */
    public String calcTurnover() {
        // Reset from turnover on each call so repeated calls never compound the rate. Example:
        // turnover 1000 in a coin whose contract index price is 2 gives 2000 USD, then converted
        // to the CurrencyManager currency and suffixed with its code.
        realTurnoverUValue = turnover;
        //非 USD 结算的成交额需要按指数价格换算
        if (!"USD".equals(settleCurrency)) {
            double rate = MarketManager.getInstance().getContract24HIndexPrice(settleCurrency);
            // A missing index price (0) leaves the amount unconverted instead of zeroing it.
            if (rate != 0) {
                realTurnoverUValue = turnover * rate;
            }
        }
        return DecimalUtils.formatDisplayNum(CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(realTurnoverUValue), 2) + " " + CurrencyManager.getInstance().getCurrency();
    }

    /**
     * 双向合约成交额
     */
    public String calcTwoWayTurnover() {
        realTurnoverUValue = turnover;
        // Unlike calcTurnover, this uses the spot index price and applies it to every settle
        // currency, "USD" included.
        double rate = MarketManager.getInstance().getSpot24HIndexPrice(settleCurrency);
        if (rate != 0) {
            realTurnoverUValue = turnover * rate;
        }
        return DecimalUtils.formatDisplayNum(CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(realTurnoverUValue), 2) + " " + CurrencyManager.getInstance().getCurrency();
    }

    /**
     * 解析合约相关的推送数据
     *
     * @param isUseRealValueInStrings 为 true 时数组中是字符串形式的真实数值，否则是按精度缩放的整数
     */
    public void phraseFromJson(JSONArray jsonArray, boolean isUseRealValueInStrings) {
        // Set before the empty check, so even an empty push marks this ticker as a contract.
        isSpot = false;

        if (jsonArray == null || jsonArray.length() <= 0) {
            return;
        }

        //symbol: "BTCUSD"
        symbol = jsonArray.optString(0, "");
        // priceScaleDigit only sets how many decimals the display strings keep; integer scaling
        // uses contractPriceScale instead.
        int priceScaleDigit = ConfigManager.getInstance().pricePrecision(symbol);
        currency = SymbolUtils.toBase(symbol);
        settleCurrency = ConfigManager.getInstance().contractCurrency(symbol);

        //字符串形式的真实数值
        if (isUseRealValueInStrings) {
            int coinPrecision = ConfigManager.getInstance().contractPriceScale(symbol);
            // The power of ten is truncated through long. With precision 4, a close of "123.45"
            // gives lastPriceEp 1234500.
            double scale = (long) Math.pow(10, coinPrecision);
            closeStr = jsonArray.optString(4, "0");
            close = DecimalUtils.safeDouble(closeStr, 0d);
            lastPriceEp = DecimalUtils.multiply(close, scale); //价格整数
            fundingRateStr = jsonArray.optString(10, "0");
            fundingRate = DecimalUtils.safeDouble(fundingRateStr, 0d);
            highStr = jsonArray.optString(2, "0");
            high = DecimalUtils.safeDouble(highStr, 0d);
            indexPrice = DecimalUtils.safeDouble(jsonArray.optString(8, "0"), 0d);
            lowStr = jsonArray.optString(3, "0");
            low = DecimalUtils.safeDouble(lowStr, 0d);
            markPriceStr = jsonArray.optString(9, "0");
            markPrice = DecimalUtils.safeDouble(markPriceStr, 0d);
            markPriceEp = DecimalUtils.multiply(markPrice, scale); //标记价格整数
            open = DecimalUtils.safeDouble(jsonArray.optString(1, "0"), 0d);
            openInterest = DecimalUtils.safeDouble(jsonArray.optString(7, "0"), 0d);
            predFundingRateStr = jsonArray.optString(11, "0");
            predFundingRate = DecimalUtils.safeDouble(predFundingRateStr, 0d);
            turnoverStr = jsonArray.optString(6, "0");
            turnover = DecimalUtils.safeDouble(turnoverStr, 0d);

            //成交量只在是数字时解析
            volumeStr = jsonArray.optString(5, "0");
            // A non-numeric volume string leaves volume at its previous value; volumeStr keeps the
            // raw text until calcVolume replaces it.
            if(DecimalUtils.isNumber(volumeStr)){
                volume = DecimalUtils.safeDouble(volumeStr, 0d);
            }

            // The pushed strings are replaced by fixed-decimal forms here, while highStr and
            // lowStr keep the pushed text in this branch.
            closeStr = DecimalUtils.safeFixed(close, priceScaleDigit);
            markPriceStr = DecimalUtils.safeFixed(markPrice, priceScaleDigit);
            priceStr = closeStr;
            price = close;

            //涨跌额
            double diffPrice = close - open;
            // An open of 0 yields Infinity or NaN, caught below and shown as "0.00". Example: open
            // 100, close 105 gives 5.0, shown as "5.00" with isRise true; equal prices count as
            // not rising.
            double diff = (diffPrice / open) * 100;
            boolean isRise = diffPrice > 0 ? true : false;
            priceEp = lastPriceEp;
            this.isRise = isRise;

            if (!Double.valueOf(diff).isNaN() && !Double.valueOf(diff).isInfinite()) {
                changeRateS = diff;
                changeRate = DecimalUtils.safeFixed(diff, 2);
            } else {
                changeRate = "0.00";
                changeRateS = 0.0;
            }
            double contractSize = ConfigManager.getInstance().getContractMultiplier(symbol);
            turnoverStr = calcTwoWayTurnover();

            // 转换为百分比，保留四位
            fundingRateStr = DecimalUtils.safeFixed(fundingRate * 100, 4);
            predFundingRateStr = DecimalUtils.safeFixed(predFundingRate * 100, 4);
            try {
                // If calcVolume or the config lookups throw, volumeStr becomes "--" and sortValue
                // keeps its previous value.
                volumeStr = calcVolume(symbol, contractSize, volume);
                // Contracts whose side value is -1 sort by volume; all others sort by turnover
                // times 10^4.
                if (ConfigManager.getInstance().contractSideMap(symbol) == -1)
                    sortValue = volume; //按成交量排序
                else
                    sortValue = DecimalUtils.multiply(turnover, Math.pow(10, 4)); //按成交额排序
            } catch (Exception e) {
                volumeStr = "--";
            }


            bid = DecimalUtils.safeDouble(jsonArray.optString(12, "0"), 0d);
            ask = DecimalUtils.safeDouble(jsonArray.optString(13, "0"), 0d);
        } else {
            int ratioScale = ConfigManager.getInstance().contractRatioScaleBySymbol(symbol);
            double scalePower = Math.pow(10, ConfigManager.getInstance().contractPriceScale(symbol));
            lastPriceEp = jsonArray.optLong(4, 0);
            long fundingRateEr = jsonArray.optLong(10, 0);
            long predFundingRateEr = jsonArray.optLong(11, 0);
            // 费率按比例精度缩放，少除两位即为百分比
            double rateDigits = ratioScale - 2;
            fundingRateStr = DecimalUtils.safeFixed(fundingRateEr / Math.pow(10, rateDigits), 4);
            predFundingRateStr = DecimalUtils.safeFixed(predFundingRateEr / Math.pow(10, rateDigits), 4);
            indexPrice = jsonArray.optLong(8, 0) / scalePower;
            markPriceEp = jsonArray.optLong(9, 0);
            markPrice = DecimalUtils.divide(markPriceEp, scalePower);
            // Open interest and volume are stored as raw integers without scaling.
            openInterest = jsonArray.optLong(7, 0);
            double valueScalePower = Math.pow(10, ConfigManager.getInstance().currencyValueScale(currency));
            // Turnover is scaled by the base currency's value scale, not by the price scale.
            turnover = jsonArray.optLong(6, 0) / valueScalePower;
            volume = jsonArray.optLong(5, 0);
            close = lastPriceEp / scalePower;
            open = jsonArray.optLong(1, 0) / scalePower;

            //涨跌额
            double diffPrice = close - open;
            double diff = (diffPrice / open) * 100;
            price = close;
            priceEp = lastPriceEp;
            isRise = diffPrice > 0;
            currency = SymbolUtils.toBase(symbol);
            settleCurrency = ConfigManager.getInstance().contractCurrency(symbol);

            if (!Double.valueOf(diff).isNaN() && !Double.valueOf(diff).isInfinite()) {
                changeRateS = diff;
                changeRate = DecimalUtils.safeFixed(diff, 2);
            } else {
                changeRateS = 0.0;
                changeRate = "0.00";
            }
            double contractSize = ConfigManager.getInstance().getContractMultiplier(symbol);
            closeStr = DecimalUtils.safeFixed(close, priceScaleDigit);
            markPriceStr = DecimalUtils.safeFixed(markPrice, priceScaleDigit);
            priceStr = closeStr;
            high = jsonArray.optLong(2, 0) / scalePower;
            low = jsonArray.optLong(3, 0) / scalePower;
            highStr = DecimalUtils.safeFixed(high, priceScaleDigit);
            lowStr = DecimalUtils.safeFixed(low, priceScaleDigit);
            // This path uses calcTurnover, so USD-settled contracts skip the index conversion
            // here.
            turnoverStr = calcTurnover();
            try {
                volumeStr = calcVolume(symbol, contractSize, volume);
                if (ConfigManager.getInstance().contractSideMap(symbol) == -1)
                    sortValue = volume; //按成交量排序
                else
                    sortValue = DecimalUtils.multiply(turnover, Math.pow(10, 4)); //按成交额排序
            } catch (Exception e) {
                volumeStr = "--";
            }
            bid = jsonArray.optLong(12, 0) / scalePower;
            ask = jsonArray.optLong(13, 0) / scalePower;
        }
        // Timestamp and fiat volume are refreshed only for non-empty pushes; updateCurrencyVolume
        // reads the volume and close set above.
        timeStamp = System.currentTimeMillis();

        //更新折合法币的成交额
        updateCurrencyVolume();
    }
}
