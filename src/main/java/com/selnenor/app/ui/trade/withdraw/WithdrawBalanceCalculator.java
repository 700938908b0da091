/*
 * Computes how much of a currency can be withdrawn by capping the wallet's available amount with a
 * USD limit taken from the frozen-assets data. convertAmount routes every conversion through USD
 * using spot 24h index prices. The available-value methods convert the balance to USD, compare it
 * with the frozen-assets limit, and convert the smaller limit back to the currency. Every method
 * is static and reads market prices and wallet data from the MarketManager and FundsManager
 * singletons.
 */
package com.selnenor.app.ui.trade.withdraw;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.currency.CurrencyUtils;

import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.manager.trade.withdraw.WithdrawFrozenAssets;

import app.market2.MarketManager;
import app.funds.FundsManager;

public class WithdrawBalanceCalculator {

    /**
     * Converts through USD: a non-USD source is multiplied by its index price, then divided by the
     * target's price. For example, 2 units priced 30000 become 60000 USD, which gives 30 for a
     * target priced 2000. Returns 0 when the USD value or the target price is not positive, so the
     * division never runs with a zero divisor.
     */
    public static double convertAmount(String from, String to, double value) {
        if (from.equals(to)) {
            return value;
        }

        if (!from.equals("USD")) {
            value *= MarketManager.getInstance().getSpot24HIndexPrice(from);
        }

        if (to.equals("USD")) {
            return value;
        }

        double toPrice = MarketManager.getInstance().getSpot24HIndexPrice(to);
        if (value > 0 && toPrice > 0) {
            return DecimalUtils.divide(value, toPrice);
        }
        return 0;
    }

    /**
     * Looks up the wallet item for the currency from FundsManager and delegates to the
     * three-argument overload.
     */
    public static double calculateAvailableValue(String currency, WithdrawFrozenAssets frozenAssets) {
        TWOWalletModel walletModel = FundsManager.getInstance().getWalletItem(currency);
        return calculateAvailableValue(currency, walletModel, frozenAssets);
    }

    /**
     * Returns availableValue unchanged when there is no wallet list, no frozen data or no frozen
     * amount. Otherwise, if the USD limit from calculateAvailableUsdValue is below the balance's
     * USD value, it returns that limit converted back to the currency, floored at 0.
     */
    public static double calculateSpotAvailable(String currency, double availableValue, WithdrawFrozenAssets frozenAssets) {
        if (CollectionUtils.isEmpty(FundsManager.getInstance().getWalletList()) || frozenAssets == null) {
            return availableValue;
        }
        if (frozenAssets.getTotalFrozenAmountInUsd() <= 0d) return availableValue;

        double currencyToUsd = convertAmount(currency, "USD", availableValue);
        double calculatedAvailable = frozenAssets.calculateAvailableUsdValue();
        if (calculatedAvailable >= currencyToUsd) return availableValue;

        return Math.max(0, convertAmount("USD", currency, calculatedAvailable));
    }

    /**
     * Uses the same capping as calculateSpotAvailable, but the USD limit is the overview's total
     * USD assets minus usdTotalAsset, floored at 0. For example, an overview of 1000 and a
     * usdTotalAsset of 300 give a 700 USD limit.
     */
    public static double calculateTotalAvailable(WithdrawFrozenAssets frozenAssets, String currency, double totalAsset, double usdTotalAsset) {
        if (frozenAssets == null) return totalAsset;
        if (frozenAssets.getTotalFrozenAmountInUsd() <= 0d) return totalAsset;

        double currencyToUsd = convertAmount(currency, "USD", totalAsset);
        double calculatedAvailable = Math.max(0, frozenAssets.getAssetsOverview().getUsdTotalAssets() - usdTotalAsset);
        if (calculatedAvailable >= currencyToUsd) return totalAsset;

        return Math.max(0, convertAmount("USD", currency, calculatedAvailable));
    }

    /**
     * A missing wallet counts as 0. The Ev amount is converted to raw units before capping, and
     * the final min keeps the result from ever exceeding the balance.
     */
    public static double calculateAvailableValue(String currency, TWOWalletModel walletModel, WithdrawFrozenAssets frozenAssets) {
        double v = 0;
        if (walletModel != null) {
            v = walletModel.availableEv;
        }
        v = CurrencyUtils.scaleValueToRawValue(currency, v);

        double maxSpotAvailable = calculateSpotAvailable(currency, v, frozenAssets);
        v = Math.min(v, maxSpotAvailable);
        return v;
    }

}
