/*
 * Holds contract, spot and currency configuration in a lazily created singleton and rebuilds
 * lookup maps from a JSON payload. On startup, init feeds a cached server response, or else a
 * bundled asset, into applyProductConfig. checkUpdate compares the stored md5 with a remote
 * version endpoint and calls fetchProducts when they differ or when no md5 is stored; a successful
 * fetch persists the response, its timestamp and md5. applyProductConfig parses and
 * privacy-filters the payload, fills lookup maps, swaps in new product maps and replaces mConfig
 * last. Getters read mConfig and those maps.
 */
package com.selnenor.app.core.config;

import android.text.TextUtils;

import app.analytics.EventReporter;
import app.net.callback.CommonResponseCallback;
import app.context.WebDebugHelper;
import app.market2.MarketManager;
import app.product.ContractProduct;
import app.product.CurrencyInfo;
import app.product.SymbolLists;
import app.url.ApiUrls;
import app.util.AssetReader;
import app.util.BuildInfo;
import app.util.PreferencesHelper;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.item.Collaterals;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class ProductConfigManager3 {

    /**
     * Symbol to display name. Contracts get two concatenated display currencies and spot products
     * get their trimmed displaySymbol. Entries are only added, never cleared, so symbols from an
     * earlier config stay.
     */
    public final HashMap<String, String> displayNameMap = new HashMap<>();
    /**
     * For each contract, applyProductConfig writes the same value under four keys: symbol, base
     * currency, "." plus index symbol, and mark symbol. When two contracts share a base currency,
     * the later one in the list wins for that key. The three maps below are filled the same way.
     */
    public final HashMap<String, Integer> pricePrecision = new HashMap<>();
    public final HashMap<String, Double> tradingPriceLimitMap = new HashMap<>();
    public final HashMap<String, Double> tradingQtyLimitMap = new HashMap<>();
    public final HashMap<String, Double> tradingPriceSpan = new HashMap<>();
    /**
     * Symbol to contract product. applyProductConfig replaces this map whole rather than editing
     * it.
     */
    public HashMap<String, ContractProduct> contractProductMap = new HashMap<>();
    /**
     * applyProductConfig replaces this map whole with a new HashMap of symbol to spot product.
     */
    public Map<String, app.product.ProductConfig> spotProducts = new ConcurrentHashMap<>();
    /**
     * 1 when a contract settles in its quote currency, -1 otherwise.
     */
    public final HashMap<String, Integer> contractSideMap = new HashMap<>();
    public final HashMap<String, String> indexSymbolMap = new HashMap<>();
    /**
     * Distinct settle currencies in first-seen order. It grows across every apply and is never
     * reset.
     */
    public List<String> allSettleCurrency = new ArrayList<>();

    /**
     * Starts from a default so getters have something to read before any config is applied. It is
     * replaced only after a successful apply.
     */
    public ProductConfig mConfig = ProductConfig.createDefault();
    /**
     * Subsets of the product maps whose status is exactly "PreList". They are rebuilt on each
     * apply.
     */
    public HashMap<String, ContractProduct> preListContractProducts = new HashMap<>();
    public HashMap<String, app.product.ProductConfig> preListSpotProducts = new HashMap<>();


    public ProductConfigManager3() {
    }

    /**
     * Volatile so the unlocked first check in getInstance sees a fully constructed instance.
     */
    public static volatile ProductConfigManager3 instance;

    /**
     * Double-checked locking: the class lock is taken only while no instance exists, and the
     * second check stops two threads from both creating one.
     */
    public static ProductConfigManager3 getInstance() {
        if (instance == null) {
            synchronized (ProductConfigManager3.class) {
                if (instance == null) {
                    instance = new ProductConfigManager3();
                }
            }
        }
        return instance;
    }


    /**
     * Holds both contract symbols and their mark symbols, plus spot symbols, each mapped to a base
     * currency.
     */
    public final HashMap<String, String> baseCurrencyMap = new HashMap<>();

    /**
     * The key is the quote currency with a leading dot, for example "ABC" becomes ".ABC", and the
     * value is the bare currency.
     */
    public Map<String, String> quoteCurrencyMap = new ConcurrentHashMap<>();

    public HashMap<String, String> quoteCurrencySymbolMap =  new HashMap<>();
    /**
     * Reverse lookup from a mark symbol back to its contract symbol.
     */
    public HashMap<String, String> markSymbolMap =  new HashMap<>();
    /**
     * Each flag is set while its request is pending and cleared in that request's callbacks. A new
     * request is skipped while its flag is set.
     */
    public boolean versionChecking = false;
    public boolean productsLoading = false;

    /**
     * No stored md5 means no fetch has succeeded yet, so products are fetched directly. Otherwise
     * a version check runs only when none is pending and one of these holds: the interval has
     * passed, web debugging is on, or the build is not a release. Math.abs lets a clock moved
     * backwards still count as elapsed.
     */
    public void checkUpdate() {
        String saveMd5 = PreferencesHelper.getString("product_md5", "");
        if (TextUtils.isEmpty(saveMd5)) {
            fetchProducts();
        } else {
            long now = System.currentTimeMillis();
            long mLastFetchProductsTime = PreferencesHelper.getLong("product_config_update_time", 0);
            if (!versionChecking
                    && (Math.abs(now - mLastFetchProductsTime) >= ConfigManager.CONFIG_UPDATE_INTERVAL
                    || WebDebugHelper.isOpen() || !BuildInfo.isBuildRelease())) {
                versionChecking = true;
                // The md5 comparison happens in parseResponse. onSuccess and onError only clear
                // versionChecking.
                HttpUtils.get(ApiUrls.getRealUrl("public/products-plus-version", false), new CommonResponseCallback<String>() {
                    @Override
                    public void onError(SelnenorException error) {
                        EventReporter.reportEvent("product_config", StringUtil.format("getVersion error, errorCode=%s, errorMsg=%s", error.errorCode, error.errorMsg));
                        versionChecking = false;
                    }

                    @Override
                    public void onSuccess(String response, int errorCode) {
                        versionChecking = false;
                    }

                    @Override
                    public String parseResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String remoteMd5 = jsonObject.optString("md5Checksum", "");
                            String md5 = PreferencesHelper.getString("product_md5", "");
                            // An empty or missing remote md5 never triggers a fetch, and a JSON
                            // parse failure is swallowed. In both cases the response is returned
                            // unchanged.
                            if (!TextUtils.isEmpty(remoteMd5) && !remoteMd5.equals(md5)) {
                                fetchProducts();
                            }
                        } catch (Exception ignored) {
                        }
                        return response;
                    }
                });
            }
        }
    }

    /**
     * Empty input gives "". A currency missing from the filtered currencyMap is returned as its
     * own code.
     */
    public String currencyDisplayName(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return "";
        }
        CurrencyInfo info = mConfig.currencyMap.get(currency);
        return info == null ? currency : info.displayCurrency;
    }

    /**
     * An unknown currency gives "", unlike currencyDisplayName, which returns the code.
     */
    public String currencyName(String currency) {
        CurrencyInfo info = mConfig.currencyMap.get(currency);
        return info == null ? "" : info.name;
    }

    /**
     * productsLoading is cleared in the callbacks, not when this method returns. Calls made while
     * a request is in flight return at once without reporting an event.
     */
    public final synchronized void fetchProducts() {

        if (productsLoading) {
            return;
        }
        EventReporter.reportEvent("product_config", "getProductsData start");

        productsLoading = true;

        HttpUtils.get(ApiUrls.getRealUrl("public/products-plus", false), new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException error) {
                EventReporter.reportEvent(
                        "product_config",
                        StringUtil.format("getProductsData error, errorCode=%s, errorMsg=%s", error.errorCode, error.errorMsg)
                );
                productsLoading = false;
            }

            @Override
            public void onSuccess(String response, int errorCode) {
                productsLoading = false;
            }

            @Override
            public String parseResponse(String response) {
                // Persisting only after a successful apply keeps the cache that init reads and the
                // md5 that checkUpdate compares consistent with mConfig. The md5 is read from
                // mConfig, which the apply has just replaced.
                if (applyProductConfig(response)) {
                    EventReporter.reportEvent("product_config", "getProductsData success");
                    PreferenceCache.get("selnenor_product_config").saveString("product_config", response);
                    PreferencesHelper.saveLong("product_config_update_time", System.currentTimeMillis());
                    PreferencesHelper.saveString("product_md5", mConfig.md5Checksum);
                    MarketManager.getInstance().getTrendInfo(true);
                }
                // The returned value is the same whether or not the apply succeeded.
                return "OK";
            }
        });
    }

    /**
     * Same lookup as currencyDisplayName but against a given config. This lets applyProductConfig
     * resolve names from the new payload before mConfig is replaced.
     */
    public final String getDisplayCurrency(ProductConfig config, String currency) {
        if (TextUtils.isEmpty(currency)) {
            return "";
        }
        CurrencyInfo info = config.currencyMap.get(currency);
        return info == null ? currency : info.displayCurrency;
    }


    /**
     * Rebuilds each visible list from its all-products source, minus the listed symbols. For
     * example, spot A, B, C with spotSymbolList [B] leaves A and C. A category whose list is empty
     * is left untouched, not reset, and a null config does nothing.
     */
    public void filterPrivacy(SymbolLists symbolLists, ProductConfig productConfig) {

        if (productConfig != null) {
            if (!symbolLists.spotSymbolList.isEmpty()) {
                List<app.product.ProductConfig> spotProducts = new ArrayList<>();

                for (app.product.ProductConfig spotProduct : productConfig.allSpotProducts) {
                    if (!symbolLists.spotSymbolList.contains(spotProduct.symbol)) {
                        spotProducts.add(spotProduct);
                    }
                }
                // Clear then addAll edits the existing collection in place, so holders of the same
                // list see the filtered contents.
                productConfig.spotProducts.clear();
                productConfig.spotProducts.addAll(spotProducts);
            }

            if (!symbolLists.contractSymbolList.isEmpty()) {
                ArrayList<ContractProduct> contractProducts = new ArrayList<>();
                for (ContractProduct contractProduct : productConfig.allContractProducts) {
                    if (!symbolLists.contractSymbolList.contains(contractProduct.symbol)) {
                        contractProducts.add(contractProduct);
                    }
                }

                productConfig.contractProducts.clear();
                productConfig.contractProducts.addAll(contractProducts);
            }

            if (!symbolLists.currencyList.isEmpty()) {

                Map<String, CurrencyInfo> currencyInfoMap = new HashMap<>();
                for (String currency : productConfig.allCurrencyMap.keySet()) {
                    if (symbolLists.currencyList.contains(currency)) {
                        continue;
                    }
                    currencyInfoMap.put(currency, productConfig.allCurrencyMap.get(currency));
                }
                productConfig.currencyMap.clear();
                productConfig.currencyMap.putAll(currencyInfoMap);
            }
        }


    }


    /**
     * Returns false for empty or unparsable JSON and leaves every field as it was. Filtering runs
     * before any map is filled, so hidden products get no entries.
     */
    public final synchronized boolean applyProductConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        ProductConfig productConfig = ProductConfig.createFromJson(json);
        if (productConfig == null) {
            return false;
        }

        PrivacyProductManager.getInstance().filterConfigProduct(productConfig);
        HashMap<String, ContractProduct> contractProducts = new HashMap<>();
        HashMap<String, ContractProduct> preListContractProducts = new HashMap<>();
        for (ContractProduct product : productConfig.contractProducts) {
            contractProducts.put(product.symbol, product);
            // Example: settle equals quote gives side 1; the base is the underlying asset, and the
            // name joins the underlying with the quote display names. Settle differing from quote
            // gives -1; the base is the settle currency, and the name joins settle with quote.
            int side = product.settleCurrency.equals(product.quoteCurrency) ? 1 : -1;
            contractSideMap.put(product.symbol, side);
            String baseCurrency;
            if (side == -1) {
                displayNameMap.put(product.symbol, getDisplayCurrency(productConfig, product.settleCurrency) + getDisplayCurrency(productConfig, product.quoteCurrency));
                baseCurrency = product.settleCurrency;
            } else {
                displayNameMap.put(product.symbol, getDisplayCurrency(productConfig, product.contractUnderlyingAssets) + getDisplayCurrency(productConfig, product.quoteCurrency));
                baseCurrency = product.contractUnderlyingAssets;
            }
            baseCurrencyMap.put(product.symbol, baseCurrency);
            // The mark symbol gets the same base so mark-price lookups resolve to the contract's
            // currency.
            baseCurrencyMap.put(product.markSymbol, baseCurrency);
            indexSymbolMap.put(product.symbol, product.indexSymbol);
            markSymbolMap.put(product.markSymbol, product.symbol);
            quoteCurrencyMap.put("." + product.quoteCurrency, product.quoteCurrency);
            quoteCurrencySymbolMap.put(product.symbol, product.quoteCurrency);
            pricePrecision.put(product.symbol, product.pricePrecision);
            pricePrecision.put(baseCurrency, product.pricePrecision);
            pricePrecision.put("." + product.indexSymbol, product.pricePrecision);
            pricePrecision.put(product.markSymbol, product.pricePrecision);
            tradingPriceLimitMap.put(product.symbol, product.maxPriceEp);
            tradingPriceLimitMap.put(baseCurrency, product.maxPriceEp);
            tradingPriceLimitMap.put("." + product.indexSymbol, product.maxPriceEp);
            tradingPriceLimitMap.put(product.markSymbol, product.maxPriceEp);
            tradingQtyLimitMap.put(product.symbol, product.maxOrderQty);
            tradingQtyLimitMap.put(baseCurrency, product.maxOrderQty);
            tradingQtyLimitMap.put("." + product.indexSymbol, product.maxOrderQty);
            tradingQtyLimitMap.put(product.markSymbol, product.maxOrderQty);
            tradingPriceSpan.put(product.symbol, product.tickSize);
            tradingPriceSpan.put(baseCurrency, product.tickSize);
            tradingPriceSpan.put("." + product.indexSymbol, product.tickSize);
            tradingPriceSpan.put(product.markSymbol, product.tickSize);

            // Linear contains keeps the list free of duplicates.
            if (!allSettleCurrency.contains(product.settleCurrency)) {
                allSettleCurrency.add(product.settleCurrency);
            }
            if ("PreList".equals(product.status)) {
                preListContractProducts.put(product.symbol, product);
            }
        }
        // Both maps are built locally and then assigned, so readers see the old map or the
        // complete new one. The maps above are instead edited in place.
        this.contractProductMap = contractProducts;
        this.preListContractProducts = preListContractProducts;


        HashMap<String, app.product.ProductConfig> spotProducts = new HashMap<>();
        HashMap<String, app.product.ProductConfig> preListSpotProducts = new HashMap<>();
        // Spot products fill the name, base and quote maps only. Precision, limit and tick maps
        // stay contract-only.
        for (app.product.ProductConfig product : productConfig.spotProducts) {
            displayNameMap.put(product.symbol, product.displaySymbol.trim());
            baseCurrencyMap.put(product.symbol, product.baseCurrency);
            quoteCurrencyMap.put("." + product.quoteCurrency, product.quoteCurrency);
            quoteCurrencySymbolMap.put(product.symbol, product.quoteCurrency);
            spotProducts.put(product.symbol, product);
            if ("PreList".equals(product.status)) {
                preListSpotProducts.put(product.symbol, product);
            }
        }

        this.spotProducts = spotProducts;
        this.preListSpotProducts = preListSpotProducts;

        // Assigned last, so the getters that scan mConfig switch to the new lists only after every
        // map is updated.
        mConfig = productConfig;

        EventReporter.reportEvent("product_config", "SUCCESS, md5Checksum: " + mConfig.md5Checksum);
        return true;
    }

    public List<Collaterals> getAllCollaterals(){

        // A copy, so callers can change the list without touching mConfig.
        return new ArrayList<>(mConfig.mCollateralList);

    }

    /**
     * A spot product counts as margin-capable when its leverage is above zero. Order follows map
     * iteration and is not sorted.
     */
    public List<app.product.ProductConfig> getAllSpotMarginProducts() {
        List<app.product.ProductConfig> list = new ArrayList<>();
        for (app.product.ProductConfig  o : spotProducts.values()){
            if (o.leverage > 0){
                list.add(o);
            }
        }
        return list;
    }

    public Collaterals getCollateralByCurrency(String currency){
        if (TextUtils.isEmpty(currency)) {
            return null;
        }
        // Returns null for empty input or for a currency with no collateral entry.
        return mConfig.mCollateralCurrencyMap.get(currency);

    }

    /**
     * Linear scan of the filtered contract list, so a symbol hidden by privacy filtering gives
     * null even if another map still holds it.
     */
    public ContractProduct getContractProduct(String symbol) {
        for (ContractProduct product : mConfig.contractProducts) {
            if (product.symbol.equals(symbol)) {
                return product;
            }
        }

        return null;
    }

    /**
     * Reads the unfiltered allCurrencyMap, so hidden currencies are still found here.
     */
    public CurrencyInfo getCurrencies(String currency) {
        return mConfig.allCurrencyMap.get(currency);
    }

    /**
     * Linear scan by numeric code that returns the first match, or null.
     */
    public CurrencyInfo getCurrencyByCode(int currencyCode){
        for (CurrencyInfo item : mConfig.allCurrencyMap.values()){
            if (item.code == currencyCode){
                return item;
            }
        }
        return null;
    }

    public String getMd5() {
        return mConfig.md5Checksum;
    }

    /**
     * Drops entries marked deleted or not usable as perpetual collateral, then sorts ascending by
     * liquidityInDescendingOrder.
     */
    public List<Collaterals> getSortedPerpCollaterals(){
        return getAllCollaterals().stream()
                .filter(item -> !item.markDelete && item.perpCollateral)
                .sorted(Comparator.comparingInt(item -> item.liquidityInDescendingOrder))
                .collect(Collectors.toList());
    }

    public app.product.ProductConfig getSpotProduct(String symbol) {

        // Same linear scan as getContractProduct, over the filtered spot list.
        for (app.product.ProductConfig product : mConfig.spotProducts) {
            if (product.symbol.equals(symbol)) {
                return product;
            }
        }

        return null;
    }

    /**
     * Prefers the last cached server response and falls back to the bundled asset file. If
     * neither parses, mConfig keeps its default.
     */
    public void init() {
        String productConfig = PreferenceCache.get("selnenor_product_config").getString("product_config", "");
        if (TextUtils.isEmpty(productConfig) || !applyProductConfig(productConfig)) {
            // Reached when the cache is empty or fails to apply. The asset apply's result is not
            // checked.
            productConfig = AssetReader.getAssetFileString("product_config.json");
            if (!TextUtils.isEmpty(productConfig)) {
                applyProductConfig(productConfig);
            }
        }
    }

    /**
     * Empty or unknown currencies give false. Otherwise true when the perpetual flag matches
     * either of two CurrencyInfo constants.
     */
    public boolean isCurrencySupportTwoWay(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return false;
        }
        CurrencyInfo info = mConfig.allCurrencyMap.get(currency);
        if (info == null) {
            return false;
        }
        int perpetual = info.perpetual;

        return perpetual == CurrencyInfo.TWO_WAY_PERPETUAL || perpetual == CurrencyInfo.PILOT_PERPETUAL;
    }

    public boolean isStableCurrency(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return false;
        }
        CurrencyInfo info = mConfig.allCurrencyMap.get(currency);
        if (info == null) {
            return false;
        }
        // Only a value of exactly 1 counts as a stablecoin.
        return info.stableCoin == 1;
    }


}
