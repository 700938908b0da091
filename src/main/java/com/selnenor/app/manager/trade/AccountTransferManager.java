/*
 * Sends a funds transfer between two account types, each tied to a user id, to the main-sub
 * transfer endpoint, and passes the parsed reply to the caller's callback. The amount goes in the
 * request body twice: once as given, and once as the scaled integer from CurrencyUtils. The whole
 * body is logged under the "AccountTransfer" tag before the request is posted.
 */
package com.selnenor.app.manager.trade;

import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.trade.item.TAccountTransferResp;
import app.util.currency.CurrencyUtils;
import app.util.JsonUtil;

import java.util.HashMap;

public class AccountTransferManager {

    /**
     * Fetches the tagged logger from SelnenorLog on every call rather than holding it in a field.
     */
    public final Logger2 getLogger() {
        return SelnenorLog.t("AccountTransfer");
    }

    public void transferBetweenAccounts(String currency, double amount, int toUID, int fromUID,
                                        String fromAccount, String toAccount, final ResultCallback callback) {

        // Converts the plain amount to the currency's scaled integer form, so the body carries
        // both "amount" and "amountEv" for the same value.
        long amountEv = CurrencyUtils.rawValueToScaleValue(currency, amount);

        HashMap<String, Object> body = new HashMap<>();
        body.put("fromUid", toUID);
        body.put("toUid", fromUID);
        body.put("fromAccType", fromAccount);
        body.put("toAccType", toAccount);
        body.put("amount", amount);
        body.put("amountEv", amountEv);
        body.put("currency", currency);

        // Logs the body as JSON before posting, so the log shows the exact fields sent, including
        // both amount forms.
        getLogger().d("transferBetweenAccounts, params=%s", JsonUtil.toJson(body));

        // The reply handler drops originCode and forwards only the parsed object or the exception;
        // parseResponse maps the whole reply string into TAccountTransferResp.
        HttpUtils.postJson(ApiUrls.getRealUrl("exchanger-core/wallets/account/main-sub-transfer"), body, new CommonResponseCallback<TAccountTransferResp>() {
            @Override
            public void onSuccess(TAccountTransferResp data, int originCode) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public TAccountTransferResp parseResponse(String s) {
                return JsonUtil.fromJson(s, TAccountTransferResp.class);
            }
        });

    }

}
