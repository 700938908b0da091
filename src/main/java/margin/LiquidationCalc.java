/*
 * Turns a margin wallet into display strings for interest rates, position value and liquidation
 * price. The constructor fills the currency, rate, scale and value fields from the wallet, and
 * keeps the "--" defaults when the wallet is null. calLiqPrice then uses the other wallets in a
 * list to compute liqPrice and liqPriceStr, and needs a non-null wallet.
 */
package margin;

import app.util.NumberUtils;

import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginWallet;

import java.util.List;

public class LiquidationCalc {
    public String currency = "";
    /**
     * 年化利率的显示字符串，已经拼上 %
     */
    public String annualRateStr = "--";
    /**
     * 每小时利率的显示字符串，已经拼上 %
     */
    public String hourlyRateStr = "--";
    /**
     * 仓位价值（美金）
     */
    public String positionValueStr = "--";
    /**
     * 仓位清算价格
     */
    public String liqPriceStr = "--";
    public double liqPrice;

    public TSpotMarginWallet wallet;
    public double positionUsdValue;

    public int currencyValueScale = 8;

    public LiquidationCalc(TSpotMarginWallet w) {
        this.wallet = w;

        if(wallet!=null) {
            currency = w.currency;
            double hourlyInterestRate = w.hourlyInterestRateRr;

            // A zero rate gets fixed strings and skips the multiplication and formatting below.
            if (hourlyInterestRate == 0) {
                annualRateStr = "0.00%";
                hourlyRateStr = "0.000000%";
            } else {
                // Annual rate is hourly × 24 × 365 × 100, rounded up to 2 decimals. For example,
                // hourly 0.00001 × 876000 = 8.76 gives "8.76%". Hourly rate is × 100 at 8 decimals
                // with trailing zeros removed, so 0.00001 gives "0.001%".
                annualRateStr = NumberUtils.safeFixedUp(NumberUtils.multiply(hourlyInterestRate, 24 * 365 * 100.0), 2) + "%";
                hourlyRateStr = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(NumberUtils.multiply(wallet.hourlyInterestRateRr, 100.0), 8)) + "%";
            }

            currencyValueScale = ConfigManager.getInstance().currencyValueScale(currency);

            positionUsdValue = wallet.positionUsdValue;
            positionValueStr = StringUtil.formatNumberComma3(NumberUtils.safeFixed(positionUsdValue, 2));
        }
    }

    // 计算清算价格
    public void calLiqPrice(List<TSpotMarginWallet> items) {
        // Only wallets whose currency differs from this one count toward these USD totals. A
        // wallet in the same currency is left out even if it appears in the list.
        double totalBalanceUsd = 0;
        double totalDebtUsd = 0;
        // 取除了当前币种的净资产！！！
        for (TSpotMarginWallet i : items) {
            if (!currency.equals(i.currency)) {
                // 这里需要用usd value！！！
                totalBalanceUsd += i.balanceUsdValue;
                totalDebtUsd += i.debtUsdValue;
            }
        }
        // (净资产 - (liq balance Rr Usd * debt) / (liq balance Rr * debt - 净资产)
        // 原子 = totalBalanceUsd - (1.1 * totalDebtUsd)
        // 原母 = 1.1 * 当前币种的 debt - 当前币种的净资产
        double denominator = NumberUtils.multiply(1.1, wallet.debtValue) - wallet.balanceRq;
        // On a zero denominator the method returns early and leaves liqPrice and liqPriceStr at
        // their previous values, which are 0 and "--" on a fresh object.
        if (denominator == 0) return;   // 有可能分母为0
        liqPrice = NumberUtils.divide(totalBalanceUsd - NumberUtils.multiply(1.1, totalDebtUsd), denominator);
        liqPriceStr = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(liqPrice, 8));
    }
}
