/*
 * Holds one currency's supply position: amount strings, a USD value from calculate, and display
 * strings built on demand. calculate refreshes the currency names from the int code and converts
 * supplyAmountRq with the spot 24h index price. sortAssetList orders by that USD value, so
 * calculate should run first. Each format getter returns "--" for an empty source string, and a "<
 * minimum unit" string for positive values too small to show at the currency's precision.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

import app.util.NumberUtils;

import com.selnenor.app.common.WalletFormatter;
import com.selnenor.app.core.config.ConfigManager;
import android.text.TextUtils;

import app.product.CurrencyInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.market2.MarketManager;

import app.util.currency.CurrencyUtils;

import app.text.NumberFormatter;

@Keep
public class LendingSupplyAssets {
    public int currency;
    public String realCurrency = "";
    public String currencyDisplayName = "";
    public String supplyAmountRq = "";
    public double supplyAmountUsd;
    public String apr = "";
    public String rewards24hRq = "";
    public String totalInterestRq = "";
    public String balanceRq = "";
    public boolean autoInvest;
    public int canSupply;

    /**
     * Returns null for an unknown currency name; otherwise only the identity fields are set, and
     * the amounts stay at their defaults.
     */
    public static LendingSupplyAssets create(String currency) {
        CurrencyInfo info = CurrencyUtils.getCurrencies(currency);
        if (info == null) {
            return null;
        }
        LendingSupplyAssets asset = new LendingSupplyAssets();
        asset.realCurrency = currency;
        asset.currencyDisplayName = info.displayCurrency;
        asset.currency = info.code;
        return asset;
    }

    public static void sortAssetList(List<LendingSupplyAssets> list) {
        Collections.sort(list, new Comparator<LendingSupplyAssets>() {
            // After the larger absolute USD amount, ties go to the higher currency priority, then
            // to display name ascending.
            @Override
            public int compare(LendingSupplyAssets o1, LendingSupplyAssets o2) {
                //o1 o2 反序 大-->小
                int totalValueUsd = Double.compare(Math.abs(o2.supplyAmountUsd), Math.abs(o1.supplyAmountUsd));
                if (totalValueUsd != 0) {
                    return totalValueUsd;
                }
                int pri = Integer.compare(CurrencyUtils.getCurrencyPriority(o2.realCurrency), CurrencyUtils.getCurrencyPriority(o1.realCurrency));
                if (pri != 0) {
                    return pri;
                }
                return o1.currencyDisplayName.compareTo(o2.currencyDisplayName);
            }
        });
    }

    /**
     * Leaves supplyAmountUsd and the names untouched when the code has no CurrencyInfo.
     */
    public void calculate() {
        CurrencyInfo info = CurrencyUtils.getCurrenciesByCode(currency);
        if (info == null) {
            return;
        }
        realCurrency = info.currency;
        currencyDisplayName = info.displayCurrency;
        double rate = MarketManager.getInstance().getSpot24HIndexPrice(info.currency);
        this.supplyAmountUsd = NumberUtils.multiply(NumberUtils.parseDoubleSafe(supplyAmountRq), rate);
    }

    /**
     * The minimum unit comes from the currency's value precision in ConfigManager; zero and
     * negative values skip the "<" branch and go straight to WalletFormatter.
     */
    public String getFormat24HRewardStr() {
        if (TextUtils.isEmpty(rewards24hRq)) {
            return "--";
        }
        int precision = ConfigManager.getInstance().currencyValuePrecision(realCurrency);
        double v = NumberUtils.parseDoubleSafe(rewards24hRq);
        if (v > 0 && v < NumberUtils.getMinUnitDouble(precision)) {
            return "< " + NumberUtils.getMinUnitStr(precision);
        }
        return WalletFormatter.INSTANCE.formatWalletAmount(realCurrency, v);
    }

    /**
     * Uses the same small-value threshold as the 24h reward, but the shown number is formatted
     * from the original string at the currency precision rather than from the parsed double.
     */
    public String getFormatTotalInterestStr() {
        if (TextUtils.isEmpty(totalInterestRq)) {
            return "--";
        }
        int precision = ConfigManager.getInstance().currencyValuePrecision(realCurrency);
        double v = NumberUtils.parseDoubleSafe(totalInterestRq);
        if (v > 0 && v < NumberUtils.getMinUnitDouble(precision)) {
            return "< " + NumberUtils.getMinUnitStr(precision);
        }
        return NumberFormatter.of(totalInterestRq).precision(precision).comma3Style().toPlainString();
    }

    /**
     * apr is a fraction that becomes a percent: 0.0525 gives 5.25, while 0.00005 gives 0.005 and
     * shows as "< 0.01%". The number is fixed to two places and trailing zeros are removed before
     * % is added.
     */
    public String getFormatAprStr() {
        if (TextUtils.isEmpty(apr)) {
            return "--";
        }
        double v = NumberUtils.parseDoubleSafe(apr) * 100;
        if (v > 0 && v < 0.01) {
            return "< 0.01%";
        }
        return NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(v, 2)) + "%";
    }
}
