/*
 * Reads boolean feature switches from a JSON object, fetched from the biz-gray endpoint.
 * requestGrayConfig saves the raw response in preferences, under a key ending in the current
 * user's id, and in cachedConfig. getValue answers lookups, and readGrayFlag reads the in-memory
 * string first, then the saved per-user copy. Each key's first answer is kept in grayCache, so a
 * key read before a request completes keeps that earlier result.
 */
package app.config;

import android.text.TextUtils;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.sp.PreferenceCache;
import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TradeGrayConfig {

    /**
     * Raw JSON of the latest successful response; while null or empty, readGrayFlag reads
     * preferences instead.
     */
    public static String cachedConfig;
    public static final String KEY_FIAT_BALANCE = "evneLorWithdraw";
    public static final String KEY_CREDIT_CARD = "creditCardsBuyCrypto";
    public static final String KEY_BUYCRYPTO_CREDIT_PCI = "creditCardsPCIBuyCrypto";

    public static void setCachedConfig(String value) {
        TradeGrayConfig.cachedConfig = value;
    }

    /**
     * Set once when the class loads, so isDebug never sees later changes in SelnenorLog's debug
     * state.
     */
    public static final boolean debugMode = SelnenorLog.isDebug();

    public static boolean isDebug() {
        return debugMode;
    }

    public static Logger2 getTradeLogger() {
        return SelnenorLog.forTag("TradeGrayConfig");
    }

    public static Logger2 getLogger() {
        return getTradeLogger();
    }

    /**
     * Holds one Boolean per key read; nothing here removes entries.
     */
    public static Map grayCache = new HashMap();

    /**
     * A null or empty key gives false and is not stored; e.g. a first call for KEY_CREDIT_CARD
     * parses the config and stores the result, and later calls return that stored value.
     */
    public static boolean getValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        boolean value;
        if (grayCache.get(key) != null) {
            value = (Boolean) grayCache.get(key);
        } else {
            value = readGrayFlag(key);
            grayCache.put(key, value);
        }
        return value;
    }

    // Falls back to the per-user config stored in preferences when nothing is held in memory.
    public static boolean readGrayFlag(String keyName) {
        String config = cachedConfig;
        if (TextUtils.isEmpty(config)) {
            config = PreferenceCache.get("selnenor_app_settings").getString("selnenor_uni_trade_gray_config_" + UserManager.getInstance().getUserInfo().userId, "");
        }
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(config);
            // optBoolean gives false when the key is absent or its value is not boolean-like.
            return jsonObject.optBoolean(keyName);
        } catch (Exception e) {
            return false;
        }
    }

    public static void requestGrayConfig() {
        if (isDebug()) {
            getTradeLogger().debug("requestGrayConfig");
        }
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/biz-gray"), new CommonResponseCallback<String>() {

            @Override
            public void onSuccess(String response, int httpCode) {
                // An empty body leaves both stores as they were.
                if (!TextUtils.isEmpty(response)) {
                    // Written before cachedConfig, so the flags are still there after a restart
                    // for the same user id.
                    PreferenceCache.get("selnenor_app_settings").saveString("selnenor_uni_trade_gray_config_" + UserManager.getInstance().getUserInfo().userId, response);

                    setCachedConfig(response);
                }
            }

            @Override
            public String parseResponse(String body) {
                if (isDebug()) {
                    getLogger().debug("requestGrayConfig parseResponse: %s", body);
                }
                return body;
            }

            @Override
            public void onError(SelnenorException e) {
                if (isDebug()) {
                    getLogger().logThrowableWithMessage(e, "requestGrayConfig error: %s", e.errorMsg);
                }
            }
        });
    }


}
