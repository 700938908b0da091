/*
 * Sums two figures over a list of position wrappers, converting each position's amount to USD with
 * a live price from MarketManager and then to the user's fiat currency through CurrencyManager.
 * getContractPNL totals unrealised PNL and getTotalPositionValue totals position value. Both
 * branch on contractSide and keep no state, so each call reads the current prices. An empty list
 * yields 0 from either method.
 */
package app.position;

import app.util.NumberUtils;

import app.market2.MarketManager;

import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;

import java.util.List;

import currency.CurrencyManager;

public class PositionPnlUtils {

    /**
     * @param positionModelWrapperList 持仓列表
     * @return 转换为法币后的未实现PNL合计
     */
    public static double getContractPNL(List<TPositionModelWrapper> positionModelWrapperList) {
        // Running fiat total; starts at 0, so an empty list returns 0, while a null list throws
        // NullPointerException at the loop.
        double unrealisedPnlValueTotalUSDFRE = 0;
        for (TPositionModelWrapper model : positionModelWrapperList) {
            // contractSide == 1: 币本位
            if (model.contractSide == 1) {
                // Inverse PNL is held in the coin, so it is multiplied by the quote currency's
                // index price to reach USD, e.g. 0.01 × 30000 = 300 before fiat conversion.
                double contract24HIndexPrice = MarketManager.getInstance().getContract24HIndexPrice(model.quoteCurrency);
                double usdValue = NumberUtils.multiply(contract24HIndexPrice, model.unrealisedPnlValue);
                double unrealisedPnlValue = CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(usdValue);
                unrealisedPnlValueTotalUSDFRE += unrealisedPnlValue;
            } else {
                double value;
                // Linear positions price their PNL with the last traded price when calcPnlType is
                // LastPrice, and with the mark price for every other type.
                if (model.calcPnlType == TPositionModelWrapper.CalcPnlType.LastPrice) {
                    double symbolLastPrice = MarketManager.getInstance().getContractSymbolLastPrice(model.symbol);
                    value = NumberUtils.multiply(symbolLastPrice, model.unrealisedPnlValue);
                } else {
                    double symbolMarkPrice = MarketManager.getInstance().getSymbolMarkPrice(model.symbol);
                    value = NumberUtils.multiply(symbolMarkPrice, model.unrealisedPnlValue);
                }
                double unrealisedPnlValue = CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(value);
                unrealisedPnlValueTotalUSDFRE += unrealisedPnlValue;
            }
        }
        return unrealisedPnlValueTotalUSDFRE;
    }

    /**
     * @param requestBos 持仓列表
     */
    public static double getTotalPositionValue(List<TPositionModelWrapper> requestBos) {
        double totalPosValue = 0;
        for (TPositionModelWrapper model : requestBos) {
            boolean inverse = (model.contractSide == 1); // 币本位

            double price = MarketManager.getInstance().getSymbolMarkPrice(model.symbol);

            double usdtValue; // 转换为USD之后的持仓价值
            if (inverse) { // 币本位 对于反向合约
                double indexPrice = MarketManager.getInstance().getContract24HIndexPrice(model.quoteCurrency);
                // Inverse value is size × mark price × index price, e.g. size 100, mark 0.0005 and
                // index 30000 give 1500 USD.
                double quantity = NumberUtils.multiply(model.size, price);
                usdtValue = NumberUtils.multiply(indexPrice, quantity);
            } else {
                // Linear quantity is valueEv divided by valueScale, which is then priced at the
                // mark price.
                double quantity = NumberUtils.divide(model.positionModel.valueEv, model.positionModel.valueScale);
                usdtValue = NumberUtils.multiply(MarketManager.getInstance().getSymbolMarkPrice(model.symbol), quantity);
            }
            double value = CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(usdtValue);
            totalPosValue += value;
        }
        return totalPosValue;
    }

}
