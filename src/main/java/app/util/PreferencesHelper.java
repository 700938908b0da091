/*
 * Reads and writes single values in the store that PreferenceCache.get returns for APP_SETTINGS,
 * looking it up afresh through store() on each call. Each save calls apply() on what the store's
 * save method returns, so callers never have to.
 */
package app.util;

import com.selnenor.android.runtime.sp.PrefStore;
import com.selnenor.android.runtime.sp.PreferenceCache;

/**
 * Static shortcuts to the app settings preference file. Every save is applied at once.
 */
public class PreferencesHelper {

    /**
     * Fetched on every call rather than kept in a field, so each read and write goes to whatever
     * PreferenceCache holds for APP_SETTINGS at that moment.
     */
    private static PrefStore store() {
        return PreferenceCache.get(PreferenceCache.APP_SETTINGS);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return store().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return store().getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store().saveBoolean(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        store().saveInt(key, value).apply();
    }

    public static void saveLong(String key, long value) {
        store().saveLong(key, value).apply();
    }

    public static void saveString(String key, String value) {
        store().saveString(key, value).apply();
    }
}
