/*
 * One price level of an order book. It holds the raw price and size, values parsed from strings,
 * display strings, an amount converted to the chosen trade unit, and row animation state. The
 * four-argument constructor fills the parsed and display fields. The two-argument one, used by
 * OrderBook, sets only price and size and leaves the parsed values at 0 and the strings empty.
 * convertByTradeUnit computes the converted amount and then formats it through
 * formatTradeUnitAmount.
 */
package app.orderbook;

import app.kline.PriceScaleConfig;

import app.leverage.ContractSizeCalculator;

import app.text.PriceFormatter;

import app.util.NumberUtils;

public class OrderBookLevel {
    public double price;
    public double size;
    // 解析后的价格的 double 值
    public double priceValue;
    // 解析后的交易量的 double 值
    public double sizeValue;
    // Price scaled for depth aggregation, written by OrderBookUtils.aggregateLevels
    public double priceEv;
    public String priceStr = "";
    public String sizeStr = "";
    public String displayAmountStr = "";
    public String displayPriceStr = "";
    public int sizeWidth = 0;
    // 需要做动画
    public boolean needAnim = false;
    // 按当前交易单位转化后的数值，只记录数值部分
    public String unitConvertAmountStr = "";
    public double unitConvertAmount;
    // 动画参数
    public boolean animRunning;
    public int animStartWidth;
    public int animEndWidth;
    public int currentWidth;
    public long animStartTimeMills;

    public OrderBookLevel(double price, double size, String priceStr, String sizeStr) {
        this.price = price;
        this.size = size;
        this.priceValue = NumberUtils.parseDoubleSafe(priceStr);
        this.sizeValue = NumberUtils.parseDoubleSafe(sizeStr);
        this.priceStr = priceStr;
        this.sizeStr = sizeStr;
        // A non-positive size or price shows "--" instead of a number.
        this.displayAmountStr = size > 0 ? sizeStr : "--";
        this.displayPriceStr = price > 0 ? PriceFormatter.INSTANCE.displayPrice(priceStr) : "--";
    }

    public OrderBookLevel(double price, double size) {
        this.price = price;
        this.size = size;
    }

    /**
     * For contracts, units 3, 1 and 2 use the size, contract coin and price precision, and any
     * other unit gives "--". For spot, unit 5 uses size precision and every other unit uses price
     * precision.
     */
    public static String formatTradeUnitAmount(
            double amount, boolean isContract, int tradeUnit, PriceScaleConfig c) {
        if (isContract) {
            if (tradeUnit == 3) {
                return NumberUtils.simplifyNumber(amount, c.sizePrecision);
            }
            if (tradeUnit == 1) {
                return NumberUtils.simplifyNumber(amount, c.contractCoinPrecision);
            }
            if (tradeUnit == 2) {
                return NumberUtils.simplifyNumber(amount, c.pricePrecision);
            }
            return "--";
        } else {
            if (tradeUnit == 5) {
                return NumberUtils.simplifyNumber(amount, c.sizePrecision);
            }
            return NumberUtils.simplifyNumber(amount, c.pricePrecision);
        }
    }

    public void convertByTradeUnit(
            String symbol, boolean isContract, int tradeUnit, PriceScaleConfig c) {
        // Without a config there is no precision, so the amount is reset to 0 and shown as "--".
        if (c == null) {
            unitConvertAmountStr = "--";
            unitConvertAmount = 0.0d;
            return;
        }
        // A contract unit outside 1 to 3 leaves unitConvertAmount unchanged, and the formatter
        // then returns "--".
        if (isContract) {
            if (tradeUnit == 3) {
                unitConvertAmount = sizeValue;
            } else if (tradeUnit == 1) {
                // 合约数量（张），转换为合约标的用量
                unitConvertAmount = ContractSizeCalculator.calSizeToCoin(symbol, priceValue, size);
            } else if (tradeUnit == 2) {
                // 合约数量（张），转换为计价货币用量
                unitConvertAmount =
                        ContractSizeCalculator.calSizeToQuoteCurrencyValue(symbol, price, size);
            }
        } else {
            if (tradeUnit == 5) {
                unitConvertAmount = sizeValue;

            } else {
                // Spot in a quote unit is the base size times the price. For example, sizeValue 2
                // at priceValue 30000 gives 60000.
                unitConvertAmount = NumberUtils.multiply(sizeValue, priceValue);
            }
        }
        unitConvertAmountStr =
                formatTradeUnitAmount(unitConvertAmount, isContract, tradeUnit, c);
    }

    // 对比价格和交易量是否不一样
    public boolean isDifferent(OrderBookLevel orderBookLevel) {
        // Uses exact double comparison of the raw price and size; the parsed values and strings
        // are ignored.
        return price != orderBookLevel.price || size != orderBookLevel.size;
    }
}
