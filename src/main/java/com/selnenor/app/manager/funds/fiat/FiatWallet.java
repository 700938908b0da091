package com.selnenor.app.manager.funds.fiat;

import androidx.annotation.Keep;

/**
 * <p>
 * D:122 fiatWallet
 * {
 * "pushType": "snapshot",
 * "payload": [
 * {
 * "currency": "USD",
 * "balanceEv": 100000000
 * }
 * ]
 * }
 */
@Keep
public class FiatWallet {
    public String currency;
    /**
     * Overwritten from balanceEv each time FiatWalletManager recalculates totals.
     */
    public double balance;
    public long balanceEv;
    //不会推送
    public double balanceUsd;

}
