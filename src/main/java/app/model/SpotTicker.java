/*
 * Parses a spot ticker push array of scaled integers (0 symbol, 1 open, 2 high, 3 low, 4 last, 5
 * volume, 6 turnover, 7 bid, 8 ask, 9 index) into MarketTicker fields. phraseFromJson sets
 * priceScale from the configured price scale early; calcTurnover and usdTurnover divide by that
 * field, so calling them beforehand uses the default 1. Turnover, volume, high and low stay
 * scaled, while prices, bid, ask and the display strings are divided down.
 */
package app.model;

import app.util.DecimalUtils;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import android.text.TextUtils;

import org.json.JSONArray;

import app.market2.MarketManager;

import currency.CurrencyManager;

public class SpotTicker extends MarketTicker {
    public String quoteCurrency;
    public long indexPriceEp = 0;
    /**
     * Stays at 4 decimals when no product config is found.
     */
    public int precision = 4; //价格小数位数 动态读取
    public double priceScale = 1; //价格缩放系数，10^n
    public String listStatus = "Listed";//上架状态

    //成交额按计价币种指数价格换算后转为本地法币
    public String calcTurnover(double turnover) {
        // An empty quoteCurrency is priced as "USDT". Example: turnover 5000000 with priceScale
        // 10^4 is 500 quote units, and an index price of 1.0 gives 500 USD before fiat conversion;
        // an index of 0 leaves the quote amount unchanged.
        double indexPrice = MarketManager.getInstance().getSpot24HIndexPrice(TextUtils.isEmpty(quoteCurrency) ?  "USDT" : quoteCurrency);
        double originTurnover = turnover / priceScale;
        if (indexPrice != 0) {
            originTurnover = originTurnover * indexPrice; //计价币种金额*指数价格 = usd
        }
        return DecimalUtils.formatDisplayNum(CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(originTurnover), 2) + " " + CurrencyManager.getInstance().getCurrency();
    }

    public boolean isListed() {
        return "Listed".equals(listStatus);
    }

    /**
     * Same conversion as calcTurnover, but returns the USD number used as sortValue.
     */
    private double usdTurnover(double turnover) {
        double indexPrice = MarketManager.getInstance().getSpot24HIndexPrice(TextUtils.isEmpty(quoteCurrency) ?  "USDT" : quoteCurrency);
        double originTurnover = turnover / priceScale;
        return indexPrice != 0 ? originTurnover * indexPrice : originTurnover;
    }

    /**
     * 解析币币相关的推送数据
     */
    public void phraseFromJson(JSONArray jsonArray) {
        // Set before the empty check, so an empty push still marks the ticker as spot.
        isSpot = true;
        if (jsonArray == null || jsonArray.length() <= 0) {
            return;
        }

        //symbol: "BTCUSD"
        symbol = jsonArray.optString(0, "");
        int coinSize = ConfigManager.getInstance().spotRatioScaleBySymbol(symbol);
        currency = SymbolUtils.toBase(symbol);
        quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);

        double positionC = ConfigManager.getInstance().spotPriceScale(symbol);
        priceScale = Math.pow(10, positionC);
        lastPriceEp = jsonArray.optLong(4, 0);
        close = (lastPriceEp / priceScale);

        open = (jsonArray.optLong(1, 0) / priceScale);
        //涨幅是否大于0
        double diffPrice = close - open;
        isRise = diffPrice > 0 ? true : false;
        indexPriceEp = jsonArray.optLong(9, 0);
        indexPrice = (indexPriceEp / priceScale);

        //涨跌幅
        double diff = (diffPrice / open) * 100;
        price = close;
        priceEp = lastPriceEp;

        if (!Double.valueOf(diff).isNaN() && !Double.valueOf(diff).isInfinite()) {
            changeRateS = diff;
            changeRate = DecimalUtils.safeFixed(diff, 2); //涨跌幅
        } else {
            changeRate = "0.00";
            changeRateS = 0d;
        }

        // Turnover and volume stay scaled; sortValue uses turnover converted to USD.
        turnover = jsonArray.optLong(6, 0); //24小时成交额 需要除以 priceScale
        volume = jsonArray.optLong(5, 0); //24小时成交量
        //价格小数位数
        BaseProduct spotProductsBySymbol = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (spotProductsBySymbol != null) {
            precision = spotProductsBySymbol.pricePrecision;
            listStatus = spotProductsBySymbol.status;
        }

        closeStr = DecimalUtils.safeFixed(close, precision);
        priceStr = closeStr;

        // high and low keep the raw scaled values; only highStr and lowStr are divided by
        // priceScale.
        high = (jsonArray.optLong(2, 0));
        low = (jsonArray.optLong(3, 0));
        highStr = DecimalUtils.safeFixed(high / priceScale, precision);
        lowStr = DecimalUtils.safeFixed(low / priceScale, precision);
        bid = (jsonArray.optLong(7, 0)) / priceScale;
        ask = (jsonArray.optLong(8, 0)) / priceScale;

        turnoverStr = calcTurnover(turnover);
        // positionC is the price scale digit count, which calcVolume uses as the power of ten for
        // symbols starting with "s".
        volumeStr = calcVolume(symbol, positionC, volume); //币币的成交量额展示 需要根据精度系数转换
        // This parser never sets fundingRate or predFundingRate, so these strings reflect whatever
        // the inherited fields hold, 0 by default.
        fundingRateStr = DecimalUtils.safeFixed(fundingRate / Math.pow(10, coinSize - 2), 4);
        predFundingRateStr = DecimalUtils.safeFixed(predFundingRate / Math.pow(10, coinSize - 2), 4);
        sortValue = usdTurnover(turnover); //按成交额排序

        // updateCurrencyVolume reads the scaled volume and the close set above.
        updateCurrencyVolume();
        timeStamp = System.currentTimeMillis();
    }


}
