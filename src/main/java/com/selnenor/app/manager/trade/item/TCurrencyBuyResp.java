package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TCurrencyBuyResp implements Serializable {

    /**
     * accountReferenceId : 91d64073-44e6-4eaa-a245-29476aa32146
     * fiatAmount : 4.01
     * txHash : 4ee50941-7372-4dec-89da-103e7df8e3b9
     * priceWithFee : 10
     * fiat : USD
     * qrCodeString :
     * currency : USDT
     * feeByCurrency : 0.01
     * channelName : Transak
     * orderId : 65e835a1-37b5-4b02-8407-26cbac3e7fd3
     * price : 9.98
     * feeByFiat : 0.09
     * submitUrl : order status url
     * walletAddress : address
     * walletAddressTag : addressTag
     * planCurrencyAmount : buy amount
     * buyPayment : type
     * showImage : show image
     * base64QRCode : image
     */

    public String accountReferenceId;
    /**
     * Amounts, prices and fees stay as the strings received, so no precision is lost to double;
     * parse them before any arithmetic.
     */
    public String fiatAmount;
    public String txHash;
    public String priceWithFee;
    public String fiat;
    public String qrCodeString;
    public String currency;
    public String feeByCurrency;
    public String channelName;
    public String orderId;
    public String price;
    public String feeByFiat;
    public String submitUrl;
    public String walletAddress;
    public String walletAddressTag;
    public String planCurrencyAmount;
    public String buyPayment;
    /**
     * The only non-string field; false when never set.
     */
    public boolean showImage;
    public String base64QRCode;

}
