package com.selnenor.app.manager.funds.margintrading;

import androidx.annotation.Keep;

/**
 * Plain holder for one currency's margin wallet. Each *UsdValue field is the USD counterpart of
 * the matching value field.
 */
@Keep
public class TSpotMarginWallet {
    /**
     * Empty default keeps currency non-null when the field is not set.
     */
    public String currency = "";//	currency code, like "USD", "BTC", etc.
    public double balanceRq;//	balance
    /**
     * Balance in USD
     */
    public double balanceUsdValue;
    public double availableValue;
    /**
     * Available in USD
     */
    public double availableUsdValue;
    /**
     * Borrowed amount
     */
    public double borrowedRq;
    public double lockedTradingBalanceRq;
    public double lockedWithdrawRq;
    /**
     * Debt in USD
     */
    public double debtUsdValue;
    /**
     * Debt in value
     */
    public double debtValue;
    /**
     * Position in USD
     */
    public double positionUsdValue;
    /**
     * Position in value
     */
    public double positionValue;
    /**
     * Net equity in USD
     */
    public double netEquityUsdValue;
    /**
     * Net equity in value
     */
    public double netEquityValue;
    /**
     * Max amount to borrow
     */
    public double maxAmountToBorrowRq;

    public int userID;
    public long lastUpdateTimeNs;
    /**
     * Cumulative accrued interest value
     */
    public double cumInterestRq;
    public double hourlyInterestRateRr;

}
