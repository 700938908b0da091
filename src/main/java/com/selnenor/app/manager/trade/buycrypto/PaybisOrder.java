/*
 * Carries the reply for a newly created third-party order and builds the payment page URL from its
 * url, oneTimeToken and outerOrderId.
 */
package com.selnenor.app.manager.trade.buycrypto;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.net.URLEncoder;

@Keep
public class PaybisOrder implements Serializable {
    public String outerOrderId = "";
    public String orderId = "";

    public String url = "";
    public String widgetUrl = "";
    public String oneTimeToken = "";
    public String callbackUrl = "";

    public String fiatAmount = "";
    public String digitalAmount = "";

    public String orderType = "";

    /**
     * Appends four URL-encoded query parameters to url. Both return URLs are the same app deep
     * link, so success and failure come back to one handler. If encoding throws, including for a
     * null token or order id, the method returns an empty string.
     */
    public String generatePayUrl() {
        try {
            String failUrl = URLEncoder.encode("selnenor.local.app://auth/paybis", "UTF-8");
            String successUrl = URLEncoder.encode("selnenor.local.app://auth/paybis", "UTF-8");
            String paybisToken = URLEncoder.encode(oneTimeToken, "UTF-8");
            String requestId = URLEncoder.encode(outerOrderId, "UTF-8");
            String params = "failureReturnURL="+ failUrl +"&oneTimeToken="+ paybisToken +"&requestId="+ requestId +"&successReturnURL="+ successUrl;
            return this.url + "?" + params;
        } catch (Exception e) {
            return "";
        }
    }
}
