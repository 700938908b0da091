package orderbook;

import app.product.ProductConfig;
import app.util.DecimalUtils;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Depth options and quantity labels for the order book screens.
 */
public class OrderBookUtils2 {
    /**
     * 根据货币对获取4个档位对应的合并等级
     *
     * @param symbol 货币对
     */
    public static List<String> calOrderBookDepth(String symbol) {
        // Produces the price tick multiplied by 1, 10, 100 and 1000, using as many decimals as the
        // tick's exponent and significant digits need. For example, tick 0.01 gives exponent -2, so
        // the steps are 0.01, 0.10, 1.00 and 10.00 before trailing zeros are trimmed.
        boolean isSpot = SymbolUtils.isSpot(symbol);
        double priceTick = 0;
        List<String> list = new ArrayList<>(4);
        if (isSpot) {
            ProductConfig spotPC = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            if (spotPC == null) {
                // A spot symbol without config, or a zero tick, returns an empty list.
                return list;
            } else {
                int priceScale = ConfigManager.getInstance().currencyValueScale(spotPC.quoteCurrency);
                // The spot tick is the scaled integer over 10^scale, for example 5 with scale 8
                // gives 0.00000005.
                priceTick = DecimalUtils.divide(spotPC.quoteTickSizeEv, Math.pow(10,priceScale));
            }
        } else {
            priceTick = ConfigManager.getInstance().tradingPriceSpan(symbol);
        }
        if (priceTick != 0) {
            String str = StringUtil.format(Locale.ENGLISH, "%e", priceTick);//priceTick:0.0000049 → 4.900000e-06
            String[] temp = str.split("e");
            int lastLength = -1;
            if (temp.length == 2) {
                // abs() means positive exponents also set decimals, for example tick 50 gives e+01
                // and one decimal.
                int exponent = Integer.parseInt(temp[1]);
                String mantissa = temp[0].replaceAll("0+$", "");
                int fractionDigits = mantissa.indexOf('.') < 0 ? 0 : mantissa.length() - mantissa.indexOf('.') - 1;
                lastLength = Math.max(Math.abs(exponent), fractionDigits - exponent);
            }
            for (int i = 0; i < 4; i++) {
                double curDepthBig = DecimalUtils.multiply(priceTick, Math.pow(10,i));
                String curDepthBigStr = curDepthBig + "";
                if (lastLength != -1) {
                    curDepthBigStr = DecimalUtils.safeFixed(curDepthBig, lastLength);
                }
                list.add(DecimalUtils.removeExtraZeroAtEnd(curDepthBigStr));
            }
        }
        return list;
    }

    /*
     * @param byWhatFilter 筛选方式，值：ByBase|ByQuote
     * @param inputBaseQty 算出来的baseQty 如：612.647
     * @param baseUnit 如：ETH
     * @param inputQuoteQty 输入的quoteQty
     * @param quoteUnit 计价单位
     * @return 根据filter 返回对应的 数量 和 单位 如：612.647 ETH
     */
    public static String calcQtyWithUnit(String byWhatFilter, String inputBaseQty, String baseUnit, String inputQuoteQty, String quoteUnit) {
        // byWhatFilter must not be null. Values other than ByBase or ByQuote return an empty
        // string.
        if (byWhatFilter.equals("ByBase")) {
            return inputBaseQty + " " + baseUnit;
        } else if (byWhatFilter.equals("ByQuote")) {
            return inputQuoteQty + " " + quoteUnit;
        } else {
            return "";
        }
    }

}
