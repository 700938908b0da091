/*
 * Reads boolean feature flags from a JSON object fetched from the account service. The JSON is
 * kept in memory and also saved in preferences under a key that ends in the current user id.
 * getValue answers from a per-key cache first, then falls back to readGrayFlag, which parses the
 * in-memory JSON or else the saved copy. requestGrayConfig refreshes the JSON and clears the
 * cache, so later getValue calls re-derive each flag from the new data.
 */
package app.config;

import android.text.TextUtils;

import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 业务灰度专用配置
 */
public class AccountGrayConfig {

    private static final boolean debug = SelnenorLog.isDebug();
    /**
     * Holds the JSON from the last non-empty response in this process and stays null before that,
     * which makes readers fall back to the saved copy.
     */
    private static String grayConfigJson;

    /**
     * These flag names are looked up as top-level keys of the config JSON.
     */
    public static final String KEY_BUYCRYPTO_CREDIT_PCI = "creditCardsPCIBuyCrypto";
    public static final String KEY_LENDING_ACCOUNT = "lendingAccount";
    public static final String KEY_WITHDRAW_INTERNAL = "internalTransfer";
    public static final String KEY_MA_ACCOUNT = "maAccount";

    /**
     * The flag comes from optBoolean when the key exists. For example, with {"maAccount":true},
     * the key maAccount gives true and lendingAccount gives defaultFlag. A present key whose value
     * is not a boolean yields false, not the default.
     */
    public static boolean readGrayFlag(String key, boolean defaultFlag) {
        String configJson = grayConfigJson;
        if (TextUtils.isEmpty(grayConfigJson)) {
            // The preference key embeds the current user id, so each account reads only its own
            // saved JSON, and an empty string means nothing is saved.
            configJson = PreferenceCache.get("selnenor_app_settings")
                    .getString("selnenor_account_gray_config_" + UserManager.getInstance().getUserInfo().userId, "");
        }

        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject jsonObject = new JSONObject(configJson);
                if (jsonObject.has(key)) {
                    return jsonObject.optBoolean(key);
                }

            } catch (Exception e) {

            }
        }

        // This point is reached for a missing key, for empty JSON, and for JSON that fails to
        // parse, because the catch above swallows the error.
        return defaultFlag;
    }

    /**
     * 获取可供写日志的实例
     */
    private static Logger2 getGrayLogger() {
        return SelnenorLog.t("AccountGrayConfig");
    }

    /**
     * 缓存读取请求的状态
     */
    private static Map grayConfigMap = new HashMap();

    /**
     * 获取灰度开关配置
     *
     * @param key          灰度开关key
     * @param defaultValue 默认开关状态 (true/false)
     * @return 账户返回的灰度开关(true/false)
     */
    public static boolean getValue(String key, boolean defaultValue) {
        // An empty or null key returns the default without touching the cache.
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        // The cache stores whatever the first lookup returned, including a default. For example,
        // getValue(k, true) on a missing key caches true, and a later getValue(k, false) still
        // returns true until the cache is cleared.
        Object o = grayConfigMap.get(key);
        if (o != null) {
            return (Boolean) o;
        }

        // A computed result is cached even when it is only the default, so later calls skip
        // parsing the JSON.
        boolean isOn = readGrayFlag(key, defaultValue);
        grayConfigMap.put(key, isOn);
        return isOn;
    }

    /**
     * 请求账户接口的灰度配置入口
     */
    public static void requestGrayConfig() {
        if (debug) {
            getGrayLogger().d("requestGrayConfig");
        }

        // The cache is cleared when the request starts and again when new values arrive, so reads
        // in between use the previous JSON only until the request returns.
        grayConfigMap.clear();
        // parseResponse passes the raw body through unchanged, so onSuccess receives the JSON
        // string itself.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-account/biz-gray"), new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String data) {
                if (debug) {
                    getGrayLogger().d("requestGrayConfig parseResponse: %s", data);
                }

                return data;
            }

            @Override
            public void onSuccess(String data, int id) {
                // An empty body is ignored, which keeps both the previous JSON and whatever the
                // cache has gathered since.
                if (!TextUtils.isEmpty(data)) {
                    // The response is saved under the key for the user logged in when it arrives.
                    PreferenceCache.get("selnenor_app_settings")
                            .saveString("selnenor_account_gray_config_" + UserManager.getInstance().getUserInfo().userId, data);
                    grayConfigJson = data;
                    // The cache is cleared after the new JSON is in place, so no cached flag can
                    // predate it.
                    grayConfigMap.clear();
                }
            }

            @Override
            public void onError(SelnenorException err) {
                // Failures are only logged, and only in debug builds. The earlier clear stays in
                // effect, so flags are re-read from the previous JSON or the saved copy.
                if (debug) {
                    getGrayLogger().e(err, "requestGrayConfig error: %s", err.errorMsg);
                }
            }
        });
    }
}
