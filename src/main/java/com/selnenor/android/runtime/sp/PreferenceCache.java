/*
 * Process-wide registry of preference stores keyed by file name, plus the file names used across
 * the app. get creates a DefaultImpl on the first request for a name and returns the same instance
 * afterwards, and computeIfAbsent on the concurrent map makes that creation atomic per key.
 * clearCache and clearAllCache only drop the cached wrappers, not the stored data, so the next get
 * builds a fresh store that reopens the file lazily.
 */
package com.selnenor.android.runtime.sp;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public abstract class PreferenceCache implements PrefStore {
    /**
     * Raw map from file name to store. Only get adds to it, and always with a DefaultImpl.
     */
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();
    public static final String APP_SETTINGS = "selnenor_app_settings";
    public static final String APP_STATISTICS = "selnenor_app_statistics";
    public static final String CHAIN_COIN_DECIMALS = "selnenor_chain_coin_decimals";
    public static final String COIN_INFO_CONFIG = "selnenor_coin_info_config";
    public static final String C2C = "selnenor_c2c";
    public static final String CURRENCY_CONFIG = "selnenor_currency_config";
    public static final String COPY_TRADER = "selnenor_copy_trader";
    public static final String OPERATION_INFO = "selnenor_operation_info";
    public static final String POSITION_CONFIG = "selnenor_position_config";
    public static final String PRODUCT_CONFIG = "selnenor_product_config";
    public static final String PRODUCT_CONFIG_MOC = "selnenor_product_config_moc";
    public static final String SOCIAL_PULSE_CONFIG = "social_pulse_config";
    public static final String TRADE_SETTING = "selnenor_trade_settings";
    public static final String USD_NOTICE = "selnenor_usd_notice";
    public static final String USER_INFO = "selnenor_user_info";
    public static final String USER_MEMBER = "selnenor_app_member";
    public static final String WALLET_INFO = "selnenor_wallet_info";
    public static final String WEB_TOKEN = "selnenor_web_token";

    public static void clearAllCache() {
        instances.clear();
    }

    public static void clearCache(String prefName) {
        instances.remove(prefName);
    }

    public static PreferenceCache get(String prefName) {
        // DefaultImpl::new receives the key itself, so the map key and the store's prefName are
        // the same string.
        return (PreferenceCache) instances.computeIfAbsent(prefName, (Function<String, DefaultImpl>) DefaultImpl::new);
    }
}
