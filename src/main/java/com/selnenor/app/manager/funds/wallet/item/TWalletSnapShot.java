/*
 * Plain holder for one wallet snapshot record, with every number kept as a double and no logic.
 */
package com.selnenor.app.manager.funds.wallet.item;

import androidx.annotation.Keep;

@Keep
public class TWalletSnapShot {



    public double balanceEv;
    public double currencyCode;
    public String currencyName;
    public double locked_trading_balance_ev;
    public double locked_withdraw_ev;
    public double price;
    public double snapshotTime;
}
