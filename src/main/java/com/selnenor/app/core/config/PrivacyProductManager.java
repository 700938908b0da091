/*
 * Fetches from the server lists of currencies, spot symbols and contract symbols, plus a list of
 * languages, keeping them in memory and in preferences as delimited strings. When a product list
 * arrives, or a cached one is loaded after an error, filterConfigProduct hands it to
 * ProductConfigManager3, MarketManager and FavoriteManager. The hasFilter flag limits this to once
 * per fetchPrivacyProducts call. A failed product fetch is retried on the main-thread handler
 * every 5 seconds, and each call also refetches the languages.
 */
package com.selnenor.app.core.config;

import android.os.Handler;
import android.os.Looper;

import app.favorite.FavoriteManager;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.net.callback.CommonResponseCallback;
import app.product.SymbolLists;
import app.url.ApiUrls;
import app.util.PreferencesHelper;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私产品
 */
public class PrivacyProductManager {
    public static volatile PrivacyProductManager instance;
    /**
     * Null until loaded from the network or the cache.
     */
    public List privacyLanguages;
    /**
     * Null until a fetch succeeds or readCachedProducts finds stored data.
     */
    public SymbolLists privacyProducts;
    public String privacyProductKey = "sp_privacy_product_key";
    public String privacyLanguageKey = "sp_privacy_language_key";
    /**
     * Set by the first filterConfigProduct call that has products; reset only by
     * fetchPrivacyProducts.
     */
    public boolean hasFilter = false;
    /**
     * Counts retries since the last success; only onSuccess resets it to 0.
     */
    public int retryCount = 0;

    public static PrivacyProductManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyProductManager.class) {
                if (instance == null) {
                    instance = new PrivacyProductManager();
                }
            }
        }
        return instance;
    }

    public void fetchPrivacyProducts() {
        // Reset so the list from this fetch is applied even if an earlier list already was.
        hasFilter = false;
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/public/compliance/privacy/coin", false), new CommonResponseCallback<SymbolLists>() {

            @Override
            public SymbolLists parseResponse(String response) {
                SymbolLists data = new SymbolLists();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray currencyArray = jsonObject.getJSONArray("currencyList");
                    for (int i = 0; i < currencyArray.length(); i++) {
                        String currency = currencyArray.getString(i);
                        data.currencyList.add(currency);
                    }

                    JSONArray spotArray = jsonObject.getJSONArray("spotSymbolList");
                    for (int i = 0; i < spotArray.length(); i++) {
                        String spot = spotArray.getString(i);
                        data.spotSymbolList.add(spot);
                    }

                    JSONArray contractArray = jsonObject.getJSONArray("contractSymbolList");
                    for (int i = 0; i < contractArray.length(); i++) {
                        String contractSymbol = contractArray.getString(i);
                        data.contractSymbolList.add(contractSymbol);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return data;
            }

            @Override
            public void onError(SelnenorException error) {
                // Falls back to the cache only when nothing usable is in memory.
                if (privacyProducts == null || privacyProducts.currencyList.isEmpty()) {
                    SymbolLists data = readCachedProducts();
                    if (data != null) {
                        privacyProducts = data;
                        // Filters ProductConfigManager3's config, not MocProductConfigManager's.
                        filterConfigProduct(ProductConfigManager3.getInstance().mConfig);
                    }
                }
                // Retries at counts 0 to 5, so six retries 5 seconds apart; after that, failures
                // stop retrying until a success resets the count.
                if (retryCount <= 5) {
                    retryCount++;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchPrivacyProducts();
                        }
                    }, 5000);
                }
            }

            @Override
            public void onSuccess(SymbolLists symbolLists, int statusCode) {
                if (symbolLists != null) {
                    privacyProducts = symbolLists;
                    filterConfigProduct(ProductConfigManager3.getInstance().mConfig);
                    saveProducts();
                    retryCount = 0;
                }
            }
        });
        fetchPrivacyLanguages();
    }

    /**
     * Bound to the main looper, so retries run on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Does nothing while privacyProducts is null, leaving hasFilter false so a later call can
     * still apply it. Once hasFilter is set, configs passed in later, such as a new MOC config, go
     * unfiltered until the next fetch.
     */
    public synchronized void filterConfigProduct(ProductConfig mConfig) {
        if (privacyProducts != null && !hasFilter) {
            hasFilter = true;
            ProductConfigManager3.getInstance().filterPrivacy(privacyProducts, mConfig);
            MarketManager.getInstance().filterPrivacy(privacyProducts);
            FavoriteManager.getInstance().filterPrivacy();
        }
    }

    /**
     * Never null after the first call, because readCachedLanguages returns an empty list when
     * nothing is stored.
     */
    public List<String> getPrivacyLanguage() {
        if (privacyLanguages == null) {
            privacyLanguages = readCachedLanguages();
        }

        return privacyLanguages;
    }

    /**
     * May return null when nothing is cached.
     */
    public SymbolLists getPrivacyProduct() {
        if (privacyProducts == null) {
            privacyProducts = readCachedProducts();
        }

        return privacyProducts;
    }

    /**
     * Returns false until a product list is known; spot tickers are checked against the spot list,
     * all others against the contract list.
     */
    public boolean isPrivacyProduct(MarketTicker marketTicker) {
        if (privacyProducts != null) {
            if (marketTicker.isSpot) {
                return privacyProducts.spotSymbolList.contains(marketTicker.symbol);
            }
            return privacyProducts.contractSymbolList.contains(marketTicker.symbol);
        }
        return false;
    }

    public final void fetchPrivacyLanguages() {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/public/compliance/privacy/lang", false), new CommonResponseCallback<List>() {

            @Override
            public List parseResponse(String response) {
                List<String> data = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray langArray = jsonObject.getJSONArray("langList");
                    for (int i = 0; i < langArray.length(); i++) {
                        String language = langArray.getString(i);
                        data.add(language);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return data;
            }

            @Override
            public void onError(SelnenorException error) {
                // Only the error path loads the cache; on success, saveLanguages replaces the
                // in-memory list.
                if (privacyLanguages == null || privacyLanguages.isEmpty()) {
                    List data = readCachedLanguages();
                    privacyLanguages = data;
                }
            }

            @Override
            public void onSuccess(List list, int statusCode) {
                if (list != null) {
                    saveLanguages(list);
                }
            }
        });
    }

    /**
     * Empty pieces are skipped, so "en,,zh" reads as two languages.
     */
    public final List readCachedLanguages() {
        String privacyLanguage = PreferencesHelper.getString(privacyLanguageKey, "");
        if (privacyLanguage != null && !privacyLanguage.isEmpty()) {
            List<String> data = new ArrayList<>();
            // saveLanguages joins the languages with ","
            String[] split = privacyLanguage.split(",");
            for (int i = 0; i < split.length; i++) {
                String language = split[i];
                if (!language.isEmpty()) {
                    data.add(language);
                }
            }

            return data;
        }

        return new ArrayList<>();
    }

    /**
     * Splits on the two-character sequence ",;" into up to three segments: currencies, spot
     * symbols and contract symbols, with further segments ignored. Returns null when nothing is
     * stored.
     */
    public final SymbolLists readCachedProducts() {
        String cachedProduct = PreferencesHelper.getString(privacyProductKey, "");
        if (cachedProduct != null && !cachedProduct.isEmpty()) {
            SymbolLists data = new SymbolLists();
            String[] split = cachedProduct.split(",;");
            for (int i = 0; i < split.length; i++) {
                String type = split[i];
                if (!type.isEmpty()) {
                    String[] array = type.split(",");
                    if (array.length > 0) {
                        if (i == 0) {
                            data.currencyList.addAll(Arrays.asList(array));
                        }
                        if (i == 1) {
                            data.spotSymbolList.addAll(Arrays.asList(array));
                        }

                        if (i == 2) {
                            data.contractSymbolList.addAll(Arrays.asList(array));
                        }
                    }
                }
            }

            return data;
        }

        return null;
    }

    /**
     * Also replaces the in-memory list. An empty list is stored as "", which readCachedLanguages
     * reads back as an empty list.
     */
    public final void saveLanguages(List list) {
        if (list != null) {
            privacyLanguages = list;
            StringBuilder languageBuilder = new StringBuilder();
            for (Object str : list) {
                languageBuilder.append(str);
                languageBuilder.append(",");
            }

            String lang = languageBuilder.toString();
            if (lang.endsWith(",")) {
                lang = lang.substring(0, lang.length() - 1);
            }
            PreferencesHelper.saveString(privacyLanguageKey, lang);
        }
    }

    /**
     * Every item is followed by a comma and lists are separated by ";", matching the ",;" split in
     * readCachedProducts; an empty list is written as a lone comma so its slot is kept.
     */
    public final void saveProducts() {
        if (privacyProducts != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String currency : privacyProducts.currencyList) {
                stringBuilder.append(currency);
                stringBuilder.append(",");
            }

            // Example: currencies A,B, no spot symbols and contract C give "A,B,;,;C,", which
            // readCachedProducts splits into "A,B", "" and "C,"; String.split drops C's trailing
            // empty piece.
            stringBuilder.append(privacyProducts.currencyList.isEmpty() ? ",;" : ";");
            for (String spot : privacyProducts.spotSymbolList) {
                stringBuilder.append(spot);
                stringBuilder.append(",");
            }

            stringBuilder.append(privacyProducts.spotSymbolList.isEmpty() ? ",;" : ";");
            for (String contractSymbol : privacyProducts.contractSymbolList) {
                stringBuilder.append(contractSymbol);
                stringBuilder.append(",");
            }

            PreferencesHelper.saveString(privacyProductKey, stringBuilder.toString());
        }
    }
}
