/*
 * Fetches market category lists from the category endpoint and keeps them in memory for each
 * business type. Each raw response is also saved through CategoryPrefs, so a failed request or
 * getLocalList can rebuild the list without the network. parseCategories turns the JSON rows into
 * MarketCategoryEntity objects sorted by descending order, tags each as spot, contract or mixed
 * from its symbols, and puts a synthetic All entry first. filterCategoryList narrows a list to one
 * side, while getCategoryListByQuote and getQuoteCategoryList group symbols for quote views. One
 * shared instance holds every cached list with its fetch time and language.
 */
package com.selnenor.app.ui.main.tabmarket.category;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.product.ProductConfig;
import app.setting.LanguageUtils;
import app.url.ApiUrls;
import app.util.CollectionUtils;

public class CategoryManager {
    /**
     * Raw lists of MarketCategoryEntity, set only by a successful requestCategory for that type.
     */
    private List spotCategories;
    private List contractCategories;
    private List<MarketCategoryEntity> quoteCategories;

    public static final String BIZ_TYPE_SPOT = "SPOT";
    public static final String BIZ_TYPE_CONTRACT = "CONTRACT";

    /**
     * Epoch milliseconds at which the last fetch of each kind started, compared with the current
     * time to expire the caches.
     */
    private long contractFetchTime = 0;
    private long spotFetchTime = 0;
    private long quoteFetchTime = 0;
    private String contractLanguage = "";
    private String spotLanguage = "";

    private static CategoryManager instance;

    /**
     * Created lazily on the first call; every caller shares its cached lists.
     */
    public static CategoryManager get() {
        if (instance == null) {
            instance = new CategoryManager();
        }
        return instance;
    }

    /**
     * Returns entities in descending order with an All entry first. If the JSON fails to parse, it
     * returns the rows added before the failure, without the All entry.
     */
    private List parseCategories(String res) {
        List list = new ArrayList<MarketCategoryEntity>();
        try {
            JSONArray jsonArray = new JSONObject(res).getJSONArray("rows");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                String name = item.optString("name");
                int order = item.optInt("order");
                int id = item.optInt("id");
                MarketCategoryEntity entity = new MarketCategoryEntity(name, order, false);
                JSONArray coinArr = item.optJSONArray("coins");
                JSONArray symbolArr = item.optJSONArray("symbols");
                JSONArray descArr = item.optJSONArray("descList");
                ArrayList<String> coins = new ArrayList<>();
                ArrayList<String> symbols = new ArrayList<>();
                ArrayList<String> descList = new ArrayList<>();
                int coinCount = coinArr == null ? 0 : coinArr.length();
                int symbolCount = symbolArr == null ? 0 : symbolArr.length();

                for (int j = 0; j < coinCount; j++) {
                    coins.add(coinArr.optString(j));
                }
                // check symbol
                int bizType = 0;
                // The first symbol sets the type to spot or contract, and any later symbol of the
                // other kind turns it mixed, which then stays; symbols spot, contract, spot give
                // SPOT, MIXED, MIXED. A symbol counts as spot only if the spot lookup returns a
                // product typed Spot, so unknown symbols count as contract. With no symbols the
                // type stays 0.
                for (int j = 0; j < symbolCount; j++) {
                    String symbol = symbolArr.optString(j);
                    symbols.add(symbol);
                    BaseProduct product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
                    boolean isSpot = product != null && product.type.equals("Spot");
                    if (bizType == 0) {
                        if (isSpot) {
                            bizType = MarketCategoryEntity.TYPE_SPOT;
                        } else {
                            bizType = MarketCategoryEntity.TYPE_CONTRACT;
                        }
                    } else {
                        if (bizType == MarketCategoryEntity.TYPE_SPOT && !isSpot) {
                            bizType = MarketCategoryEntity.TYPE_MIXED;
                        } else if (bizType == MarketCategoryEntity.TYPE_CONTRACT && isSpot) {
                            bizType = MarketCategoryEntity.TYPE_MIXED;
                        }
                    }

                }

                int descCount = descArr == null ? 0 : descArr.length();
                for (int j = 0; j < descCount; j++) {
                    descList.add(descArr.optString(j));
                }
                entity.coins = coins;
                entity.symbols = symbols;
                entity.descList = descList;
                entity.type = bizType;
                entity.id = id;

                int insertIndex = 0;
                // Skips every entry whose order is greater than or equal to the new one, so the
                // list stays descending with ties in arrival order. Orders arriving as 5, 9, 5
                // give [9, 5, 5], with the first 5 ahead of the second.
                while (insertIndex < list.size() && entity.order <= ((MarketCategoryEntity) list.get(insertIndex)).order) {
                    insertIndex++;
                }
                if (insertIndex >= list.size()) {
                    list.add(entity);
                } else {
                    list.add(insertIndex, entity);
                }
            }
            if (!list.isEmpty()) {
                // The Integer.MAX_VALUE order keeps All at the top, and the mixed type lets it
                // pass filterCategoryList for either side.
                MarketCategoryEntity all = new MarketCategoryEntity(StringUtil.getString(R.string.accountAll), Integer.MAX_VALUE, true);
                all.type = MarketCategoryEntity.TYPE_MIXED;
                list.add(0, all);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<MarketCategoryEntity> filterCategoryList(boolean isSpot, List<MarketCategoryEntity> categories) {
        List<MarketCategoryEntity> tempList = new ArrayList<>();
        if (categories == null || categories.isEmpty()) return tempList;
        for (MarketCategoryEntity category : categories) {
            int type = category.type;
            // Mixed categories go to both sides; type 0 goes to neither.
            if ((type == MarketCategoryEntity.TYPE_SPOT || type == MarketCategoryEntity.TYPE_MIXED) && isSpot) {
                tempList.add(category);
            } else if ((type == MarketCategoryEntity.TYPE_CONTRACT || type == MarketCategoryEntity.TYPE_MIXED) && !isSpot) {
                tempList.add(category);
            }
        }
        return tempList;
    }

    public List<MarketCategoryEntity> getCategoryListByQuote(MarketCategoryEntity entity) {
        // Groups come from the spot list when it is loaded, otherwise from the contract list. With
        // no entity or no groups, that list itself is returned instead of a filtered copy.
        List categories = spotCategories != null ? spotCategories : contractCategories;
        if (categories == null) categories = new ArrayList<>();
        if (entity == null || CollectionUtils.isEmpty(categories)) return categories;
        List<MarketCategoryEntity> tempList = new ArrayList<>();
        for (MarketCategoryEntity category : (List<MarketCategoryEntity>) categories) {
            // All entries are always kept; any other category is kept when it shares at least one
            // symbol with the entity.
            if (category.isAll) {
                tempList.add(category);
            } else {
                for (String s : category.symbols) {
                    if (entity.symbols.contains(s)) {
                        tempList.add(category);
                        break;
                    }
                }
            }
        }
        return tempList;
    }

    public List<MarketCategoryEntity> getLocalList(boolean isSpot) {
        // Rebuilds from the last raw response saved by requestCategory, with no network call and
        // no memory cache.
        String cache = isSpot ? CategoryPrefs.getSpotCategoryData() : CategoryPrefs.getContractCategoryData();
        List<MarketCategoryEntity> categories = parseCategories(cache);
        return filterCategoryList(isSpot, categories);
    }


    public List<MarketCategoryEntity> getQuoteCategoryList() {
        // 缓存半小时
        if (quoteCategories != null && !quoteCategories.isEmpty() && System.currentTimeMillis() - quoteFetchTime < 1000 * 60 * 30) {
            return quoteCategories;
        }
        quoteFetchTime = System.currentTimeMillis();
        Map<String, MarketCategoryEntity> map = new HashMap<>();
        ArrayList<ProductConfig> spots = ConfigManager.getInstance().getAllSpotProducts();
        // The first pass groups every spot product by its quote currency and names each group
        // after that currency.
        for (ProductConfig product : spots) {
            MarketCategoryEntity entity = map.get(product.quoteCurrency);
            if (entity == null) {
                entity = new MarketCategoryEntity(product.quoteCurrency, 0, false);
                entity.symbols = new ArrayList<>();
                map.put(product.quoteCurrency, entity);
            }
            entity.symbols.add(product.symbol);
        }
        // The second pass adds products whose base currency matches an existing group. With
        // products A/B, C/B and B/D (base/quote), group B first holds two symbols and D holds one;
        // B/D then joins B as well, giving B three.
        for (ProductConfig product : spots) {
            MarketCategoryEntity entity = map.get(product.baseCurrency);
            if (entity != null && !entity.symbols.contains(product.symbol)) {
                entity.symbols.add(product.symbol);
            }
        }
        quoteCategories = new ArrayList<>(map.values());
        // Largest group first, by symbol count.
        Collections.sort(quoteCategories, (o1, o2) -> o2.symbols.size() - o1.symbols.size());
        return quoteCategories;
    }

    @Deprecated
    public void requestCategory(ResultCallback callback) {
        requestCategory(null, callback);
    }


    /**
     * Any bizType other than SPOT, including null from the deprecated overload, uses the contract
     * cache and prefs slot. A null bizType also leaves the parameter out of the request.
     */
    public void requestCategory(String bizType, ResultCallback callback) {
        String lang = LanguageUtils.getAppLanguage();
        boolean isSpot = CategoryManager.BIZ_TYPE_SPOT.equals(bizType);
        List categories = isSpot ? spotCategories : contractCategories;
        long fetchTime = isSpot ? spotFetchTime : contractFetchTime;
        String localLang = isSpot ? spotLanguage : contractLanguage;
        // A cached list is returned without a request only if it is non-empty, was fetched in the
        // same app language, and its fetch started less than an hour ago.
        if (categories != null && !categories.isEmpty() && localLang.equals(lang) && System.currentTimeMillis() - fetchTime < 1000 * 60 * 60) {
            callback.onSuccess(categories);
            return;
        }
        // Time and language are stamped when the request starts, not when it succeeds.
        if (isSpot) {
            spotFetchTime = System.currentTimeMillis();
            spotLanguage = lang;
        } else {
            contractFetchTime = System.currentTimeMillis();
            contractLanguage = lang;
        }
        String path = ApiUrls.getRealUrl("selnenor-common-service/public/data/category/list");
        HashMap<String, String> params = new HashMap<>();
        params.put("lang", lang);
        if (bizType != null) {
            params.put("bizType", bizType);
        }
        params.toString();
        HttpUtils.get(path, params, new CommonResponseCallback<List<MarketCategoryEntity>>() {
            @Override
            public List<MarketCategoryEntity> parseResponse(String res) {
                // The raw text is saved as well, so onError and getLocalList can rebuild the list
                // later.
                List list = parseCategories(res);
                if (isSpot) {
                    CategoryPrefs.putSpotCategoryData(res);
                } else {
                    CategoryPrefs.putContractCategoryData(res);
                }
                return list;
            }

            @Override
            public void onError(SelnenorException e) {
                // On failure, the last saved response is parsed and passed on as a success. This
                // fallback list is not stored in the in-memory fields.
                String res = isSpot ? CategoryPrefs.getSpotCategoryData() : CategoryPrefs.getContractCategoryData();
                if (res != null && !res.isEmpty()) {
                    List list = parseCategories(res);
                    callback.onSuccess(list);
                } else {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(List<MarketCategoryEntity> data, int code) {
                // Only a successful response fills the in-memory list that the cache check reads.
                if (isSpot) {
                    spotCategories = data;
                } else {
                    contractCategories = data;
                }
                callback.onSuccess(data);
            }
        });

    }
}
