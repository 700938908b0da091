package com.selnenor.app.ui.trade.deposit;

import androidx.annotation.Keep;

/**
 * One on-chain deposit transaction to be sent by the connected wallet: the coin, the chain
 * (eip155 reference), the native value in hex (empty for a token transfer), the ERC-20 call data
 * (empty for a native transfer), the receiver and the request id.
 */
@Keep
public class WalletTransactionData {
    public String currency;
    public String chainId;
    public String value;
    public String data;
    public String to;
    public String requestId;

    public WalletTransactionData(String currency, String chainId, String value, String data, String to, String requestId) {
        this.currency = currency;
        this.chainId = chainId;
        this.value = value;
        this.data = data;
        this.to = to;
        this.requestId = requestId;
    }
}
