/*
 * Keeps app settings fed from Firebase Remote Config. The constructor sets a ten-minute minimum
 * fetch interval, starts a Timer that calls refreshConfig at once and then every 30 minutes, and
 * applies the values already active on a background task. After each successful fetch,
 * onConfigFetched re-runs RouterHelper.initConfig and applyAllConfigs. applyAllConfigs parses the
 * JSON strings stored under a few keys into plain fields, which the getters read.
 * getConfigBooleanValue and getConfigIntValue instead read single values lazily and memoize them
 * in configCache.
 */
package com.selnenor.app.third.firebase;

import android.text.TextUtils;

import app.util.TaskExecutor;

import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.message.router.RouterHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigManager {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    public static volatile RemoteConfigManager instance;
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Static, so getPositionIntervalTime and getPubZeroPosition work without the instance. The
     * value is in seconds.
     */
    public static long positionInterval = 30;
    public static boolean pubZeroPosition = true;
    public long transferDialogInterval = 14;
    public boolean fileLogEnabled = true;
    public boolean viewLogEnabled = true;
    public boolean clickLogEnabled = true;
    public boolean useAdjust = true;
    /**
     * These ratio defaults are also what the getters restore when a stored value is zero or less.
     */
    public double profitUnpnlRatio = 0.99;
    public double lossUnpnlRatio = 1.01;
    public double utaReverseRatio = 0.10;
    public boolean positiveRpiOpen = false;

    // 安全检测相关
    public boolean securityCheckEnable = false;
    public boolean showSecurityWarningDialog = false;

    // 下载页面链接
    public String downloadH5Url = "https://selnenor.com/download";
    public String downloadApkUrl = "https://static.selnenor.com/android/selnenor.apk";

    // 年龄验证相关
    public boolean checkAgeSignal = true;
    public boolean showAgeWarningDialog = true;

    /**
     * Keyed by configKey + "_" + valueKey, for example feature_config_kline_animation. Nothing
     * here removes entries, so the first value read for a key is returned from then on, even after
     * later fetches.
     */
    public Map configCache = new HashMap();


    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    public RemoteConfigManager() {
        // FirebaseRemoteConfig.getInstance() needs the default FirebaseApp to be initialized
        // before this constructor runs.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10 * 60)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        // A delay of 0 starts a fetch right away, then again every 30 minutes on the Timer's own
        // thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                refreshConfig();
            }
        }, 0, TimeUnit.MINUTES.toMillis(30));

        // Applies the values already active without waiting for the first fetch.
        initConfig();
    }

    // 通用获取方法：获取JSON配置
    public final JSONObject loadJsonConfig(String key) {
        // Returns null for an empty key, a missing or empty value, or a string that is not a JSON
        // object, so callers keep their defaults.
        if (TextUtils.isEmpty(key)) return null;

        try {
            String jsonString = remoteConfig.getString(key);
            if (TextUtils.isEmpty(jsonString)) return null;
            return new JSONObject(jsonString);
        } catch (Exception e) {
            return null;
        }
    }
    // 通用获取方法：Boolean值配置
    public boolean getConfigBooleanValue(String configKey, String valueKey, boolean defaultValue) {
        String cacheKey = configKey + "_" + valueKey;
        Object cachedValue = configCache.get(cacheKey);
        // Only a cached Boolean short-circuits. A value of another type under the same key is
        // overwritten below.
        if (cachedValue != null && cachedValue instanceof Boolean) {
            return (Boolean) cachedValue;
        }

        JSONObject config = loadJsonConfig(configKey);
        if (config != null) {
            // The result is cached even when it is just the default, so a missing key stays at the
            // default on later calls.
            defaultValue = config.optBoolean(valueKey, defaultValue);
        }

        configCache.put(cacheKey, defaultValue);
        return defaultValue;
    }

    // 通用获取方法：Int值配置
    public int getConfigIntValue(String configKey, String valueKey, int defaultValue) {
        String cacheKey = configKey + "_" + valueKey;
        Object cachedValue = configCache.get(cacheKey);
        if (cachedValue instanceof Integer) {
            return (Integer) cachedValue;
        }

        JSONObject config = loadJsonConfig(configKey);
        if (config != null) {
            // optInt also converts numeric strings and truncates decimals, so 45.7 gives 45.
            defaultValue = config.optInt(valueKey, defaultValue);
        }

        configCache.put(cacheKey, defaultValue);
        return defaultValue;
    }

    // 应用市场配置
    public final void applyMarketConfig() {
        JSONObject config = loadJsonConfig("market_config");
        if (config != null) {
            // A market_config without these keys resets them to 30 and true. The ratios change
            // only when ras_config is a JSON object.
            positionInterval = config.optLong("position_interval_time", 30);
            pubZeroPosition = config.optBoolean("aops_pub_zero_position", true);

            // 应用盈亏比例配置
            JSONObject rasConfig = config.optJSONObject("ras_config");
            if (rasConfig != null) {
                profitUnpnlRatio = rasConfig.optDouble("profit_unpnl_ratio", 0.99);
                lossUnpnlRatio = rasConfig.optDouble("loss_unpnl_ratio", 1.01);
            }
        }
    }

    // 应用功能配置
    public final void applyFeatureConfig() {
        JSONObject config = loadJsonConfig("feature_config");
        if (config != null) {
            // A missing key resets a field to its fallback. The download URLs are the exception:
            // they fall back to their current values.
            transferDialogInterval = config.optLong("transfer_dialog_interval", 14);
            utaReverseRatio = config.optDouble("uta_reverse_ratio", 0.10);
            positiveRpiOpen = config.optBoolean("rpi_positive_open", false);

            // 应用下载链接配置
            downloadH5Url = config.optString("download_h5_url", downloadH5Url);
            downloadApkUrl = config.optString("download_apk_url", downloadApkUrl);

            checkAgeSignal = config.optBoolean("age_signal_check", true);
            showAgeWarningDialog = config.optBoolean("age_signal_show_warn", false);

        }
    }

    // 应用日志配置
    public final void applyLogConfig() {
        JSONObject config = loadJsonConfig("log_config");
        if (config != null) {
            // A flag is on only when the number is exactly 1. For example, fileLog 0 or 2 turns
            // file logging off, while a missing key keeps it on.
            this.fileLogEnabled = config.optInt("fileLog", 1) == 1;
            this.clickLogEnabled = config.optInt("click_event", 1) == 1;
            this.viewLogEnabled = config.optInt("view_event", 1) == 1;
        }
    }

    // 应用SDK开关配置
    public final void applySdkSwitch() {
        try {
            JSONObject config = loadJsonConfig("sdk_switch");
            if (config != null) {
                this.useAdjust = config.optBoolean("use_adjust", true);
            }
        } catch (Exception e) {
            // 保持默认值
        }
    }

    // 应用安全检测配置
    public final void applySecurityConfig() {
        try {
            JSONObject config = loadJsonConfig("security_config");
            if (config != null) {
                this.securityCheckEnable = config.optBoolean("is_detect_open", false);
                this.showSecurityWarningDialog = config.optBoolean("is_show_warnning", false);
            }
        } catch (Exception e) {
            // 保持默认值
        }
    }

    // 统一应用所有配置
    public final void applyAllConfigs() {
        // Each step reads its own top-level key and writes only its own fields, so the order does
        // not matter.
        applyMarketConfig();
        applyFeatureConfig();
        applyLogConfig();
        applySdkSwitch();
        applySecurityConfig();
    }

    public void initConfig() {
        // Parsing runs on the executor, so callers such as the constructor and the fetch listener
        // do not wait for it.
        TaskExecutor.INSTANCE.executeCalculateTask(() -> {
            applyAllConfigs();
        });
    }

    // 公共访问器方法
    public long getTransferDialogInterval() {
        return transferDialogInterval;
    }

    public double getUtaReverseRatio() {
        // A value of zero or less is replaced by the default and stored back. For example, -0.5
        // becomes 0.10.
        if (utaReverseRatio <= 0) {
            utaReverseRatio = 0.10;
        }
        return utaReverseRatio;
    }

    public boolean isUseFileLog() {
        return fileLogEnabled;
    }

    public double getProfitUnPnlRatio() {
        if (profitUnpnlRatio <= 0) {
            profitUnpnlRatio = 0.99;
        }
        return profitUnpnlRatio;
    }

    public double getLossUnPnlRatio() {
        if (lossUnpnlRatio <= 0) {
            lossUnpnlRatio = 1.01;
        }
        return lossUnpnlRatio;
    }

    public static boolean getPubZeroPosition() {
        return pubZeroPosition;
    }

    public boolean isPositiveRpiOpen(){
        return positiveRpiOpen;
    }

    public boolean isEnableClickLog() {
        return clickLogEnabled;
    }

    public boolean isEnableViewLog() {
        return viewLogEnabled;
    }

    public boolean isUseAdjust() {
        return useAdjust;
    }

    public String getDeepLinkConfigV2() {
        try {
            return remoteConfig.getString("deeplink_config_V2");
        } catch (Exception ex) {
            return null;
        }
    }

    public int getTVLineIntervalSeconds() {
        return getConfigIntValue("feature_config", "kline_tv_loadfile_interval", 30);
    }

    public boolean isReverseSupportProfitAddPos() {
        return true;
    }

    public boolean isBuyCryptoCreditPciEnable() {
        return getConfigBooleanValue("feature_config", "buycrypto_credit_pci_enable", true);
    }

    public boolean isSupportDepositByWallet() {
        return false;
    }

    // 判断用户是否支持杠杆交易
    public boolean isSupportMarginTrading() {
        // Logged-out users get false. When isLogin() is true, getUserInfo() must not be null.
        if (!UserManager.getInstance().isLogin()) {
            return false;
        }
        
        // 根据parentId判断，parentId != 0 则不支持
        return UserManager.getInstance().getUserInfo().parentId == 0;
    }

    public boolean isUserNewGoogleAuth() {
        return getConfigBooleanValue("feature_config", "isUseNewGoogleAuth", true);
    }

    public boolean isWebPreloadOptEnable() {
        return getConfigBooleanValue("feature_config", "web_preload_opt_strategy_android_enable_v1", false);
    }

    public boolean isKLineAnimEnable() {
        return getConfigBooleanValue("feature_config", "kline_animation", true);
    }

    public boolean isKLineFakeCandleAnim() {
        return getConfigBooleanValue("feature_config", "kline_anim_fake_candle", true);
    }

    public static long getPositionIntervalTime() {
        // Converts seconds to milliseconds, so the default 30 gives 30000.
        return positionInterval * 1000;
    }

    /**
     * 获取是否开启安全检测
     */
    public boolean isSecurityCheckEnable() {
        return securityCheckEnable;
    }

    /**
     * 获取是否显示安全警告弹窗
     */
    public boolean isShowSecurityWarningDialog() {
        return showSecurityWarningDialog;
    }

    /**
     * 获取下载H5页面链接
     */
    public String getDownloadH5Url() {
        // An empty configured value falls back to the built-in download page.
        if (TextUtils.isEmpty(downloadH5Url)) {
            return "https://selnenor.com/download";
        }
        return downloadH5Url;
    }

    /**
     * 获取下载APK链接
     */
    public String getDownloadApkUrl() {
        if (TextUtils.isEmpty(downloadApkUrl)) {
            return "https://static.selnenor.com/android/selnenor.apk";
        }
        return downloadApkUrl;
    }

    /**
     * 是否检查年龄信号
     */
    public boolean isCheckAgeSignal() {
        return checkAgeSignal;
    }

    /**
     * 是否显示年龄警告弹窗
     */
    public boolean isShowAgeWarningDialog() {
        return showAgeWarningDialog;
    }

    public final void onConfigFetched(Boolean lastValidConfig) {
        // The Boolean from fetchAndActivate is ignored, so configs are applied again even when
        // nothing new was activated.
        RouterHelper.initConfig();
        initConfig();
    }

    /**
     * Failures and cancellations are ignored. Fields keep their last applied values until the next
     * timer tick.
     */
    public final void onFetchFailed(Exception e) {
    }

    public final void onFetchCanceled() {
    }

    public void refreshConfig() {
        // Listeners added without an executor run on the main thread. onConfigFetched then hands
        // the parsing to initConfig's background task.
        remoteConfig.fetchAndActivate()
                .addOnSuccessListener(this::onConfigFetched)
                .addOnFailureListener(this::onFetchFailed)
                .addOnCanceledListener(this::onFetchCanceled);
    }

}
