/*
 * Keeps per-symbol slippage for the logged-in user as a map of symbol to fraction string. The map
 * is backed by a JSON string in local preferences and by a server-side customize config keyed
 * "slippageSetting". getInstance gives one manager per user id, and its constructor loads the
 * cached JSON. requestSlipSettings replaces the map from the server and caches it, and
 * updateSlipSettings sends a changed value with the next version. A missing or unparseable value
 * falls back to 0.03, shown as 3%.
 */
package com.selnenor.app.ui.trade.contract.setting;

import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.trade.contract.setting.bean.CustomSettingBean;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description: 滑点设置
 */
public class SlipSettingManager {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile SlipSettingManager instance;
    public transient int userId;
    public Map slipSettings = new HashMap<String, String>();
    /**
     * Server config version; it stays -1 until requestSlipSettings finds a matching entry.
     */
    public long version = -1;

    public static SlipSettingManager getInstance() {
        int userId = UserManager.getInstance().getUserInfo().userId;
        // A new manager is built when the logged-in user id differs from the one the current
        // instance was made for. The second check inside the lock stops two threads from both
        // replacing it.
        if (instance == null || instance.userId != userId) {
            synchronized (SlipSettingManager.class) {
                if (instance == null || instance.userId != userId) {
                    instance = new SlipSettingManager();
                }
            }
        }
        return instance;
    }

    public SlipSettingManager() {
        userId = UserManager.getInstance().getUserInfo().userId;
        slipSettings.clear();
        version = -1;
        // A non-positive id leaves the map empty, so every symbol gets the default.
        if (userId <= 0) return;
        // The cache key includes the user id, e.g. custom_settings_slippageSetting_42 for user 42.
        String customSettings = PreferenceCache.get("selnenor_trade_settings").getString("custom_settings_slippageSetting_" + userId, "");
        loadSettings(customSettings, false);
    }

    /**
     * Expects a JSON array of objects whose keys are symbols and whose values are fractions:
     * [{"BTCUSDT":"0.05"},{"ETHUSDT":"0.01"}] gives two entries. An empty string leaves the
     * current map untouched. A parse error is logged and ends the loop, keeping the entries read
     * so far. With needSave true, the raw string is written to this user's cache entry.
     */
    public final void loadSettings(String customSettings, boolean needSave) {
        if (!TextUtils.isEmpty(customSettings)) {
            slipSettings.clear();
            try {
                JSONArray jsonArray = new JSONArray(customSettings);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    JSONObject jsonItem = object;
                    Iterator<String> keys = jsonItem.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = jsonItem.getString(key);
                        slipSettings.put(key, value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (needSave)
                PreferenceCache.get("selnenor_trade_settings").saveString("custom_settings_slippageSetting_" + userId, customSettings);
        }
    }

    /**
     * Converts the stored fraction to a percent: "0.05" gives 5.0, the default "0.03" gives 3.0,
     * and a value that does not parse gives 3.
     */
    public float getSlipPercent(String symbol) {
        try {
            return Float.parseFloat(getSlipSetting(symbol)) * 100;
        } catch (Exception e) {
            return 3;
        }
    }

    /**
     * Returns the default "0.03" when the symbol has no entry.
     */
    public String getSlipSetting(String symbol) {
        if (!slipSettings.containsKey(symbol)) {
            return "0.03";
        }
        return (String) slipSettings.get(symbol);
    }

    /**
     * Each item with bizKey slippageSetting and this userId sets version, then replaces and caches
     * the map. The callback gets TRUE after any successful response, even if no item matched.
     */
    public void requestSlipSettings(ResultCallback<Boolean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("bizKey", "slippageSetting");
        HttpUtils.get(ApiUrls.getRealUrl("contract-biz/cfg/customize/query"), params, new CommonResponseCallback<List<CustomSettingBean>>() {
            @Override
            public void onSuccess(List<CustomSettingBean> result, int statusCode) {
                for (CustomSettingBean item : result) {
                    if ("slippageSetting".equals(item.getBizKey()) && item.getUserId() == userId) {
                        version = item.getVersion();
                        loadSettings(item.getBizValue(), true);
                    }
                }
                if (callback != null)
                    callback.onSuccess(Boolean.TRUE);
            }

            @Override
            public List<CustomSettingBean> parseResponse(String responseStr) {
                return (List<CustomSettingBean>) JsonUtil.fromJson(responseStr, new TypeToken<List<CustomSettingBean>>() {
                }.getType());
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null)
                    callback.onError(e);
            }
        });
    }

    public void updateSlipSettings(String symbol, String percent, ResultCallback<Boolean> callback) {
        // An unchanged value succeeds at once without a request.
        if (slipSettings.containsKey(symbol) && StringUtil.equals((String) slipSettings.get(symbol), percent)) {
            if (callback != null) callback.onSuccess(Boolean.TRUE);
            return;
        }
        String newCustomSettings;
        try {
            // The new value goes into the map before the request is sent. The whole map is then
            // serialised as one single-key object per symbol, the same shape loadSettings reads.
            slipSettings.put(symbol, percent);
            JSONArray jsonArray = new JSONArray();
            for (Object item : slipSettings.entrySet()) {
                Map.Entry itemEntry = (Map.Entry) item;
                JSONObject itemJson = new JSONObject();
                itemJson.put((String) itemEntry.getKey(), itemEntry.getValue());
                jsonArray.put(itemJson);
            }
            if (jsonArray.length() <= 0) return;
            newCustomSettings = jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (TextUtils.isEmpty(newCustomSettings)) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("bizVal", newCustomSettings);
        params.put("bizKey", "slippageSetting");
        // Pre-increments, so the stored version becomes the one sent: after a query returned 7 the
        // request carries 8, and with no prior query it carries 0.
        params.put("version", ++version);
        HttpUtils.postJson(ApiUrls.getRealUrl("contract-biz/cfg/customize/update"), params, new CommonResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result, int statusCode) {
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public Boolean parseResponse(String resultString) {
                // Boolean.parseBoolean gives true only for "true" in any letter case; any other
                // body yields false.
                return Boolean.parseBoolean(resultString);
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null)
                    callback.onError(e);
            }
        });
    }
}
