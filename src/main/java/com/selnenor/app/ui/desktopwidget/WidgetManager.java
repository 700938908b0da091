/*
 * Keeps the state behind the home-screen market widgets: the chosen trading pairs and the display
 * settings, both stored in preferences under the current user id and synced with the server, plus
 * a per-symbol cache of price, change, icon and sparkline data. Widgets get the shared instance
 * through getInstance and call loadData. The inner loader builds one item per saved product (or a
 * default pair) and sends one kline request for all of them. It also starts an icon load for each
 * item lacking an icon and a trend request for the first item, tracking outstanding work in three
 * counters. A Timer, product changes and settings changes lead to an auto-update broadcast to this
 * app's own package, sent only while at least one of the three widget sizes is placed.
 */
package com.selnenor.app.ui.desktopwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.NumberUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.bean.ProductTrendEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.ui.desktopwidget.item.WidgetProduct;
import com.selnenor.app.ui.desktopwidget.item.WidgetSettings;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.product.ProductConfig;
import app.url.ApiUrls;
import app.util.currency.CurrencyUtils;
import app.util.currency.SymbolUtils;
import com.selnenor.app.ui.desktopwidget.item.CoinTrendItem;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetManager {
    public static final String ACTION_REFRESH = "com.selnenor.app.MARKET_WIDGET_REFRESH";
    /**
     * Action sent by broadcastWidgetUpdate, which the timer and product updates go through.
     */
    public static final String ACTION_AUTO_UPDATE = "com.selnenor.app.MARKET_WIDGET_AUTO_UPDATE";
    /**
     * Created lazily by getInstance under a class lock with a second null check, so concurrent
     * first calls still produce one instance.
     */
    public static WidgetManager instance;
    public Context context;
    public MarketLoader marketLoader = new MarketLoader();
    public List<WidgetProduct> products;
    /**
     * Keyed by symbol and kept across loads, so icons and trend bitmaps fetched earlier are
     * reused; entries for products later removed from the list stay cached.
     */
    public Map<String, CoinTrendItem> marketDataCache = new HashMap<>();
    /** Last refresh of each widget provider class; the system makes a new provider per broadcast. */
    public Map<Class<?>, Long> lastRefreshTimes = new HashMap<>();
    public Timer refreshTimer;
    public WidgetSettings settings;
    /**
     * Suffix of the product and settings preference keys; saved by onUserLogin and read back at
     * construction, 0 when none was saved.
     */
    public int userId;

    public WidgetManager(Context context) {
        this.context = context;

        // Must be read before loadSavedProducts, because the product key is built from userId.
        userId = PreferenceCache.get("selnenor_app_settings").getInt("desktop_widget_user_id", 0);
        this.products = loadSavedProducts();
    }

    public static WidgetManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WidgetManager.class) {
                if (instance == null) {
                    // Keeps the application context, so the long-lived singleton holds no
                    // Activity.
                    instance = new WidgetManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * A null id array counts as no widget, the same as an empty one.
     */
    public final boolean hasWidgetInstance(AppWidgetManager manager, ComponentName componentName) {
        int[] widgetIds = manager.getAppWidgetIds(componentName);
        return widgetIds != null && widgetIds.length > 0;
    }

    public final boolean hasAnyWidget(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        return hasWidgetInstance(appWidgetManager, new ComponentName(context, MarketSmallWidgetProvider.class.getName()))
                || hasWidgetInstance(appWidgetManager, new ComponentName(context, MarketMediumWidgetProvider.class.getName()))
                || hasWidgetInstance(appWidgetManager, new ComponentName(context, MarketBigWidgetProvider.class.getName()));
    }

    /**
     * Returns the cached item for the symbol, creating it once. Currencies come from the spot
     * product config when present. Otherwise the base comes from SymbolUtils and the quote is
     * fixed to "USDT". The item is cached either way, so a config that appears later is not
     * applied to it.
     */
    public final CoinTrendItem getOrCreateMarketData(WidgetProduct product) {
        CoinTrendItem data = marketDataCache.get(product.symbol);
        if (data == null) {
            data = new CoinTrendItem();
            data.symbol = product.symbol;
            // 根据 symbol 获取 productConfig
            ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(product.symbol);
            if (productConfig != null) {
                data.baseCurrency = productConfig.baseCurrency;
                data.quoteCurrency = productConfig.quoteCurrency;
            } else {
                // 如果找不到配置信息，使用默认方法获取交易对
                if (TextUtils.isEmpty(data.baseCurrency)) {
                    data.baseCurrency = SymbolUtils.getCurrencyBySymbol(product.symbol);
                    data.quoteCurrency = "USDT";
                }
            }
            marketDataCache.put(product.symbol, data);
        }
        return data;
    }

    /**
     * Returns a copy of the loader's list, so callers can iterate while a new load replaces it.
     */
    public List<CoinTrendItem> getMarketData() {
        return marketLoader.getMarketData();
    }

    public List<WidgetProduct> getProducts() {
        return products;
    }

    /**
     * Memoized after the first call, so the user id at that moment decides which key is read. A
     * missing or unparsable value falls back to defaults: refresh every 300 seconds, font 2,
     * transparency 100.
     */
    public WidgetSettings getWidgetSettings() {
        if (settings != null) return settings;
        WidgetSettings settings = null;
        try {
            String key = "desktop_widget_settings_" + userId;
            String settingsStr = PreferenceCache.get("selnenor_app_settings").getString(key, "");
            if (!TextUtils.isEmpty(settingsStr)) {
                settings = JsonUtil.fromJson(settingsStr, WidgetSettings.class);
            }
        } catch (Exception ignore) {
        }
        if (settings == null) {
            settings = new WidgetSettings();
            settings.refreshTime = 300;
            settings.font = 2;
            settings.transparency = 100;
        }
        this.settings = settings;
        return settings;
    }

    /**
     * A null parse result becomes an empty list, so products is never null after construction.
     */
    public final List<WidgetProduct> loadSavedProducts() {
        String key = "desktop_widget_products_" + userId;
        String productsStr = PreferenceCache.get("selnenor_app_settings").getString(key, "");
        List<WidgetProduct> list = JsonUtil.fromJson(productsStr, new TypeToken<List<WidgetProduct>>() {
        });
        if (list != null) return list;
        return new ArrayList<>();
    }

    public final void saveProducts(List<WidgetProduct> products) {
        String key = "desktop_widget_products_" + userId;
        PreferenceCache.get("selnenor_app_settings").saveString(key, JsonUtil.toJson(products));
    }

    /**
     * Skipped when no widget of any size is placed; setPackage keeps the broadcast inside this
     * app.
     */
    public final void broadcastWidgetUpdate() {
        if (!hasAnyWidget(context)) return;
        Intent intent = new Intent(ACTION_AUTO_UPDATE);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * If starting the load throws, the counters are zeroed and checkLoadFinished runs, so queued
     * listeners still get onComplete and loading is reset.
     */
    public void loadData(LoadListener listener) {
        try {
            marketLoader.loadData(listener);
        } catch (Exception e) {
            marketLoader.pendingIcons = 0;
            marketLoader.pendingTrends = 0;
            marketLoader.pendingKlines = 0;
            marketLoader.checkLoadFinished();
        }
    }

    /**
     * Gathers prices, icons and the sparkline for the widget items. Every async callback
     * decrements its own counter and then calls checkLoadFinished, so completion is decided in one
     * place.
     */
    public class MarketLoader {
        public List<CoinTrendItem> marketData = new ArrayList<>();
        public Set<LoadListener> listeners = new HashSet<>();

        /**
         * Together with lastLoadTime this forms a 5-second window in which new load requests only
         * queue their listener.
         */
        public boolean loading;
        public int pendingIcons;
        public int pendingTrends;

        public int pendingKlines;
        public long lastLoadTime;

        public List<CoinTrendItem> getMarketData() {
            return new ArrayList<>(marketData);
        }

        /**
         * Notifies and clears all queued listeners once no work is pending, or once 5000 ms have
         * passed since the load began. Example: a load started at t=0 with two icons; a callback
         * at t=3000 with one icon outstanding returns early, while one at t=6000 notifies even
         * with work left. Calls after the set is cleared notify nobody.
         */
        public final void checkLoadFinished() {
            if ((pendingIcons > 0 || pendingTrends > 0 || pendingKlines > 0) && SystemClock.elapsedRealtime() - lastLoadTime <= 5000)
                return;
            for (LoadListener listener : listeners) {
                listener.onComplete();
            }
            listeners.clear();
            loading = false;
        }

        /**
         * Preloads the icon into Glide's disk and memory caches and stores the bitmap on the item,
         * so later loads skip it. Both listeners return true and decrement pendingIcons exactly
         * once per request.
         */
        public final void loadCurrencyIcon(CoinTrendItem item) {
            Glide.with(getContext(WidgetManager.this))
                    .asBitmap()
                    .load(Uri.parse(CurrencyUtils.getIconUrl(item.baseCurrency))).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            pendingIcons--;
                            checkLoadFinished();
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            pendingIcons--;
                            item.currencyIcon = resource;
                            checkLoadFinished();
                            return true;
                        }
                    }).preload();
        }

        /**
         * Fetches the price trend for one symbol and turns the first entity's prices into a
         * sparkline bitmap, passing the item's isRise to the builder.
         */
        public final void loadTrendChart(CoinTrendItem item) {
            String url = ApiUrls.getRealUrl("selnenor-user/public/md/v2/trend", false);
            Map<String, String> params = new HashMap<>(1);
            params.put("symbol", item.symbol);
            HttpUtils.get(url, params, new CommonResponseCallback<List<ProductTrendEntity>>() {
                @Override
                public List<ProductTrendEntity> parseResponse(String s) {
                    return JsonUtil.fromJson(s, new TypeToken<List<ProductTrendEntity>>() {
                    }.getType());
                }

                @Override
                public void onSuccess(List<ProductTrendEntity> productTrendEntities, int i) {
                    try {
                        PriceSparklineBuilder sparklineBuilder = new PriceSparklineBuilder(context, productTrendEntities.get(0).prices, item.isRise);
                        item.trendBitmap = sparklineBuilder.createBitmap();
                        item.trendUpdateTime = SystemClock.elapsedRealtime();
                    } finally {
                        pendingTrends--;
                        checkLoadFinished();
                    }
                }

                @Override
                public void onError(SelnenorException e) {
                    pendingTrends--;
                    checkLoadFinished();
                }
            });
        }

        /**
         * The response object is keyed by symbol. Row 0 of each array is read at index 3 as the
         * open price and row 1 at index 6 as the current price, both as scaled integers. Example:
         * open 100, current 105 gives (105-100)*100/100 = 5, shown with 2 decimals plus "%". Price
         * 6500000 with value scale 2 becomes 65000, then is fixed to the pair's price precision. A
         * missing symbol or malformed row only skips that item, which keeps its previous values.
         */
        public final void parseKlines(String s) throws JSONException {
            JSONObject jsonObject = new JSONObject(s);
            for (CoinTrendItem item : marketData) {
                try {
                    String symbol = item.symbol;
                    JSONArray symbolArray = jsonObject.getJSONArray(symbol);
                    JSONArray openArray = symbolArray.getJSONArray(0);
                    JSONArray currentArray = symbolArray.getJSONArray(1);
                    long currentPrice = currentArray.getLong(6);
                    long openPrice = openArray.getLong(3);
                    int pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
                    int valuePrecision = CurrencyUtils.getValueScale(item.baseCurrency);
                    float rate = (currentPrice - openPrice) * 100f / openPrice;
                    item.isRise = currentPrice - openPrice > 0;
                    item.range = NumberUtils.safeFixed(rate, 2) + "%";
                    item.price = NumberUtils.safeFixed(currentPrice / Math.pow(10, valuePrecision), pricePrecision);
                } catch (Exception ignore) {
                }
            }
        }

        /**
         * Builds one query for all items. Example: items sA and sB give "symbols=sA&symbols=sB"
         * after the "?" already ending the path.
         */
        public final void requestKlines() {

            StringBuilder symbols = new StringBuilder();
            int length = marketData.size();
            for (int i = 0; i < length; i++) {
                symbols.append("symbols=" + marketData.get(i).symbol);
                if (i != length - 1) {
                    symbols.append("&");
                }
            }
            String url = ApiUrls.getRealUrl("selnenor-api/public/md/klines/24h/h?", false);
            HttpUtils.get(url + symbols, new HashMap<String, String>(), new CommonResponseCallback<String>() {
                @Override
                public String parseResponse(String s) {
                    return s;
                }

                @Override
                public void onSuccess(String s, int i) {
                    try {
                        parseKlines(s);
                    } catch (Exception e) {
                    } finally {
                        // The trend request starts only here, after the klines, so the sparkline
                        // is built with the isRise just parsed. The error path does the same.
                        pendingKlines = 0;
                        if (pendingTrends > 0) loadTrendChart(marketData.get(0));
                        checkLoadFinished();
                    }
                }

                @Override
                public void onError(SelnenorException e) {
                    pendingKlines = 0;
                    if (pendingTrends > 0) loadTrendChart(marketData.get(0));
                    checkLoadFinished();
                }
            });
        }

        /**
         * A call within 5 seconds of a running load just queues its listener. Later calls start a
         * fresh load even if the previous one has not finished, and both sets of callbacks then
         * share the same counters.
         */
        public void loadData(LoadListener listener) {
            if (loading && SystemClock.elapsedRealtime() - lastLoadTime < 5000) {
                listeners.add(listener);
                return;
            }
            loading = true;
            lastLoadTime = SystemClock.elapsedRealtime();
            listeners.add(listener);
            pendingIcons = 0;
            pendingTrends = 0;
            pendingKlines = 0;
            List<CoinTrendItem> items = new ArrayList<>();
            // This is the manager's own list; when it is empty, a local one-item default is used
            // instead and nothing is saved.
            List<WidgetProduct> products = WidgetManager.getProductList(WidgetManager.this);

            // 如果 products 列表为空，则默认添加 "sBTCUSDT"
            if (products.size() == 0) {
                products = new ArrayList<>();
                WidgetProduct defaultProduct = new WidgetProduct();
                defaultProduct.symbol = "sBTCUSDT";
                products.add(defaultProduct);
            }
            for (WidgetProduct product : products) {
                CoinTrendItem item = WidgetManager.getMarketDataOf(WidgetManager.this, product);
                items.add(item);
            }
            // Replaced with a new list rather than cleared, so copies handed out by getMarketData
            // stay intact.
            marketData = new ArrayList<>(items);
            // Only the first item gets a trend chart. Its bitmap is reused while
            // isTrendBitmapValid holds. It is requested once the klines have set isRise.
            pendingTrends = 0;
            if (!items.get(0).isTrendBitmapValid()) {
                pendingTrends++;
            }
            // Set before the request is sent, so the checkLoadFinished call at the end cannot
            // complete while the klines are still outstanding.
            pendingKlines = 1;
            requestKlines();

            for (CoinTrendItem item : items) {
                if (item.currencyIcon != null) continue;
                pendingIcons++;
                loadCurrencyIcon(item);
            }

            // Completes here only if every counter is already back to zero, for example when the
            // kline callback has already run.
            checkLoadFinished();
        }
    }

    /**
     * With clearOld false, an existing timer is kept. Otherwise it is cancelled and replaced. The
     * first run is immediate and the period is refreshTime seconds, for example 300 giving 300000
     * ms. A refreshTime of 0 or less makes scheduleAtFixedRate throw IllegalArgumentException.
     */
    public void scheduleRefreshTimer(boolean clearOld) {
        if (!clearOld && refreshTimer != null) return;
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                notifyWidgetsUpdated(WidgetManager.this);
            }
        }, 0, getWidgetSettings().refreshTime * 1000);
    }

    /**
     * Posts the current in-memory products as pairs with bizType 2; the response and any error are
     * ignored.
     */
    public final void syncProductsToServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("bizType", 2);
        params.put("pairs", JsonUtil.toJSONArray(products));

        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-user/biz-preference/pairs/update", false), params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onSuccess(String response, int id) {

            }

            @Override
            public void onError(SelnenorException e) {

            }
        });
    }

    /**
     * Maps local attribute codes to server codes: 1 (font) to 2, 2 (transparency) to 3, 3 (refresh
     * time) to 5. requestGetWidgetSettings reads the same server codes back. Any other code sends
     * only bizType.
     */
    public final void syncSettingAttribute(int attribute) {
        // 同步配置改变给服务器
        Map<String, String> params = new HashMap<>();
        params.put("bizType", "2");
        if (attribute == 1) {
            params.put("attributes", "2");
            params.put("numValue", getWidgetSettings().font + "");
        } else if (attribute == 3) {
            params.put("attributes", "5");
            params.put("numValue", getWidgetSettings().refreshTime + "");
        } else if (attribute == 2) {
            params.put("attributes", "3");
            params.put("numValue", getWidgetSettings().transparency + "");
        }

        HttpUtils.postJsonWithQuery(ApiUrls.getRealUrl("selnenor-user/biz-preference/modifyAttributes", false), new HashMap<String, Object>(), params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onSuccess(String response, int id) {

            }

            @Override
            public void onError(SelnenorException e) {

            }
        });
    }

    /**
     * Order: memory, then preferences, then widget broadcast, then the optional server push. sync
     * is false when the list itself came from the server, so it is not echoed back.
     */
    public void updateProducts(List<WidgetProduct> list, boolean sync) {
        this.products = list;
        saveProducts(list);
        broadcastWidgetUpdate();
        if (sync) {
            syncProductsToServer();
        }
    }

    /**
     * Only users with parentId 0 reload pairs and settings and start the timer; the timer is left
     * alone if one already exists. The requests are only issued here and finish later, and the
     * stored user id becomes parentId when it is non-zero, else userId.
     */
    public void onUserLogin(UserStateInfo user) {

        if (user.parentId == 0) {
            // 登录后重新加载小部件数据
            requestGetSymbols(null);
            requestGetWidgetSettings(null);
            scheduleRefreshTimer(false);
            broadcastWidgetUpdate();
        }

        // 设置小部件的用户id
        userId = user.parentId == 0 ? user.userId : user.parentId;
        PreferenceCache.get("selnenor_app_settings").saveInt("desktop_widget_user_id", userId);
    }

    /**
     * On success the server list replaces the local one through updateProducts without pushing it
     * back; the callback is optional.
     */
    public void requestGetSymbols(ResultCallback<List<WidgetProduct>> callback) {

        Map<String, String> params = new HashMap<>();
        params.put("bizType", "2");
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/biz-preference/pairs/get", false), params, new CommonResponseCallback<List<WidgetProduct>>() {
            @Override
            public List<WidgetProduct> parseResponse(String response) {
                return JsonUtil.fromJson(response, new TypeToken<List<WidgetProduct>>() {
                });
            }

            @Override
            public void onSuccess(List<WidgetProduct> response, int id) {
                updateProducts(response, false);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Persists the in-memory settings object, which callers change through getWidgetSettings, then
     * reports the one changed attribute to the server.
     */
    public void updateWidgetSettings(int attribute) {
        String key = "desktop_widget_settings_" + userId;
        PreferenceCache.get("selnenor_app_settings").saveString(key, JsonUtil.toJson(settings));

        syncSettingAttribute(attribute);
    }

    /**
     * The response is parsed into a map of server attribute code to value. A parse error leaves a
     * partial or empty map, so onSuccess just keeps the current values. The memoized settings are
     * updated in memory only; they are not saved and the timer is not rescheduled.
     */
    public void requestGetWidgetSettings(ResultCallback<WidgetSettings> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("bizType", "2");
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/biz-preference/getSetting", false), params, new CommonResponseCallback<Map<Integer, Integer>>() {
            @Override
            public Map<Integer, Integer> parseResponse(String response) {
                Map<Integer, Integer> map = new HashMap<>();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        int attr = jsonObject.getInt("attributes");
                        int value = jsonObject.getInt("numValue");
                        map.put(attr, value);
                    }
                } catch (Exception ignore) {
                }
                return map;
            }

            @Override
            public void onSuccess(Map<Integer, Integer> response, int id) {
                WidgetSettings settings = getWidgetSettings();
                if (response.get(2) != null) {
                    settings.font = response.get(2);
                }
                if (response.get(3) != null) {
                    settings.transparency = response.get(3);
                }
                if (response.get(5) != null) {
                    settings.refreshTime = response.get(5);
                }

                if (callback != null) {
                    callback.onSuccess(settings);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Static accessors used by the inner loader and the timer task to reach this instance's fields
     * and methods.
     */
    public static List<WidgetProduct> getProductList(WidgetManager widgetManager) {
        return widgetManager.products;
    }

    public static CoinTrendItem getMarketDataOf(WidgetManager widgetManager, WidgetProduct product) {
        return widgetManager.getOrCreateMarketData(product);
    }

    public static void notifyWidgetsUpdated(WidgetManager widgetManager) {
        widgetManager.broadcastWidgetUpdate();
    }

    public static Context getContext(WidgetManager widgetManager) {
        return widgetManager.context;
    }

    /**
     * Called once per queued registration; listeners sit in a Set, so adding the same listener
     * twice before completion notifies it once.
     */
    public interface LoadListener {
        void onComplete();
    }
}
