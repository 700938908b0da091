/*
 * Plain holder for one spot snapshot: two long amounts, a USDT amount and rate as doubles, and a
 * long collect time.
 */
package com.selnenor.app.manager.funds.wallet.item;

import androidx.annotation.Keep;

@Keep
public class TWalletSpotSnapShot {


    public long usdAmountEv;
    public long btcAmountEv;

    public double usdtAmount;
    public long collectTime;
    public double usdtRate;
}
