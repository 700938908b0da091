/*
 * Base ticker shared by the spot and contract subclasses: its public fields hold numeric values
 * alongside preformatted strings, which the subclasses' parsers fill. The helpers turn volume into
 * display text and a fiat value, choosing by SymbolUtils.isSpot on the symbol between
 * decimal-digit division and contract-multiplier rules, and converting USD to fiat through
 * CurrencyManager. getMarketDisplayName caches its result in cachedMarketName.
 */
package app.model;

import android.text.TextUtils;

import app.util.DecimalUtils;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;

import app.product.ProductConfig;

import currency.CurrencyManager;

public class MarketTicker {
    public String symbol = "";
    public boolean isSpot = false;
    public String currency = "";
    public double close = 0;
    public double high = 0;
    public double low = 0;
    public double open = 0d;
    public double openInterest = 0d;
    public double turnover = 0d;
    public double volume = 0d;
    public double currencyVolume = 0d; //折合法币
    public double fundingRate = 0d; //资金费率
    public double predFundingRate = 0d; //下一期资金费率
    public double indexPrice = 0d; //指数价格

    public double price = 0d;
    public double priceEp = 0d;

    public String changeRate = "0.00"; //涨跌幅
    public boolean isRise = false;

    public String closeStr = "0";
    /**
     * Takes closeStr's initial "0" at construction; later changes to closeStr carry over only when
     * priceStr is assigned again.
     */
    public String priceStr = closeStr;

    public String highStr = "0"; //最高价
    public String lowStr = "0"; //最低价
    public String turnoverStr = "0.00 USD"; //24H成交额
    public String fundingRateStr = "--"; //资金费率
    public String predFundingRateStr = "--"; //下一期资金费率
    public String volumeStr = "--"; //24H成交量
    public double lastPriceEp = 0d;
    public String currencyVolumeStr = "0"; //折合法币的成交额展示

    /**
     * Sort key filled by the subclasses' parsers, from volume or from turnover.
     */
    public double sortValue = 0;
    public String cachedMarketName = "";
    public long timeStamp = 0;
    public boolean needChangeAnim = false;
    public double changeRateS = 0;

    public double bid = 0;
    public double ask = 0;

    public MarketTicker() {
    }

    public MarketTicker(String symbol) {
        this.symbol = symbol;
    }

    public void updateCurrencyVolume() {
        if (SymbolUtils.isSpot(symbol)) {
            ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            if (productConfig == null) {
                return;
            }
            int coinSize = ConfigManager.getInstance().currencyValueScale(productConfig.baseCurrency);
            // A missing spot product config returns early, keeping the previous currencyVolume and
            // its string. The result is rounded to a whole fiat amount before formatting.
            currencyVolume = Math.round(calcCurrencyVolume(symbol, volume, close, coinSize));
        } else {
            double contractSize = ConfigManager.getInstance().getContractMultiplier(symbol);
            currencyVolume = Math.round(calcCurrencyVolume(symbol, volume, close, contractSize));
        }
        currencyVolumeStr = DecimalUtils.formatDisplayNum(currencyVolume, 2);
    }

    /**
     * 计算成交额并换算为法币
     *
     * @param contractSize 币币为精度位数，合约为合约乘数
     */
    public double calcCurrencyVolume(String inSymbol, double volume, double price, double contractSize) {
        double cost;
        // Example: spot volume 250000000 at price 2 with scale 8 gives 5 USD; a contract whose
        // side is not -1 with volume 100, price 20000 and multiplier 0.001 gives 2000; side -1
        // ignores the price.
        if (SymbolUtils.isSpot(inSymbol)) {
            cost = DecimalUtils.divide(volume * price, Math.pow(10, contractSize));
        } else if (ConfigManager.getInstance().contractSideMap(inSymbol) != -1) {
            cost = volume * price * contractSize;
        } else {
            cost = volume * contractSize; //coin 合约
        }

        return CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(cost);
    }

    /**
     * 成交量
     *
     * @param multiplier 合约为合约乘数，币币为精度位数
     * @param turnover   原始推送的成交量
     */
    public String calcVolume(String symbol, double multiplier, double turnover) {
        boolean isSpot = SymbolUtils.isSpot(symbol);
        String currency = isSpot ? SymbolUtils.toBase(symbol) : ConfigManager.getInstance().contractCurrency(symbol);
        // Contracts in BTC are labelled "USD"; spot symbols always keep their base currency.
        if (currency.equals("BTC") && !isSpot) {//BTC 计价的合约以 USD 显示
            currency = "USD";
        }

        double sum;
        //s 开头的币币需要除以 10^精度，其余乘以合约乘数
        if (symbol.startsWith("s") && SymbolUtils.isSpot(symbol)) {
            sum = DecimalUtils.divide(turnover, Math.pow(10, multiplier));
        } else {
            sum = DecimalUtils.multiply(turnover, multiplier);
        }
        return DecimalUtils.formatDisplayNum(sum, 2) + " " + currency;
    }


    public String getMarketDisplayName() {
        // The cache is used only when non-empty, so an empty display name is looked up again on
        // each call.
        if (!TextUtils.isEmpty(cachedMarketName)) {
            return cachedMarketName;
        }

        if (isSpot) {
            String s = ConfigManager.getInstance().getDisplayName(symbol);
            //只保留币对名中 / 之前的部分
            int index = s.indexOf("/");
            if (index >= 0) {
                cachedMarketName = s.substring(0, index);
            } else {
                cachedMarketName = s;
            }
        } else {
            cachedMarketName = ConfigManager.getInstance().getDisplayName(symbol);
        }

        return cachedMarketName;
    }

    public String getchangeRateStr() {
        // Only rising tickers get a "+"; zero or falling changes return changeRate as stored.
        return isRise ? "+" + changeRate : changeRate;
    }

    public boolean isSuspend(String symbol) {
        // Picks the lookup by the isSpot field, not by the symbol passed in; when no product is
        // found the result is false.
        if (isSpot) {
            BaseProduct baseProduct = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            return baseProduct != null && baseProduct.isSuspend();
        } else {
            BaseProduct baseProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);
            return baseProduct != null && baseProduct.isSuspend();
        }
    }

}
