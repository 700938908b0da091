/*
 * Models a fiat currency's total and available balance with USD equivalents, with factories that
 * start empty, copy another asset or convert a FiatWallet, plus helpers for summing in place and
 * ordering lists.
 */
package app.wallet2;

import android.text.TextUtils;

import app.util.currency.CurrencyUtils;

import com.selnenor.app.manager.funds.fiat.FiatWallet;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FiatAsset {
    //币种代码
    public String currency = "";
    //总资产
    public double assets = 0;
    //总资产USD折算
    public double assetsUsdValues = 0;
    //可用
    public double available = 0;
    //可用余额USD折算
    public double availableUsdValues = 0;

    public static FiatAsset create(String coinCode) {
        FiatAsset ab = new FiatAsset();
        ab.currency = coinCode;
        return ab;
    }

    /**
     * Sorts in place: larger absolute USD value first, then larger absolute amount, then higher
     * currency priority, and finally display name in ascending order.
     */
    public static void sortAssetList(List<FiatAsset> assets) {
        Collections.sort(assets, new Comparator<FiatAsset>() {
            @Override
            public int compare(FiatAsset o1, FiatAsset o2) {
                int r = Double.compare(Math.abs(o2.assetsUsdValues), Math.abs(o1.assetsUsdValues));
                if (r != 0) {
                    return r;
                }
                r = Double.compare(Math.abs(o2.assets), Math.abs(o1.assets));
                if (r != 0) {
                    return r;
                }
                r = Integer.compare(CurrencyUtils.getCurrencyPriority(o2.currency), CurrencyUtils.getCurrencyPriority(o1.currency));
                if (r != 0) {
                    return r;
                }
                return CurrencyUtils.getDisplayName(o1.currency).compareTo(CurrencyUtils.getDisplayName(o2.currency));
            }
        });
    }

    /**
     * 与有相同币种的数据相加
     */
    public void plus(FiatAsset a2) {
        // Null or other-currency assets are silently ignored; two null currencies count as equal
        // under TextUtils.equals.
        if (a2 != null && TextUtils.equals(a2.currency, currency)) {
            assets += a2.assets;
            assetsUsdValues += a2.assetsUsdValues;

            available += a2.available;
            availableUsdValues += a2.availableUsdValues;
        }
    }

    /**
     * 设置总资产相关字段的值
     */
    public void update(double assets, double assetsUsdValues) {
        // Sets available equal to the totals, e.g. update(5, 5.4) leaves available at 5 and
        // availableUsdValues at 5.4.
        update(assets, assetsUsdValues, assets, assetsUsdValues);
    }

    public void update(double assets, double assetsUsdValues, double available, double availableUsdValues) {
        this.assets = assets;
        this.assetsUsdValues = assetsUsdValues;

        this.available = available;
        this.availableUsdValues = availableUsdValues;
    }

    /**
     * copy一个一样的
     */
    public static FiatAsset create(FiatAsset a2) {
        FiatAsset ab = new FiatAsset();
        ab.currency = a2.currency;
        ab.update(a2.assets, a2.assetsUsdValues, a2.available, a2.availableUsdValues);
        return ab;
    }

    /**
     * The wallet's balance fills both the total and available fields, because the two-argument
     * update copies them over.
     */
    public static FiatAsset create(FiatWallet a2) {
        FiatAsset ab = new FiatAsset();
        ab.currency = a2.currency;
        ab.update(a2.balance, a2.balanceUsd);
        return ab;
    }
}
