/*
 * Describes one card purchase history entry, with helpers that turn its raw fields into display
 * text and into a payment-authorisation config. getPciAuthConfig builds a filled config from the
 * order's ids and URLs only for the listed statuses.
 */
package com.selnenor.app.manager.trade.buycrypto;

import android.content.Context;

import androidx.annotation.Keep;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import app.util.currency.FiatCurrencyUtils;
import app.util.CollectionUtils;

@Keep
public class CreditHistoryOrder implements Serializable {

    public String userId = "";

    public String channelName = "";

    public String orderId = "";

    public String fiatCurrency = "";

    public String digitalCurrency = "";

    public String fiatAmount = "";

    public String digitalAmount = "";

    public String realDigitalAmount = "";

    public String price = "";

    public String unitPrice = "";

    public String fee = "";

    public String orderMsg = "";

    public String status = "";/*NEED_CVV2_RETRY / NEED_3DS / NEED_DFP*/
    public String wrapStatus = "";
    public String cardStatus = "";
    /** 是否需要3ds验证*/
    public boolean threeDSRequired = false;
    public String threeDSURL = "";
    public String dfpUrl = "";

    public String transactionId = "";
    public String threeDSecureTransactionId = "";

    public boolean cardIssueFailed = false;
    public String side = "";
    public long createTime;

    public List<Option> optionChannels = Collections.emptyList();

    /**
     * Looks only at the first option and returns it when its channelName is non-empty, otherwise
     * null; later options are never checked.
     */
    public Option findOptionChannel() {
        if (CollectionUtils.isEmpty(optionChannels)) {
            return null;
        }
        Option option = optionChannels.get(0);
        if (!TextUtils.isEmpty(option.channelName)) {
            return option;
        }
        return null;
    }

    /**
     * An empty fee gives "--"; otherwise the formatted fee is followed by the currency code, with
     * a space between them.
     */
    public String getFeeStr() {
        if (TextUtils.isEmpty(fee)) {
            return "--";
        }
        return FiatCurrencyUtils.formatAmount(fiatCurrency, fee) + " " + fiatCurrency;
    }

    /**
     * The channel name is added in brackets only when it is present.
     */
    public String getPayMethodStr(Context context) {
        if (TextUtils.isEmpty(channelName)) {
            return context.getString(R.string.buycrypto_b2c_creadit_card);
        } else {
            return context.getString(R.string.buycrypto_b2c_creadit_card) + " (" + channelName + ")";
        }
    }

    public PciAuthConfig getPciAuthConfig() {
        // Any other status, including an empty one, gets a config built with no arguments.
        if (StringUtil.equals("NEED_CVV2_RETRY", status) || StringUtil.equals("NEED_3DS", status) || StringUtil.equals("NEED_DFP", status)) {
            return new PciAuthConfig(status, orderId, dfpUrl, threeDSURL, threeDSecureTransactionId, transactionId);
        }
        else {
            return new PciAuthConfig();
        }
    }

    @Keep
    public static class Option {
        public int optionCardId = 0;
        public String channelName = "";
        public boolean hasCard;
    }

    /**
     * Compares side with "buy" ignoring case, so the empty default means not a buy.
     */
    public boolean isBuy() {
        return side.equalsIgnoreCase("buy");
    }

    public boolean isCardIssueError() {
        return cardIssueFailed;
    }
}
