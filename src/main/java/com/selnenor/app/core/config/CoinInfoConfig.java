/*
 * Keeps two in-memory lookups from currency code to full name and to launch date, both filled by
 * parsing a JSON coin-info document. init parses the last cached download, or a bundled asset when
 * nothing is cached, and starts no network call. checkUpdate asks a version endpoint for a
 * checksum and, when it differs from the stored one, fetchCoinInfo downloads the list, caches the
 * raw text, reparses it and records the checksum and time. Two boolean flags stop a second version
 * check or list download from starting while one is in flight.
 */
package com.selnenor.app.core.config;

import android.text.TextUtils;

import app.url.ApiUrls;
import app.util.JsonUtil;
import app.util.PreferencesHelper;
import app.util.AssetReader;
import app.setting.LanguageUtils;
import app.net.callback.CommonResponseCallback;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.bean.CoinInfoEntity;
import com.selnenor.app.common.exception.SelnenorException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class CoinInfoConfig {
    /**
     * Tag passed to SelnenorLog.forTag by getLogger.
     */
    public static final String TAG = "c";
    /**
     * Created lazily by getInstance.
     */
    public static CoinInfoConfig instance;
    /**
     * True from the start of a version request until its onError or onSuccess runs; while true, a
     * non-first checkUpdate call does nothing.
     */
    public boolean checkingUpdate = false;
    /**
     * True while a list download is in flight, so repeated fetchCoinInfo calls during that time
     * are dropped rather than queued.
     */
    public boolean fetchingCoinList;
    /**
     * Concurrent maps because lookups may run while parseCoinInfo swaps contents in from a network
     * callback.
     */
    public final ConcurrentHashMap<String, String> currencyFullNameMap = new ConcurrentHashMap();
    public final ConcurrentHashMap<String, String> launchDateMap = new ConcurrentHashMap();

    /**
     * Double-checked locking: only the first caller that finds instance null enters the lock and
     * constructs it.
     */
    public static CoinInfoConfig getInstance() {
        if (instance == null) {
            synchronized (CoinInfoConfig.class) {
                if (instance == null) {
                    instance = new CoinInfoConfig();
                }
            }
        }
        return instance;
    }

    public final Logger2 getLogger() {
        return SelnenorLog.forTag(TAG);
    }

    /**
     * Builds fresh maps before touching the live ones, so empty content or a null parse result
     * leaves the old data intact. When a currency appears twice, the later row wins. Example: rows
     * BTC/Bitcoin/date and ETH/Ethereum/no date give two names but only BTC in launchDateMap.
     */
    public final void parseCoinInfo(String content) {
        if (!TextUtils.isEmpty(content)) {
            CoinInfoEntity entity = JsonUtil.fromJson(content, CoinInfoEntity.class);
            if (entity != null) {
                Map<String, String> currencyFullNames = new HashMap<>();
                Map<String, String> launchingDatas = new HashMap<>();

                Iterator<CoinInfoEntity.CoinInfo> iterator = entity.rows.iterator();
                while (iterator.hasNext()) {
                    CoinInfoEntity.CoinInfo info = iterator.next();
                    currencyFullNames.put(info.currency, info.fullName);
                    if (info.launchingDate != null) {
                        launchingDatas.put(info.currency, info.launchingDate);
                    }
                }
                // Clear then putAll, so a reader can briefly see the name map empty between the
                // two calls.
                this.currencyFullNameMap.clear();
                this.currencyFullNameMap.putAll(currencyFullNames);

                // Rows with no launch date are left out of this map; the catch keeps the name
                // update and may leave this map partly filled.
                try {
                    this.launchDateMap.clear();
                    if (!launchingDatas.isEmpty()) {
                        this.launchDateMap.putAll(launchingDatas);
                    }
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * With no stored checksum it downloads at once, bypassing the interval and checkingUpdate. The
     * placeholder "initmd5value" is then saved as the checksum, so the next check compares it with
     * the server value and downloads again.
     */
    public void checkUpdate(boolean forceUpdate) {
        String md5 = PreferencesHelper.getString("coin_info_md5", "");
        if (TextUtils.isEmpty(md5)) {
            fetchCoinInfo("initmd5value");
        } else if (!this.checkingUpdate) {
            if (!forceUpdate) {
                long lastUpdate = PreferencesHelper.getLong("coin_info_config_update_time", 0);
                // lastUpdate defaults to 0 when never saved, which always exceeds the interval;
                // forceUpdate skips this test entirely.
                if (System.currentTimeMillis() - lastUpdate < ConfigManager.CONFIG_UPDATE_INTERVAL) {
                    return;
                }
            }

            // Set before the request goes out so calls made while it is pending stop at the
            // checkingUpdate test.
            this.checkingUpdate = true;
            Map<String, String> params = new HashMap<>(1);
            params.put("lang", LanguageUtils.getAppLanguage());

            HttpUtils.get(ApiUrls.getRealUrl("selnenor-common-service/public/data/coin/info/version", false), params, new CommonResponseCallback<String>() {
                public void onError(SelnenorException error) {
                    getLogger().debug(error.errorMsg);
                    checkingUpdate = false;
                }

                public void onSuccess(String content, int statusCode) {
                    checkingUpdate = false;
                }

                // The checksum comparison and any download start inside response parsing;
                // unparsable JSON is swallowed, so no download follows, and the raw response is
                // returned unchanged.
                public String parseResponse(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String md5 = json.optString("md5Checksum", "");
                        String localMd5 = PreferencesHelper.getString("coin_info_md5", "");
                        // An empty or missing remote checksum never triggers a download.
                        if (!TextUtils.isEmpty(md5) && !md5.equals(localMd5)) {
                            fetchCoinInfo(md5);
                        }
                    } catch (Exception exception) {

                    }
                    return response;
                }
            });
        }
    }

    /**
     * The md5 argument is stored only after the downloaded list has been parsed, pairing the saved
     * checksum with the cached content.
     */
    public final void fetchCoinInfo(String md5) {
        if (!this.fetchingCoinList) {
            this.fetchingCoinList = true;

            Map<String, String> params = new HashMap(2);
            params.put("lang", LanguageUtils.getAppLanguage());
            // The timestamp makes the query differ on every request, so an intermediate HTTP cache
            // cannot answer with an earlier copy.
            params.put("_t", String.valueOf(System.currentTimeMillis()));
            HttpUtils.get(ApiUrls.getRealUrl("selnenor-common-service/public/data/coin/info/list", false), params, new CommonResponseCallback<String>() {
                public void onError(SelnenorException error) {
                    fetchingCoinList = false;
                }

                public void onSuccess(String content, int statusCode) {
                    fetchingCoinList = false;
                }

                // The raw text is cached and the time and checksum recorded even if parseCoinInfo
                // ignored it as empty or unparsable, since parseCoinInfo reports no result. The
                // returned "OK" is not used by onSuccess.
                public String parseResponse(String response) {
                    PreferenceCache.get("selnenor_coin_info_config").saveString("coin_info_config", response);
                    parseCoinInfo(response);
                    PreferencesHelper.saveLong("coin_info_config_update_time", System.currentTimeMillis());
                    PreferencesHelper.saveString("coin_info_md5", md5);
                    return "OK";
                }
            });
        }
    }

    /**
     * Returns "" rather than null for an empty or unknown currency.
     */
    public String getCoinFullName(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return "";
        } else {
            return !this.currencyFullNameMap.containsKey(currency) ? "" : this.currencyFullNameMap.get(currency);
        }
    }

    public String getCoinLaunchDate(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return "";
        } else {
            return !this.launchDateMap.containsKey(currency) ? "" : this.launchDateMap.get(currency);
        }
    }

    /**
     * Reads the same preference file and key that fetchCoinInfo writes, so a successful download
     * is reused on the next start.
     */
    public void init() {
        String content = PreferenceCache.get("selnenor_coin_info_config").getString("coin_info_config", "");
        if (TextUtils.isEmpty(content)) {
            content = AssetReader.getAssetFileString("coin_info_config.json");
        }

        if (!TextUtils.isEmpty(content)) {
            this.parseCoinInfo(content);
        }
    }
}
