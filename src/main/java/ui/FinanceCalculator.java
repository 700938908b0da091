/*
 * Helpers for earn and finance screens: they look up products or account items for a currency,
 * turn scaled rate integers into numbers or percent text, and total interest values into a
 * price-weighted sum. Product lookups read shared asset data from FinanceDataManager.INSTANCE,
 * while calcAll also reads the per-currency scale from ConfigManager and prices from
 * MarketManager.
 */
package ui;

import app.util.CollectionUtils;
import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.item.FinProductData;
import com.selnenor.app.manager.trade.item.FinanceAccountData;
import com.selnenor.app.ui.finance.model.EarnProductAssets;
import com.selnenor.app.ui.finance.model.FinanceDataManager;

import java.util.ArrayList;
import java.util.List;

import app.market2.MarketManager;

public class FinanceCalculator {

    public static FinProductData.FinHomeItem getFinHomeItemByCurrency(FinProductData model, String currency, boolean isFixedProduct) {
        // Null or empty model rows give null, even though the lookup below reads shared asset data
        // rather than model.
        if (model.rows == null || model.rows.isEmpty()) {
            return null;
        }
        EarnProductAssets productAsset = FinanceDataManager.INSTANCE.getProductAssetData();
        if (isFixedProduct) {
            List<FinProductData.FinHomeItem> fixedProductList = productAsset.getFixedProductMap().get(currency);
            if (!CollectionUtils.isEmpty(fixedProductList)) {
                // Fixed products return only the first listed entry; flexible products map one
                // item per currency.
                return fixedProductList.get(0);
            } else {
                return null;
            }
        } else {
           return productAsset.getFlexibleProductMap().get(currency);
        }
    }

    public static List<FinProductData.FinHomeItem> getActivityItemsByCurrency(FinProductData model, String currency) {
        EarnProductAssets productAsset = FinanceDataManager.INSTANCE.getProductAssetData();
        List<FinProductData.FinHomeItem> activityProductList = productAsset.getActivityProductMap().get(currency);
        if (!CollectionUtils.isEmpty(activityProductList)) {
            // Returns a copy, or a new empty list, so callers never get null or the shared list.
            return new ArrayList<>(activityProductList);
        }
        return new ArrayList<>();
    }

    public static FinanceAccountData.FinItem getFinItemByCurrency(FinanceAccountData model, String currency) {
        if (model == null || model.rows == null || model.rows.isEmpty()) {
            return null;
        }
        for (FinanceAccountData.FinItem item : model.rows) {
            if (item.currency.equals(currency)) {
                return item;
            }
        }
        return null;
    }

    public static double rate(double rate) {
        // Divides by 10^8, so 5000000 becomes 0.05.
        return DecimalUtils.divide(rate, Math.pow(10, 8));
    }

    public static String rateStr(long rateEr, String csu) {
        String rateEvStr = DecimalUtils.formatDoubleFromLong(rateEr * 100, 8);
        int index = rateEvStr.indexOf(".");
        if (index == -1) {
            return rateEvStr + "%";
        }
        // Keeps at most two digits after the point by truncating: "5.127" gives "5.12%", while
        // "5.1" is shorter than index plus three and is returned whole as "5.1%".
        int sub = index + 3;
        if (sub <= rateEvStr.length()) {
            return rateEvStr.substring(0, sub) + "%";
        }
        return rateEvStr + "%";
    }

    /**
     * Multiplies two values and scales the product by 10^scale.
     */
    public static double multiplyScaled(double i, double unit, int scale) {
        return DecimalUtils.multiply(DecimalUtils.multiply(i, unit), Math.pow(10, scale));
    }

    public static void calcAll(List<FinanceAccountData.FinItem> finList, double[] result) {
        if (CollectionUtils.isEmpty(finList)) {
            // Empty input returns before writing, leaving result as the caller passed it.
            return;
        }
        double totalYesterdayEarnUnitInUsd = 0;
        double totalAccuEarnValueInUsd = 0;
        for (FinanceAccountData.FinItem item : finList) {
            String currency = item.currency;
            // Each interest Ev is divided by 10^scale of its currency, then weighted by price and
            // 10^8, and the totals are divided back by 10^8; for scale 8, Ev 150000000 and price
            // 2, the 1.5 units add 3.0 to result[0].
            int scale = ConfigManager.getInstance().currencyValueScale(currency);
            double price = MarketManager.getInstance().getSpot24HIndexPrice(currency);
            double yesterdayUnit = DecimalUtils.divide(item.yesterdayInterestEv, Math.pow(10, scale));
            double accuUnit = DecimalUtils.divide(item.totalInterestEv, Math.pow(10, scale));
            // Currencies without a positive price add nothing to either total.
            if (price > 0) {
                totalYesterdayEarnUnitInUsd += multiplyScaled(yesterdayUnit, price, 8);
                totalAccuEarnValueInUsd += multiplyScaled(accuUnit, price, 8);
            }
        }
        if (result != null) {
            result[0] = DecimalUtils.divide(totalYesterdayEarnUnitInUsd, Math.pow(10, 8));
            result[1] = DecimalUtils.divide(totalAccuEarnValueInUsd, Math.pow(10, 8));
        }
    }

}
