/*
 * Holds the logged-in user's contract confirmation-popup choices as one static instance, which is
 * swapped whenever the current user id changes. The values are loaded from a per-user JSON string
 * in PreferenceCache, or defaults are used. requestGetSettings fetches attribute/value pairs from
 * the server and applies them through updateSettings. requestUpdateSettings sends one changed
 * attribute, and saveLocal writes the whole object back as JSON. Neither network call saves
 * locally on its own, so callers decide when to call saveLocal. updateTpslMode sends a per-symbol
 * take-profit/stop-loss mode on a separate endpoint.
 */
package com.selnenor.app.ui.trade.contract.setting;

import androidx.annotation.Keep;

import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class ContractTradeSettings {
    private static final boolean DEBUG = false;
    private static final String  TAG   = "ContractTradeSettings";

    //信息 BIZ_TYPE：4
    //弹窗：下单是否需要确认
    public static final int ATTR_PLACING_ORDERS = 0x9;
    //弹窗：撤销全部订单是否需要确认
    public static final int ATTR_CANCELLING_ALL_ORDERS = 0xa;
    //弹窗：调整杠杆倍数是否需要确认
    public static final int ATTR_ADJUSTING_LEVERAGE = 0xb;
    //弹窗：创建计划委托是否需要确认
    public static final int ATTR_CREATE_BOT_CONFIRM = 0x10;
    //弹窗：反向持仓是否需要确认
    public static final int ATTR_REVERSE_POSITION = 0x11;

    public static final int BIZ_TYPE_CONFIRMATION = 4;

    private static ContractTradeSettings sInstance;

    /**
     * Defaults used when nothing is stored or the stored JSON fails to parse. Server data
     * overrides only the attributes it contains.
     */
    public boolean confirmPlaceOrder = false;
    public boolean confirmCancelAllOrder = true;
    public boolean confirmAdjustLeverage = false;
    public boolean createStrategyConfirm = true;
    public boolean confirmReversePosition = true;

    /**
     * Restored from stored JSON, or set to the requested id for a fresh default instance. get()
     * compares it with the current user to decide whether to reload.
     */
    public int userId;

    /**
     * Reloads when there is no instance yet or the user changed. For example, with user 100 loaded
     * and user 200 now logged in, the settings are read from the key "contract_settings_200" and
     * replace the cached instance.
     */
    public static ContractTradeSettings get() {
        int id = UserManager.getInstance().getUserInfo().userId;
        if (sInstance == null || sInstance.userId != id) {
            sInstance = readLocal(id);
        }
        return sInstance;
    }

    /**
     * A missing or empty stored value, or any parse exception, falls through to a default instance
     * stamped with the given id.
     */
    private static ContractTradeSettings readLocal(int id) {
        ContractTradeSettings settings = null;
        try {
            String value = PreferenceCache.get("selnenor_trade_settings")
                    .getString("contract_settings_".concat(String.valueOf(id)), null);
            if (!TextUtils.isEmpty(value)) {
                settings = JsonUtil.fromJson(value, ContractTradeSettings.class);
            }
        } catch (Exception e) {
            // fall back to the defaults below
        }
        if (settings == null) {
            settings = new ContractTradeSettings();
            settings.userId = id;
        }
        return settings;
    }

    /**
     * Only BIZ_TYPE_CONFIRMATION is applied; other biz types leave the fields unchanged. A value
     * of 1 means true and any other value means false. For example, {9:1, 10:0} turns on
     * order-placing confirmation, turns off cancel-all confirmation, and leaves the other three
     * fields as they were.
     */
    private void updateSettings(int bizType, Map<Integer, Integer> map) {
        switch (bizType) {
            case BIZ_TYPE_CONFIRMATION:
                if (map.get(ATTR_PLACING_ORDERS) != null) {
                    confirmPlaceOrder = map.get(ATTR_PLACING_ORDERS) == 1;
                }
                if (map.get(ATTR_CANCELLING_ALL_ORDERS) != null) {
                    confirmCancelAllOrder = map.get(ATTR_CANCELLING_ALL_ORDERS) == 1;
                }
                if (map.get(ATTR_ADJUSTING_LEVERAGE) != null) {
                    confirmAdjustLeverage = map.get(ATTR_ADJUSTING_LEVERAGE) == 1;
                }
                if (map.get(ATTR_CREATE_BOT_CONFIRM) != null) {
                    createStrategyConfirm = map.get(ATTR_CREATE_BOT_CONFIRM) == 1;
                }
                if (map.get(ATTR_REVERSE_POSITION) != null) {
                    confirmReversePosition = map.get(ATTR_REVERSE_POSITION) == 1;
                }
                break;
        }
    }

    private Logger2 log() {
        return SelnenorLog.forTag(TAG);
    }

    /**
     * Refreshes only the confirmation group, with no callback and no saveLocal, so the result
     * lives in memory until someone saves.
     */
    public void requestAllSettings() {
        requestGetSettings(BIZ_TYPE_CONFIRMATION, null);
    }

    public void requestGetSettings(int bizType, ResultCallback resultCallback) {
        Map<String, String> param = new HashMap<>();
        param.put("bizType", String.valueOf(bizType));
        String url = ApiUrls.getRealUrl("selnenor-user/biz-preference/getSetting");

        // The response is parsed as a JSON array of {attributes, numValue} objects. For example,
        // [{"attributes":9,"numValue":1}] becomes {9:1}. A later duplicate attribute overwrites an
        // earlier one. A malformed element stops parsing, but the entries read before it are still
        // returned.
        HttpUtils.get(url, param, new CommonResponseCallback<Map<Integer, Integer>>() {

            @Override
            public Map<Integer, Integer> parseResponse(String response) {
                Map<Integer, Integer> map = new HashMap<>();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        map.put(obj.getInt("attributes"), obj.getInt("numValue"));
                    }
                    return map;
                } catch (Exception e) {
                    // keep the entries parsed so far
                }
                return map;
            }

            @Override
            public void onSuccess(Map<Integer, Integer> data, int id) {
                updateSettings(bizType, data);

                if (resultCallback != null) {
                    // The callback receives this settings instance after it is updated, not the
                    // raw map.
                    resultCallback.onSuccess(ContractTradeSettings.this);
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                if (resultCallback != null) {
                    resultCallback.onError(exception);
                }
            }
        });
    }

    /**
     * Sends bizType, attribute and value as query parameters with an empty JSON body. The local
     * fields are not changed here, so the caller must set the field and call saveLocal itself.
     */
    public void requestUpdateSettings(final int bizType, int attr, int value, final ResultCallback resultCallback) {

        Map<String, String> param = new HashMap<>();
        param.put("bizType", String.valueOf(bizType));
        param.put("attributes", String.valueOf(attr));
        param.put("numValue", String.valueOf(value));

        String url = ApiUrls.getRealUrl("selnenor-user/biz-preference/modifyAttributes");

        HttpUtils.postJsonWithQuery(url, new HashMap<>(), param, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onSuccess(String response, int id) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(ContractTradeSettings.this);
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                if (resultCallback != null) {
                    resultCallback.onError(exception);
                }
            }
        });

    }

    /**
     * Uses the same "contract_settings_" + userId key that readLocal reads, so a saved copy is
     * found again for the same user.
     */
    public void saveLocal() {
        PreferenceCache.get("selnenor_trade_settings").saveString("contract_settings_".concat(String.valueOf(
                userId)), JsonUtil.toJson(this));
    }

    /**
     * Unlike the other requests, the callback here receives the raw response string instead of
     * this instance.
     */
    public void updateTpslMode(String symbol, String tpslMode, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>(2);
        param.put("symbol", symbol);
        param.put("mode", tpslMode);
        String url = ApiUrls.getRealUrl("contract-biz/cfg/update-tpsl-mode");
        HttpUtils.postJson(url, param, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onSuccess(String data, int id) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }
}
