/*
 * Holds one currency's lending position as raw amount strings plus USD values derived from them.
 * create builds a bare asset from a currency name. calculate refreshes the names and derives the
 * numbers using the spot 24h index price from MarketManager. sortAssetList orders a list by those
 * derived values, so calculate has to run before sorting.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

import app.util.NumberUtils;

import app.product.CurrencyInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.market2.MarketManager;

import app.util.currency.CurrencyUtils;

@Keep
public class LendingCurrencyAsset {
    /**
     * This int code is what calculate uses to look up CurrencyInfo; realCurrency and
     * currencyDisplayName are then overwritten from that lookup.
     */
    public int currency;
    public String realCurrency = "";
    public String currencyDisplayName = "";
    /**
     * Fields ending in Rq are amount strings that are read only through parseDoubleSafe in
     * calculate.
     */
    public String collateralAmountRq = "";
    public String balanceRq = "";
    public double totalBalance;
    public double totalBalanceUsd;
    public String lockedWithdrawRq = "";
    public String loanAmountRq = "";
    public long lastSupplyTime;
    public String supplyAmountRq = "";
    public String supplyTotalInterestRq = "";
    public String interestAmountRq = "";
    public boolean autoInvest;

    //collateral + balance
    public double lendingAssetValue;
    /**
     * balanceUsd plus collateralUsd; this is the first sort key.
     */
    public double lendingAssetUsd;
    public double supplyUsd;
    public double supplTotalInterestUsd;
    //borrowed
    public double debtValue;
    /**
     * debtValue converted at the same rate as the other USD fields.
     */
    public double debtUsd;
    public double collateralUsd;
    public double balanceUsd;

    /**
     * Returns null when CurrencyUtils does not know the name; otherwise only the identity fields
     * are set, and every amount stays at its default.
     */
    public static LendingCurrencyAsset create(String currency) {
        CurrencyInfo info = CurrencyUtils.getCurrencies(currency);
        if (info == null) {
            return null;
        }
        LendingCurrencyAsset asset = new LendingCurrencyAsset();
        asset.realCurrency = currency;
        asset.currencyDisplayName = info.displayCurrency;
        asset.currency = info.code;
        return asset;
    }

    /**
     * Sorts in place, largest absolute value first, by lendingAssetUsd, then balanceUsd, then
     * debtUsd, then higher currency priority, with display name ascending as the last tie-break.
     * Example: an asset at -200 USD comes before one at 150 because absolute values are compared.
     */
    public static void sortAssetList(List<LendingCurrencyAsset> list) {
        Collections.sort(list, new Comparator<LendingCurrencyAsset>() {
            @Override
            public int compare(LendingCurrencyAsset o1, LendingCurrencyAsset o2) {
                int totalValueUsd = Double.compare(Math.abs(o2.lendingAssetUsd), Math.abs(o1.lendingAssetUsd));
                if (totalValueUsd != 0) {
                    return totalValueUsd;
                }
                int valueUsd = Double.compare(Math.abs(o2.balanceUsd), Math.abs(o1.balanceUsd));
                if (valueUsd != 0) {
                    return valueUsd;
                }
                int debtValueUsd = Double.compare(Math.abs(o2.debtUsd), Math.abs(o1.debtUsd));
                if (debtValueUsd != 0) {
                    return debtValueUsd;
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
     * Returns early, keeping all old values, when the code has no CurrencyInfo. Example: balance
     * 2, collateral 1, loan 0.5, interest 0.1 and supply 3 give lendingAssetValue 3, debtValue 0.6
     * and totalBalance 6. Each USD field is the matching amount passed with rate to
     * NumberUtils.multiply.
     */
    public void calculate() {
        CurrencyInfo info = CurrencyUtils.getCurrenciesByCode(currency);
        if (info == null) {
            return;
        }
        realCurrency = info.currency;
        currencyDisplayName = info.displayCurrency;
        double balance = NumberUtils.parseDoubleSafe(balanceRq);
        double collateral = NumberUtils.parseDoubleSafe(collateralAmountRq);
        this.debtValue = NumberUtils.parseDoubleSafe(loanAmountRq) + NumberUtils.parseDoubleSafe(interestAmountRq);
        this.lendingAssetValue = balance + collateral;

        double rate = MarketManager.getInstance().getSpot24HIndexPrice(info.currency);
        this.collateralUsd = NumberUtils.multiply(collateral, rate);
        this.balanceUsd = NumberUtils.multiply(balance, rate);
        this.debtUsd = NumberUtils.multiply(debtValue, rate);
        this.lendingAssetUsd = this.balanceUsd + this.collateralUsd;

        this.supplyUsd = NumberUtils.multiply(NumberUtils.parseDoubleSafe(supplyAmountRq), rate);
        this.supplTotalInterestUsd = NumberUtils.multiply(NumberUtils.parseDoubleSafe(supplyTotalInterestRq), rate);
        // Unlike lendingAssetValue, totalBalance adds the supplied amount on top of balance and
        // collateral.
        this.totalBalance = this.lendingAssetValue + NumberUtils.parseDoubleSafe(supplyAmountRq);
        this.totalBalanceUsd = NumberUtils.multiply(this.totalBalance, rate);
    }
}
