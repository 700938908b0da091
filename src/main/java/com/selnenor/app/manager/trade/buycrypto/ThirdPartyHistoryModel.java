/*
 * Holds one third-party crypto purchase history entry and derives its direction and a payment
 * label from its type, payType and channelName fields.
 */
package com.selnenor.app.manager.trade.buycrypto;

import android.content.Context;

import androidx.annotation.Keep;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import android.text.TextUtils;

import java.io.Serializable;

@Keep
public class ThirdPartyHistoryModel implements Serializable {
    public int payRecordId;
    public int userId;
    public long createTime;
    public String channelName = "--";
    public String currency = "";
    public String currencyAmount = "";
    public String fiat = "";
    public String fiatAmount = "";
    public String price = "";
    public String payType = "--";
    public String orderId = "";
    public String accountId = "";
    public String type = "";
    public int status;
    public String statusStr = "";
    public String paymentMethod = "";

    /**
     * Direction comes from type, not a side field. Only "purchase", ignoring case, counts as a
     * buy.
     */
    public boolean isBuy() {
        return type.equalsIgnoreCase("purchase");
    }

    /**
     * The channel suffix is added only when channelName is non-empty, so the default "--" yields "
     * (--)". Two wallet payType codes map to fixed labels. Any other payType uses the localized
     * third-party string.
     */
    public String getPayMethodStr(Context context) {
        String method = TextUtils.isEmpty(channelName)? "": " (" + channelName + ")";

        if (StringUtil.equalsIgnoreCase("GOOGLE_PAY", payType)) {
            return "GooglePay" + method;
        } else if(StringUtil.equalsIgnoreCase("APPLE_PAY", payType)) {
            return "ApplePay" + method;
        } else {
            return context.getString(R.string.buycrypto_thirdParty) + method;
        }
    }
}
