/*
 * Holds a coin's chain, market cap, contract address and currency, kept through shrinking.
 */
package com.selnenor.app.ui.trade.contract;

import androidx.annotation.Keep;

@Keep
public class PilotCoinInfoBean
{
    public String chainName;
    public String marketCap; //市值
    public String contractAddress; //合约地址
    public String currency;
}
