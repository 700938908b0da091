/*
 * Holds the current MOC product configuration and several lookup maps derived from its contract
 * products. init parses the cached response, or a bundled asset when the cache is empty or fails
 * to parse. checkUpdate compares a remote checksum with the stored one and calls fetchProducts,
 * which saves the response, checksum and time only when parseProductConfig accepts it. Each new
 * config passes through PrivacyProductManager's filter before its products are indexed by symbol,
 * mark symbol, index symbol and base currency.
 */
package com.selnenor.app.core.config;

import android.text.TextUtils;

import app.analytics.EventReporter;
import app.context.WebDebugHelper;
import app.net.callback.CommonResponseCallback;
import app.product.ContractProduct;
import app.product.CurrencyInfo;
import app.url.ApiUrls;
import app.util.AssetReader;
import app.util.BuildInfo;
import app.util.PreferencesHelper;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MocProductConfigManager {
    /**
     * 60 minutes, that is 3,600,000 ms, between version checks in release builds.
     */
    public static final long UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(60);
    public boolean checkingUpdate = false;
    public boolean fetchingProducts = false;
    public static volatile MocProductConfigManager instance;

    public static MocProductConfigManager getInstance() {
        if (instance == null) {
            synchronized (MocProductConfigManager.class) {
                if (instance == null) {
                    instance = new MocProductConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized covers only the flag test and the start of the request; the flag is cleared
     * later in the callbacks.
     */
    public final synchronized void fetchProducts() {
        if (!this.fetchingProducts) {
            this.fetchingProducts = true;
            HttpUtils.get(ApiUrls.getRealUrl("moc/public/products-plus", false), new CommonResponseCallback<String>() {
                public void onError(SelnenorException error) {
                    EventReporter.reportEvent("product_config", StringUtil.format("getProductsData error, errorCode=%s, errorMsg=%s", error.errorCode, error.errorMsg));
                    fetchingProducts = false;
                }

                public void onSuccess(String content, int statusCode) {
                    fetchingProducts = false;
                }

                public String parseResponse(String response) {
                    // When parsing fails, the old cache and checksum stay, so the next checkUpdate
                    // sees the same mismatch and tries again.
                    if (parseProductConfig(response)) {
                        PreferenceCache.get("selnenor_product_config_moc").saveString("product_config_moc", response);
                        PreferencesHelper.saveLong("product_moc_config_update_time", System.currentTimeMillis());
                        // mConfig was just replaced by parseProductConfig, so the saved checksum
                        // belongs to the cached response.
                        PreferencesHelper.saveString("product_moc_md5", mConfig.md5Checksum);
                    }
                    return "OK";
                }
            });
        }
    }

    /**
     * With no stored checksum it fetches directly, bypassing the interval and the checkingUpdate
     * flag.
     */
    public void checkUpdate() {
        String md5 = PreferencesHelper.getString("product_moc_md5", "");
        if (TextUtils.isEmpty(md5)) {
            fetchProducts();
        } else {
            long lastUpdate = PreferencesHelper.getLong("product_moc_config_update_time", 0);
            // Math.abs makes a clock set backwards count as elapsed time: a lastUpdate two hours
            // ahead gives 7,200,000, which exceeds the interval. Non-release builds, or an open
            // WebDebugHelper, check every time.
            if ((Math.abs(System.currentTimeMillis() - lastUpdate) < UPDATE_INTERVAL && BuildInfo.isBuildRelease() && !WebDebugHelper.isOpen()) || this.checkingUpdate) {
                return;
            }
            this.checkingUpdate = true;
            HttpUtils.get(ApiUrls.getRealUrl("moc/public/products-plus-version", false), new CommonResponseCallback<String>() {
                public void onError(SelnenorException error) {
                    MocProductConfigManager.this.checkingUpdate = false;
                }

                public void onSuccess(String content, int statusCode) {
                    MocProductConfigManager.this.checkingUpdate = false;
                }

                // Fetches only when the server sends a non-empty checksum that differs from the
                // stored one; JSON errors are swallowed.
                public String parseResponse(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String md5 = json.optString("md5Checksum", "");
                        String localMd5 = PreferencesHelper.getString("product_moc_md5", "");
                        if (!TextUtils.isEmpty(md5) && !md5.equals(localMd5)) {
                            fetchProducts();
                        }
                    } catch (Exception exception) {

                    }
                    return response;
                }
            });
        }
    }

    /**
     * Reads currencyMap, whereas getCurrencies and isStableCurrency read allCurrencyMap.
     */
    public String currencyDisplayName(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return "";
        }
        CurrencyInfo info = this.mConfig.currencyMap.get(currency);
        if (info != null) {
            return info.displayCurrency;
        }
        return "";
    }

    public String currencyName(String currency) {
        CurrencyInfo info = this.mConfig.currencyMap.get(currency);
        if (info != null) {
            return info.name;
        }
        return "";
    }

    public final HashMap<String, String> displayNameMap = new HashMap<>();
    /**
     * Each of these per-product maps is keyed four ways (symbol, base currency, "." plus index
     * symbol, mark symbol); when products share a base currency, the last one parsed wins that
     * key.
     */
    public final HashMap<String, Integer> pricePrecision = new HashMap<>();
    public final HashMap<String, Double> tradingPriceLimitMap = new HashMap<>();
    public final HashMap<String, Double> tradingQtyLimitMap = new HashMap<>();
    public final HashMap<String, Double> tradingPriceSpan = new HashMap<>();
    /**
     * Replaced wholesale at the end of each parse, unlike the final maps, which are filled in
     * place.
     */
    public HashMap<String, ContractProduct> contractProductMap = new HashMap<>();
    public final HashMap<String, Integer> contractSideMap = new HashMap<>();
    public final HashMap<String, String> indexSymbolMap = new HashMap<>();
    /**
     * Only ever added to, so settle currencies from earlier configs remain.
     */
    public Set<String> allSettleCurrency = new HashSet<>();
    /**
     * Starts from a default config so lookups work before any parse.
     */
    public ProductConfig mConfig = ProductConfig.createDefault();

    /**
     * Returns false and changes nothing for empty content or a null parse result. Entries are put
     * but never removed, so keys of a product missing from a later config keep their old values.
     */
    public final synchronized boolean parseProductConfig(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        ProductConfig config = ProductConfig.createFromJson(content);
        if (config == null) {
            return false;
        }
        
        // The privacy filter runs on the new config before its contract list is walked.
        PrivacyProductManager.getInstance().filterConfigProduct(config);
        HashMap<String, ContractProduct> contractsMap = new HashMap<>();

        Iterator<ContractProduct> iterator = config.contractProducts.iterator();

        while (iterator.hasNext()) {
            ContractProduct product = iterator.next();
            product.isMoc = true;
            contractsMap.put(product.symbol, product);
            // Side 1 when the settle and quote currencies match, otherwise -1. Example: settle
            // BTC, quote USD gives -1, display "BTCUSD" and base BTC. Settle USDT, quote USDT,
            // underlying ETH gives 1, display "ETHUSDT" and base ETH.
            int side = product.settleCurrency.equals(product.quoteCurrency) ? 1 : -1;
            this.contractSideMap.put(product.symbol, side);
            String baseCurrency;
            if (side == -1) {
                this.displayNameMap.put(product.symbol, product.settleCurrency + product.quoteCurrency);
                baseCurrency = product.settleCurrency;
            } else {
                this.displayNameMap.put(product.symbol, product.contractUnderlyingAssets + product.quoteCurrency);
                baseCurrency = product.contractUnderlyingAssets;
            }

            this.baseCurrencyMap.put(product.symbol, baseCurrency);
            this.baseCurrencyMap.put(product.markSymbol, baseCurrency);
            this.indexSymbolMap.put(product.symbol, product.indexSymbol);
            // Maps a mark symbol back to its contract symbol.
            this.markSymbolMap.put(product.markSymbol, product.symbol);
            // Keyed by "." plus the quote, for example ".USD" maps to "USD".
            this.quoteCurrencyMap.put("." + product.quoteCurrency, product.quoteCurrency);
            this.quoteCurrencySymbolMap.put(product.symbol, product.quoteCurrency);
            this.pricePrecision.put(product.symbol, product.pricePrecision);
            this.pricePrecision.put(baseCurrency, product.pricePrecision);
            this.pricePrecision.put("." + product.indexSymbol, product.pricePrecision);
            this.pricePrecision.put(product.markSymbol, product.pricePrecision);
            this.tradingPriceLimitMap.put(product.symbol, product.maxPriceEp);
            this.tradingPriceLimitMap.put(baseCurrency, product.maxPriceEp);
            this.tradingPriceLimitMap.put("." + product.indexSymbol, product.maxPriceEp);
            this.tradingPriceLimitMap.put(product.markSymbol, product.maxPriceEp);
            this.tradingQtyLimitMap.put(product.symbol, product.maxOrderQty);
            this.tradingQtyLimitMap.put(baseCurrency, product.maxOrderQty);
            this.tradingQtyLimitMap.put("." + product.indexSymbol, product.maxOrderQty);
            this.tradingQtyLimitMap.put(product.markSymbol, product.maxOrderQty);
            this.tradingPriceSpan.put(product.symbol, product.tickSize);
            this.tradingPriceSpan.put(baseCurrency, product.tickSize);
            this.tradingPriceSpan.put("." + product.indexSymbol, product.tickSize);
            this.tradingPriceSpan.put(product.markSymbol, product.tickSize);
            this.allSettleCurrency.add(product.settleCurrency);
        }

        // The product map and mConfig are swapped only after every product is indexed.
        this.contractProductMap = contractsMap;
        this.mConfig = config;
        return true;
    }

    /**
     * Linear scan of mConfig's list, not contractProductMap; returns null when no symbol matches.
     */
    public ContractProduct getContractProduct(String sym) {
        Iterator<ContractProduct> iterator = this.mConfig.contractProducts.iterator();

        ContractProduct product;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            product = iterator.next();
        } while (!product.symbol.equals(sym));

        return product;
    }

    public CurrencyInfo getCurrencies(String currency) {
        return this.mConfig.allCurrencyMap.get(currency);
    }

    /**
     * Linear scan; with duplicate codes, the first match in the map's iteration order is returned.
     */
    public CurrencyInfo getCurrencyByCode(int code) {
        Iterator<CurrencyInfo> iterator = this.mConfig.allCurrencyMap.values().iterator();

        CurrencyInfo info;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            info = iterator.next();
        } while (info.code != code);

        return info;
    }

    public String getMd5() {
        return this.mConfig.md5Checksum;
    }

    public final HashMap<String, String> baseCurrencyMap = new HashMap<>();
    public Map<String, String> quoteCurrencyMap = new ConcurrentHashMap<>();
    public HashMap<String, String> quoteCurrencySymbolMap = new HashMap<>();

    public HashMap<String, String> markSymbolMap = new HashMap<>();

    /**
     * The asset path's parse result is ignored, and neither path stores a checksum, so the first
     * checkUpdate without a saved checksum still fetches.
     */
    public void init() {
        String content = PreferenceCache.get("selnenor_product_config_moc").getString("product_config_moc", "");
        if (TextUtils.isEmpty(content) || !parseProductConfig(content)) {
            content = AssetReader.getAssetFileString("product_config_moc.json");
            if (!TextUtils.isEmpty(content)) {
                parseProductConfig(content);
            }
        }
    }

    public boolean isStableCurrency(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return false;
        } else {
            CurrencyInfo info = this.mConfig.allCurrencyMap.get(currency);
            // Only stableCoin equal to 1 counts; unknown currencies give false.
            return info == null ? false : info.stableCoin == 1;
        }
    }

    /**
     * Returns true for every input; the argument is not read.
     */
    public boolean isCurrencySupportTwoWay(String currency) {
        return true;
    }
}
