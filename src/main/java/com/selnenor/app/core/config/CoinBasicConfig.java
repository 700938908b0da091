/*
 * Keeps per-currency coin configuration in memory, loaded at startup and refreshed from the server
 * by checksum. init fills the map from the cached list response, or from a bundled asset if there
 * is none. checkUpdate downloads the whole list when no checksum is stored; otherwise it asks the
 * version endpoint and downloads only when the remote checksum differs. Each download is cached
 * raw, parsed into currencyBasicConfigMap, and stamped with the time and checksum, and
 * getCurrencyConfigList reads that map. Two flags skip a new version check or list download while
 * one is still pending.
 */
package com.selnenor.app.core.config;

import android.text.TextUtils;

import app.util.AssetReader;
import app.util.JsonUtil;
import app.util.PreferencesHelper;
import app.util.BuildInfo;
import app.context.WebDebugHelper;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.trade.item.CoinBasicConfigData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CoinBasicConfig {
    public static final String TAG = "b";
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile CoinBasicConfig instance;
    /**
     * Set when a version request starts and cleared in either of its callbacks.
     */
    public boolean isCheckingVersion = false;
    public boolean isFetchingList;
    /**
     * Maps a currency code to its config rows, kept in list order.
     */
    public final HashMap<String, List<CoinBasicConfigData.ConfigItem>> currencyBasicConfigMap = new HashMap<>();

    public static CoinBasicConfig getInstance() {
        if(instance == null) {
            synchronized (CoinBasicConfig.class) {
                if(instance == null) {
                    instance = new CoinBasicConfig();
                }
            }
        }

        return instance;
    }

    public void checkUpdate() {
        // With no stored checksum the list is fetched at once, and the placeholder passed here is
        // stored as the checksum once that download has been parsed.
        String md5 = PreferencesHelper.getString("coin_basic_md5", "");
        if(TextUtils.isEmpty(md5)) {
            fetchBasicList("initmd5value");
            return;
        }

        if(!isCheckingVersion) {
            long last = PreferencesHelper.getLong("coin_basic_config_update_time", 0);
            long currentTimeMillis = System.currentTimeMillis();
            long duration = currentTimeMillis - last;
            // In release builds with web debugging closed, the check is skipped until
            // CONFIG_UPDATE_INTERVAL has passed since the last list download. The timestamp is
            // written only in fetchBasicList, so an unchanged checksum does not reset it.
            if (duration < ConfigManager.CONFIG_UPDATE_INTERVAL && BuildInfo.isBuildRelease() && !WebDebugHelper.isOpen()) {
                return;
            }

            isCheckingVersion = true;
            HttpUtils.get(ApiUrls.getRealUrl("selnenor-common-service/public/data/coin/basic/version", false), new CommonResponseCallback<String>() {
                @Override
                public String parseResponse(String response) {
                    // A non-empty remote checksum that differs from the stored one starts the list
                    // download and is handed over to be saved after that list is parsed. Parse
                    // errors are ignored and change nothing.
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String remoteMD5 = jsonObject.optString("md5Checksum", "");
                        String currentMd5 = PreferencesHelper.getString("coin_basic_md5", "");
                        if(!TextUtils.isEmpty(remoteMD5) && !remoteMD5.equals(currentMd5)) {
                            fetchBasicList(remoteMD5);
                        }
                    } catch (Exception e) {

                    }

                    return response;
                }

                @Override
                public void onSuccess(String response, int id) {
                    // Both callbacks clear the flag, so the next checkUpdate can send again.
                    isCheckingVersion = false;
                }

                @Override
                public void onError(SelnenorException exception) {
                    getLogger().d(exception.errorMsg);
                    isCheckingVersion = false;
                }
            });
        }
    }

    private Logger2 getLogger() {
        return SelnenorLog.t(TAG);
    }

    private void parseCurrencyConfig(String listJson) {
        if (!TextUtils.isEmpty(listJson)) {
            // A null parse result leaves the current map untouched.
            CoinBasicConfigData coinBasicConfigData = JsonUtil.fromJson(listJson, CoinBasicConfigData.class);
            if (coinBasicConfigData != null) {
                // Rows are grouped into a new map first and copied into the live one only after
                // the loop, so an exception while grouping leaves the previous entries in place.
                HashMap<String, List<CoinBasicConfigData.ConfigItem>> tempMap = new HashMap<>();

                for (CoinBasicConfigData.ConfigItem config : coinBasicConfigData.rows) {
                    List<CoinBasicConfigData.ConfigItem> configs = tempMap.get(config.currency);
                    if (configs == null) {
                        configs = new ArrayList<>();
                        tempMap.put(config.currency, configs);
                    }
                    configs.add(config);
                }

                currencyBasicConfigMap.clear();
                currencyBasicConfigMap.putAll(tempMap);
            }
        }
    }

    private void fetchBasicList(String md5) {
        // Returns at once while a download is pending; the flag is cleared in either callback.
        if(isFetchingList) {
            return;
        }
        isFetchingList = true;

        HashMap<String, String> params = new HashMap<>();
        // Sending the current time as _t makes each request URL distinct.
        params.put("_t", String.valueOf(System.currentTimeMillis()));

        HttpUtils.get(ApiUrls.getRealUrl("selnenor-common-service/public/data/coin/basic/list", false), params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                // The raw body is cached first so init can rebuild the map on the next launch; the
                // timestamp and checksum are saved only after parsing.
                PreferenceCache.get("selnenor_currency_config").saveString("currency_config", response);
                parseCurrencyConfig(response);

                long currentTimeMillis = System.currentTimeMillis();
                PreferencesHelper.saveLong("coin_basic_config_update_time", currentTimeMillis);
                PreferencesHelper.saveString("coin_basic_md5", md5);
                return "OK";
            }

            @Override
            public void onSuccess(String response, int id) {
                isFetchingList = false;
            }

            @Override
            public void onError(SelnenorException exception) {
                isFetchingList = false;
            }
        });
    }

    public List<CoinBasicConfigData.ConfigItem> getCurrencyConfigList(String currency) {
        if(TextUtils.isEmpty(currency)) {
            // An empty or unknown currency gives the shared immutable empty list rather than null.
            return Collections.EMPTY_LIST;
        }

        return currencyBasicConfigMap.getOrDefault(currency, Collections.EMPTY_LIST);
    }

    public void init() {
        // Uses the cached server response first and the bundled coin_basic_config.json as
        // fallback; with neither, the map stays empty.
        String listJson = PreferenceCache.get("selnenor_currency_config").getString("currency_config", "");

        if (TextUtils.isEmpty(listJson)) {
            String assetsBasicConfig = AssetReader.getAssetFileString("coin_basic_config.json");
            listJson = assetsBasicConfig;
        }

        if (!TextUtils.isEmpty(listJson)) {
            parseCurrencyConfig(listJson);
        }
    }
}
