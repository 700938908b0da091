/*
 * Holds one margin account currency's total, borrowed and available amounts with their USD
 * equivalents, and orders lists of them.
 */
package app.wallet2;

import app.util.currency.CurrencyUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 杠杆账户
 */
public class MarginAsset {
    //持仓币种
    public String currency;
    //总资产
    public double assets;
    //总资产USD折算
    public double balanceUsdValue;
    //借贷
    public double debt;
    //借贷USD折算
    public double debtUsdValue;
    //可用余额
    public double available;
    //可用余额USD折算
    public double availableUsdValue;

    /**
     * Arguments follow a different order from the fields: available and debt come before the three
     * USD values, so callers must match this sequence.
     */
    public MarginAsset(String currency, double assets, double available, double debt,
                       double balanceUsdValue, double debtUsdValue, double availableUsdValue) {
        this.currency = currency;
        this.assets = assets;
        this.available = available;
        this.debt = debt;
        this.balanceUsdValue = balanceUsdValue;
        this.debtUsdValue = debtUsdValue;
        this.availableUsdValue = availableUsdValue;
    }

    /**
     * 币种排序
     */
    public static void sortAssetList(List<MarginAsset> assets) {
        // Sorts in place by descending absolute USD balance, then available USD, then debt USD,
        // then higher currency priority, and finally ascending display name; raw amounts are never
        // compared.
        Collections.sort(assets, new Comparator<MarginAsset>() {
            @Override
            public int compare(MarginAsset o1, MarginAsset o2) {
                int r = Double.compare(Math.abs(o2.balanceUsdValue), Math.abs(o1.balanceUsdValue));
                if (r != 0) {
                    return r;
                }
                r = Double.compare(Math.abs(o2.availableUsdValue), Math.abs(o1.availableUsdValue));
                if (r != 0) {
                    return r;
                }
                r = Double.compare(Math.abs(o2.debtUsdValue), Math.abs(o1.debtUsdValue));
                if (r != 0) {
                    return r;
                }
                r = Integer.compare(CurrencyUtils.getCurrencyPriority(o2.currency), CurrencyUtils.getCurrencyPriority(o1.currency));
                if (r != 0) {
                    return r;
                }
                // Display names are compared case-sensitively with String.compareTo.
                return CurrencyUtils.getDisplayName(o1.currency).compareTo(CurrencyUtils.getDisplayName(o2.currency));
            }
        });
    }
}
