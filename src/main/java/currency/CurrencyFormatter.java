/*
 * Static helpers that turn raw amounts into display text. Spot index price times amount gives a
 * USD value. USD values are either converted by CurrencyManager into the total-asset currency or
 * run through AssetFormat's builder chain, and then grouped in threes.
 */
package currency;

import app.text.NumberFormatter;
import app.util.DecimalUtils;
import app.util.currency.CurrencyUtils;

import com.selnenor.app.common.AssetFormat;
import com.selnenor.app.common.util.ClipboardUtils;

import app.market2.MarketManager;

// 格式化
public class CurrencyFormatter {

    // 计算 USD 的价值
    public static double calculateUsdValue(String symbol, double amount) {
        double sp = MarketManager.getInstance().getSpot24HIndexPrice(symbol);
        return DecimalUtils.multiply(sp, amount);
    }

    // 格式化 货币资产
    public static String formatCurrencyAssetStr(String currency, double value) {
        // Decimal places are looked up for each currency, so equal values in different assets can
        // show different digit counts.
        int pre = CurrencyUtils.getAssetDisplayPrecision(currency);
        return NumberFormatter.of(value).precision(pre).comma3Style().toPlainString();
    }

    // 格式化
    public static String formatGlobalUnitInUsd(double usdValue) {
        String unit = CurrencyManager.getInstance().getSpecialCurrencyValueByUsdvalue(usdValue);
        return ClipboardUtils.formatDoubleComma3(unit);
    }

    // 格式化
    public static String formatGlobalUnitWithSighInUsd(double usdValue, String name) {
        return AssetFormat.Companion.usdValue(usdValue).convertGlobalUnit().addCurrencySign().addPrefix(name).comma3Style().buildString();
    }
}
