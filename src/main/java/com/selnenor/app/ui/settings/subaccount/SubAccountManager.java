/*
 * Wraps the sub-account HTTP calls behind one eagerly created shared instance. Each update method
 * builds a map of clientCnt plus the one field it changes and sends it through putSubAccount as a
 * PUT to the children endpoint. List and asset requests are GETs whose success hooks run
 * calculateTotalUsd on the parsed items. Switching accounts goes through UserManager and then
 * updates the login state, the trade symbol and event bus listeners. The two email-code methods
 * build their URL query strings themselves, call HttpUtils directly and pass the raw response text
 * to the callback.
 */
package com.selnenor.app.ui.settings.subaccount;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.manager.setting.item.TSubAccountDataItem;
import com.selnenor.app.manager.user.UserLoginState;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;

import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.config.TradeConfig;
import event.SubAccountSwitchEvent;
import org.greenrobot.eventbus.EventBus;
import app.log.Toast2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubAccountManager {

    /**
     * Created when the class loads, so every caller of getInstance shares this one object; it
     * keeps no per-call state.
     */
    public static final SubAccountManager instance = new SubAccountManager();

    public static SubAccountManager getInstance() {
        return instance;
    }

    public final void putSubAccount(
            HashMap params, ResultCallback callback
    ) {
        // Sends params as URL query parameters and asks for the response as a plain String.
        HttpClientRequest.put("selnenor-user/users/children")
                .setQueryParams(params)
                .setResponseDataType(String.class)
                .setCommonCallback(callback)
                .build().request();
    }

    public final Logger2 getLogger() {
        return SelnenorLog.t("SubAccountManager");
    }

    public void changePassword(int clientCnt, String subAccountEncryptPassword, ResultCallback callback) {
        HashMap<String, String> putAccountParams = new HashMap<>();
        putAccountParams.put("clientCnt", String.valueOf(clientCnt));
        // encryptVersion is always sent as "0" alongside the password the caller supplies.
        putAccountParams.put("encryptVersion", String.valueOf(0));
        putAccountParams.put("password", subAccountEncryptPassword);
        putSubAccount(putAccountParams, callback);
    }

    public void changeSubAccountNickName(int clientCnt, String newNickName, ResultCallback callback) {
        HashMap<String, String> putAccountParams = new HashMap<>();
        putAccountParams.put("clientCnt", String.valueOf(clientCnt));
        // Only clientCnt and nickName are sent, so the request carries just the field being
        // changed.
        putAccountParams.put("nickName", newNickName);
        putSubAccount(putAccountParams, callback);
    }

    public void disableSubAccount(int clientCnt, ResultCallback callback) {
        HashMap<String, String> putAccountParams = new HashMap<>();
        putAccountParams.put("clientCnt", String.valueOf(clientCnt));
        // This method and enableSubAccount differ only in the status value, 12 here and 1 there,
        // both sent as strings.
        putAccountParams.put("status", String.valueOf(12));
        putSubAccount(putAccountParams, callback);
    }

    public void enableSubAccount(int clientCnt, ResultCallback callback) {
        HashMap<String, String> putAccountParams = new HashMap<>();
        putAccountParams.put("clientCnt", String.valueOf(clientCnt));
        putAccountParams.put("status", String.valueOf(1));
        putSubAccount(putAccountParams, callback);
    }

    public void requestAddSubAccount(ResultCallback callback) {
        HashMap<String, String> queryParams = new HashMap<>();
        // The _t value is the current time in milliseconds, so each request URL differs from the
        // one before.
        queryParams.put("_t", String.valueOf(System.currentTimeMillis()));
        HttpClientRequest.post("selnenor-user/users/children")
                .setQueryParams(queryParams)
                .setResponseDataType(String.class)
                .setCommonCallback(callback)
                .build().request();
    }

    public void requestClassicSubAccountList(ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        // The response is parsed into a list of TSubAccountDataItem through a TypeToken, and the
        // success hook calls calculateTotalUsd on every item in place.
        HttpClientRequest.get("selnenor-user/users/v2/children")
                .setCommonCallback(callback)
                .setQueryParams(params)
                .setResponseDataType(new TypeToken<List<TSubAccountDataItem>>() {
                }.getType())
                .setSuccessCallback(new HttpClientRequest.ResultCallback<List<TSubAccountDataItem>>() {
                    @Override
                    public void onCallback(List<TSubAccountDataItem> dataItems) {
                        for (TSubAccountDataItem subAccount : dataItems) {
                            subAccount.calculateTotalUsd();
                        }
                    }
                })
                .build().request();
    }

    //selnenor-user/users/v2/children/assets
    public void requestSubAccountAsset(int userId, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        params.put("userId", String.valueOf(userId));
        // Same pattern as the list requests, but the response is parsed into a single
        // TSubAccountDataItem for the given userId.
        HttpClientRequest.get("selnenor-user/users/v2/children/assets")
                .setCommonCallback(callback)
                .setResponseDataType(TSubAccountDataItem.class)
                .setQueryParams(params)
                .setSuccessCallback(new HttpClientRequest.ResultCallback<TSubAccountDataItem>() {
                    @Override
                    public void onCallback(TSubAccountDataItem subAccountDataItem) {
                        subAccountDataItem.calculateTotalUsd();
                    }
                })
                .build().request();
    }

    public void requestSwitchAccount(
            int userId, ResultCallback callback) {
        getLogger().d("requestSwitchAccount");
        // Delegates the network call to UserManager and wraps the callback so local state is
        // updated only on success.
        UserManager.getInstance().requestSwitchAccount(
                userId, new ResultCallback<UserStateInfo>() {
                    @Override
                    public void onSuccess(UserStateInfo stateInfo) {
                        // A non-zero parentId leads to the check below: if SymbolUtils.isPilot
                        // accepts the last chosen contract symbol, the selection is reset to
                        // "BTCUSDT".
                        if (stateInfo.parentId != 0) {
                            if (SymbolUtils.isPilot(
                                    TradeConfig.getLastSelectContractSymbol()
                            )) {
                                TradeConfig.setSelectContractSymbol("BTCUSDT");
                            }
                        }
                        // The login state is updated and SubAccountSwitchEvent is posted before
                        // the caller's callback runs, so the switch is already announced when the
                        // caller hears of it.
                        UserLoginState.INSTANCE.onUserLogin(UserLoginState.LoginType.ChangeSubAccount);
                        EventBus.getDefault().post(new SubAccountSwitchEvent());
                        if (callback != null) {
                            callback.onSuccess(stateInfo);
                        }
                    }

                    @Override
                    public void onError(SelnenorException error) {
                        // The toast is shown before the error is forwarded; unlike the other
                        // methods here, callback may be null.
                        Toast2.error(error.errorMsg);
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
    }

    public void requestUtaSubAccountList(ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        HttpClientRequest.get("selnenor-user/users/uta-children")
                .setCommonCallback(callback)
                .setQueryParams(params)
                .setResponseDataType(new TypeToken<List<TSubAccountDataItem>>() {
                }.getType())
                .setSuccessCallback(new HttpClientRequest.ResultCallback<List<TSubAccountDataItem>>() {
                    @Override
                    public void onCallback(List<TSubAccountDataItem> dataItems) {
                        for (TSubAccountDataItem subAccount : dataItems) {
                            // Marks each item as UTA before computing its totals; apart from the
                            // endpoint, this is the only difference from
                            // requestClassicSubAccountList.
                            subAccount.isUta = true;
                            subAccount.calculateTotalUsd();
                        }
                    }
                })
                .build().request();
    }

    public void sendVerifyCodeByNewEmail(String email, final ResultCallback callback) {
        HashMap<String, String> queryParams = new HashMap<>();
        try {
            // UTF-8 is a charset every Java platform must support, so this catch branch is not
            // expected to run.
            queryParams.put("email", URLEncoder.encode(email, "UTF-8"));
        } catch (UnsupportedEncodingException error) {
            callback.onError(SelnenorException.create(-1, error.getMessage()));
        }
        queryParams.put("type", "subclient-reset-email");
        // The email and type travel in the URL query string while the JSON body is an empty map.
        HttpUtils.postJson(
                HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/codes/mail"), queryParams),
                new HashMap<>(),
                new CommonResponseCallback<String>() {
                    @Override
                    public void onError(SelnenorException error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(String result, int httpCode) {
                        callback.onSuccess(result);
                    }

                    // Returns the body unchanged, so onSuccess receives the raw response text.
                    @Override
                    public String parseResponse(String responseText) {
                        return responseText;
                    }
                }
        );
    }

    public void verifyCodeBySubAccount(
            String subAccountEmail,
            int subAccountUserId,
            String verifyCode,
            final ResultCallback callback) {
        HashMap<String, String> queryParams = new HashMap<>();
        try {
            queryParams.put("email", URLEncoder.encode(subAccountEmail, "UTF-8"));
        } catch (UnsupportedEncodingException error) {
            callback.onError(SelnenorException.create(-1, error.getMessage()));
        }
        // The sub-account user id is sent under the clientCnt key, the same key the update methods
        // use.
        queryParams.put("clientCnt", String.valueOf(subAccountUserId));
        queryParams.put("mailCode", verifyCode);
        // A PUT with an empty JSON body; every value is carried in the URL built by addUrlParam.
        HttpUtils.putJson(
                HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-user/users/children/email"), queryParams),
                new HashMap<>(),
                new CommonResponseCallback<String>() {
                    @Override
                    public void onError(SelnenorException error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(String result, int httpCode) {
                        callback.onSuccess(result);
                    }

                    // As in the email-code request, the text reaches onSuccess unparsed.
                    @Override
                    public String parseResponse(String responseText) {
                        return responseText;
                    }
                }
        );
    }

}
