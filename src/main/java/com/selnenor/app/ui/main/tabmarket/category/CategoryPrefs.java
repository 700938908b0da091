/*
 * Reads and writes market category settings in the "sp_market_file" preference store. It holds a
 * shared category list JSON, a selected index per caller key, separate contract and spot lists
 * that fall back to the shared list when unset or empty, and a per-user boolean for the home
 * selection type that defaults to true. Each write calls apply on the saved entry.
 */
package com.selnenor.app.ui.main.tabmarket.category;

import com.selnenor.android.runtime.sp.PreferenceCache;

public class CategoryPrefs {

    public static String getCategoryData() {
        return PreferenceCache.get("sp_market_file").getString("category_list_key", "");
    }
    public static void putCategoryData(String json) {
        PreferenceCache.get("sp_market_file").saveString("category_list_key", json).apply();
    }

    public static int getCategoryIndex(String key) {
        // Prefixes the caller's key, so "abc" becomes "category_key_abc"; a key never saved reads
        // as 0.
        key = String.format("%s_%s", "category_key", key);
        return PreferenceCache.get("sp_market_file").getInt(key, 0);
    }
    public static void putCategoryIndex(int index, String key) {
        key = String.format("%s_%s", "category_key", key);
        PreferenceCache.get("sp_market_file").saveInt(key, index).apply();
    }


    public static String getContractCategoryData() {
        String res = PreferenceCache.get("sp_market_file").getString("contract_category_list_key", "");
        // An unset or empty contract list falls back to the shared category list, which itself
        // defaults to an empty string.
        if (res == null || res.isEmpty()) {
            return getCategoryData();
        }
        return res;
    }
    public static void putContractCategoryData(String json) {
        PreferenceCache.get("sp_market_file").saveString("contract_category_list_key", json).apply();
    }

    public static String getSpotCategoryData() {
        String res = PreferenceCache.get("sp_market_file").getString("spot_category_list_key", "");
        if (res == null || res.isEmpty()) {
            return getCategoryData();
        }
        return res;
    }
    public static void putSpotCategoryData(String json) {
        PreferenceCache.get("sp_market_file").saveString("spot_category_list_key", json).apply();
    }


    public static boolean getHomeSelectedType(String userId) {
        // The userId is appended with no separator, so each user has a separate flag; it reads as
        // true until putHomeSelectedType stores a value.
        return PreferenceCache.get("sp_market_file").getBoolean("home_select_type" + userId, true);
    }

    public static void putHomeSelectedType(String userId, boolean isSpot) {
        PreferenceCache.get("sp_market_file").saveBoolean("home_select_type" + userId, isSpot).apply();
    }

}
