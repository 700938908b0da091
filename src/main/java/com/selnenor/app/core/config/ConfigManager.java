/*
 * Serves as a single entry point for trading configuration: contract and spot products,
 * currencies, precisions, risk limits, collateral lists and pre-list items. Most lookups call
 * TradeConfig.isInMockTrading() on every call and read from either the live source (liveConfig) or
 * the mock source (mockConfig); spot, collateral, trade-level and pre-list lookups read liveConfig
 * only. When an entry is missing, a method returns its input, an empty value or a hardcoded
 * default. init() must run before any lookup, because it binds the four config singletons these
 * methods dereference. It then loads data on a background task and schedules periodic refreshes on
 * a Timer. Two per-currency caches store precision results once they are computed.
 */
package com.selnenor.app.core.config;

import android.os.SystemClock;
import android.text.TextUtils;

import app.analytics.EventReporter;
import app.fenlenia.FenleNiaCache;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.core.config.item.Collaterals;
import com.selnenor.app.core.config.item.LeverageMarginItem;
import com.selnenor.app.core.config.item.Leverages;
import com.selnenor.app.core.config.item.RiskLimit;
import com.selnenor.app.core.config.item.TradeLevel;
import com.selnenor.app.manager.trade.item.CoinBasicConfigData;
import app.util.currency.CurrencyUtils;
import app.event.UiEventNotifier;
import app.leverage.MarginCalculator;
import app.market2.MarketManager;
import app.product.ContractProduct;
import app.product.CurrencyInfo;
import app.product.MarginCallConfig;
import app.product.ProductConfig;
import app.config.TradeConfig;
import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

public class ConfigManager {

    /**
     * Ten minutes in milliseconds (600000). init() uses it as both the first delay and the period
     * of the config refresh, and three times it (30 minutes) as the period of the privacy product
     * fetch.
     */
    public static final long CONFIG_UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(10L);
    /**
     * volatile, so the double-checked locking in getInstance() never hands another thread a
     * reference to an instance that is only partly constructed.
     */
    public static volatile ConfigManager instance;
    /**
     * Caches currencyValuePrecision results by currency. Entries are only ever added, so the first
     * value computed for a currency, a hardcoded fallback included, is what every later call
     * returns.
     */
    public final HashMap currencyValuePrecisionCache = new HashMap();
    /**
     * Caches getWithdrawPrecision results by currency. Like the cache above, it is only written
     * to, never cleared, in this class.
     */
    public final HashMap withdrawPrecisionCache = new HashMap();
    /**
     * Live configuration source. It is assigned in init() and stays null until then, so any lookup
     * made before init() would dereference null.
     */
    public ProductConfigManager3 liveConfig;
    /**
     * Mock-trading counterpart of liveConfig. Methods pick between the two on every call, so a
     * mode switch takes effect immediately without reloading anything.
     */
    public MocProductConfigManager mockConfig;
    /**
     * Becomes true when initConfigData finishes, whether loading succeeded or threw.
     */
    public AtomicBoolean initComplete = new AtomicBoolean();
    /**
     * Runs both refresh tasks on its single background thread. init() cancels and replaces it on
     * each call.
     */
    public Timer updateTimer;
    public CoinBasicConfig coinBasicConfig;
    public CoinInfoConfig coinNameConfig;

    /**
     * Divides a raw value by 10^valueScale of the contract's settle currency, then formats it.
     * Reverse contracts (side -1) get 8 decimals and all other contracts get 2. Example: value
     * 250000 with valueScale 4 gives 25.0, and a non-reverse symbol gives 2 decimals from
     * DecimalUtils.safeFixed.
     */
    public static String accuracyNumberBySymbol(double value, String indexSymbol) {
        // The * 1.0 makes this a floating-point division, so the fractional part of value / scale
        // survives.
        double positionValue = value / (getInstance().contractValueScaleMap(indexSymbol) * 1.0);

        int precision = getInstance().contractSideMap(indexSymbol) == -1 ? 8 : 2;//根据币对设置反向合约币本位的标记

        return DecimalUtils.safeFixed(positionValue, precision);
    }

    /**
     * Lazily creates the shared instance with double-checked locking. The instance has no data
     * until init() is called on it.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Contracts settled in USD get 2 decimals and everything else gets 4. An empty symbol makes
     * contractCurrency return "", so it also gets 4.
     */
    public int balancePrecision(String indexSymbol) {
        if (contractCurrency(indexSymbol).equals("USD")) {
            return 2;
        } else {
            return 4;
        }
    }

    /**
     * Maps an exchange symbol to its base currency in the current mode's map, and returns the
     * symbol itself when the map has no entry.
     */
    public String baseCurrency(String exchangeSymbol) {
        String baseCurrency = (TradeConfig.isInMockTrading() ? mockConfig.baseCurrencyMap : liveConfig.baseCurrencyMap).get(exchangeSymbol);
        return baseCurrency == null ? exchangeSymbol : baseCurrency;
    }

    /**
     * Called every CONFIG_UPDATE_INTERVAL from the Timer thread set up in init(). It asks each
     * source to check for updates in a fixed order: live, coin basic, coin names, mock, then
     * FenleNiaCache.
     */
    public void checkAndUpdateConfig() {
        liveConfig.checkUpdate();
        coinBasicConfig.checkUpdate();
        coinNameConfig.checkUpdate(false);
        mockConfig.checkUpdate();
        FenleNiaCache.refreshConfig();
    }

    /**
     * Resolves a contract's settle currency in this order: an empty symbol gives "", a configured
     * product gives its settleCurrency, otherwise the hardcoded rules below apply. Example: an
     * unconfigured "ETHUSDC" gives "USDC", and an unconfigured "XRPUSDT" falls through to "USDT".
     */
    public String contractCurrency(String indexSymbol) {
        if (TextUtils.isEmpty(indexSymbol)) {//未选择合约
            return "";
        }

        ContractProduct contractProduct = getContractProductBySymbol(indexSymbol);
        if (contractProduct != null) {
            return contractProduct.settleCurrency;
        }

        String currency = "USDT";
        if (indexSymbol.equals("BTCUSD")) {
            currency = "BTC";
        } else if (indexSymbol.equals("cETHUSD")) {
            currency = "ETH";
        } else if (indexSymbol.endsWith("USDC")) {
            currency = "USDC";
        }
        return currency;
    }

    /**
     * Builds the risk-limit step as a string. A step written with "K" is expanded by 1000, then
     * multiplied by the risk factor that MarginCalculator returns for the first tier's limit.
     * Example: steps "50K" becomes 50000, and with a factor of 1.2 the result is 60000 as
     * formatted by DecimalUtils.doubleToString. A symbol with no risk-limit entry returns "".
     */
    public String contractIncrease(String indexSymbol) {
        RiskLimit riskLimit = (TradeConfig.isInMockTrading() ? mockConfig.mConfig : liveConfig.mConfig).riskLimitMap.get(indexSymbol);

        if (riskLimit == null) return "";

        String steps = riskLimit.steps;

        // replaceAll strips every "K", so "1.5K" parses to 1.5 and becomes 1500.
        if (steps.contains("K")) {
            String final_select_step_doublet = steps.replaceAll("K", "");
            double final_select_step_double = DecimalUtils.safeDouble(final_select_step_doublet);
            double value = DecimalUtils.multiply(final_select_step_double, 1000.0);
            steps = DecimalUtils.doubleToString(value);
        }

        // The tier-based scaling is applied only when tiers exist. Otherwise the step is returned
        // as parsed, possibly already expanded from "K".
        if (!CollectionUtils.isEmpty(riskLimit.riskLimits)) {
            double highTierRate = MarginCalculator.getRiskFactor(riskLimit.riskLimits.get(0).limit, indexSymbol);
            // 按梯度风险调整step
            double value = DecimalUtils.multiply(DecimalUtils.safeDouble(steps), highTierRate);
            steps = DecimalUtils.doubleToString(value);
        }
        return steps;
    }

    /**
     * Returns the indexSymbol of the first product, in list order, whose settle currency matches.
     * When none matches, it returns the currency unchanged rather than an empty string.
     */
    public String contractIndexSymbolByCurrency(String currency) {
        for (ContractProduct contractProduct : (List<ContractProduct>) getContractProductList()) {
            if (contractProduct.settleCurrency.equals(currency)) {
                return contractProduct.indexSymbol;
            }
        }
        return currency;
    }

    /**
     * Matches on the product's symbol field and returns its markSymbol. It returns "" when no
     * product in the current mode matches.
     */
    public String contractMarkSymbol(String indexSymbol) {
        for (ContractProduct contractProduct : (TradeConfig.isInMockTrading() ? mockConfig.mConfig : liveConfig.mConfig).contractProducts) {
            if (contractProduct.symbol.equals(indexSymbol)) {
                return contractProduct.markSymbol;
            }
        }
        return "";
    }

    /**
     * An empty symbol gives 0 and a configured product gives its own priceScale. An unconfigured
     * symbol gives 0 if it ends in "USDT" and 4 otherwise.
     */
    public int contractPriceScale(String indexSymbol) {
        if (TextUtils.isEmpty(indexSymbol)) {
            return 0;
        }
        ContractProduct contractProduct = getContractProductBySymbol(indexSymbol);
        if (contractProduct != null) {
            return contractProduct.priceScale;
        }
        return indexSymbol.endsWith("USDT") ? 0 : 4;
    }

    /**
     * Returns 8 when the symbol has no configured contract product, including an empty symbol.
     */
    public int contractRatioScaleBySymbol(String indexSymbol) {
        ContractProduct contractProduct = getContractProductBySymbol(indexSymbol);
        if (contractProduct != null) {
            return contractProduct.ratioScale;
        }
        return 8;
    }

    /**
     * Returns 0 when the symbol is empty or the live side map is empty; that check reads
     * liveConfig even in mock mode. A key present with a null value also gives 0. Only a missing
     * key reaches the hardcoded rule below. Example: an unmapped "BTCUSD" gives -1 and an unmapped
     * "SOLUSDT" gives 1.
     */
    public int contractSideMap(String indexSymbol) {
        if (TextUtils.isEmpty(indexSymbol) || CollectionUtils.isEmpty(liveConfig.contractSideMap)) {
            return 0;
        }

        if (TradeConfig.isInMockTrading()) {
            if (mockConfig.contractSideMap.containsKey(indexSymbol)) {
                Integer value = mockConfig.contractSideMap.get(indexSymbol);
                return value == null ? 0 : value;
            }
        } else {
            if (liveConfig.contractSideMap.containsKey(indexSymbol)) {
                Integer value = liveConfig.contractSideMap.get(indexSymbol);
                return value == null ? 0 : value;
            }
        }

        //返回-1为币本位（反向合约），1为u本位
        return indexSymbol.equals("cETHUSD") || indexSymbol.equals("BTCUSD") ? -1 : 1;
    }

    /**
     * Like contractIndexSymbolByCurrency, but it returns the product's symbol field and returns ""
     * when nothing matches.
     */
    public String contractSymbol(String currency) {
        for (ContractProduct contractProduct : (List<ContractProduct>) getContractProductList()) {
            if (contractProduct.settleCurrency.equals(currency)) {
                return contractProduct.symbol;
            }
        }
        return "";
    }

    /**
     * Builds a new list each call, in the order of the current mode's contractProducts.
     */
    public ArrayList<String> contractSymbols() {
        ArrayList<String> symbols = new ArrayList<>();
        for (ContractProduct contractProduct : (TradeConfig.isInMockTrading() ? mockConfig.mConfig : liveConfig.mConfig).contractProducts) {
            symbols.add(contractProduct.symbol);
        }
        return symbols;
    }

    /**
     * Chains two lookups: the symbol's settle currency, then that currency's value scale. Example:
     * a contract settled in USD gives 4.
     */
    public int contractValueMutiple(String indexSymbol) {
        return currencyValueScale(contractCurrency(indexSymbol));
    }

    /**
     * Turns the settle currency's valueScale into a power of ten, so valueScale 8 gives 100000000.
     * A currency missing from currencyMap gives 10000.
     */
    public long contractValueScaleMap(String symbol) {
        String key = contractCurrency(symbol);
        CurrencyInfo currencyInfo = (TradeConfig.isInMockTrading() ? mockConfig.mConfig : liveConfig.mConfig).currencyMap.get(key);
        return currencyInfo != null ? (long) Math.pow(10.0, currencyInfo.valueScale) : 10000L;
    }

    /**
     * Prefers the full name from coinNameConfig. Only when that is empty does it ask the current
     * mode's config.
     */
    public String currencyName(String currency) {
        String coinFullName = coinNameConfig.getCoinFullName(currency);
        if (TextUtils.isEmpty(coinFullName)) {
            return TradeConfig.isInMockTrading() ? mockConfig.currencyName(currency) : liveConfig.currencyName(currency);
        }
        return coinFullName;
    }

    /**
     * Resolves in this order: an empty or null currency returns 8 without caching; next the cache;
     * next the first coin basic config item's assetsPrecision; last the hardcoded switch. Both of
     * the last two results are cached. Example: "SHIB" with no basic config entry resolves to 2
     * and is stored.
     */
    public int currencyValuePrecision(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return 8;
        }
        Integer cachePrecision = (Integer) currencyValuePrecisionCache.get(currency);
        if (cachePrecision != null) {
            return cachePrecision.intValue();
        }
        // Only the first item of the list is read, even though a currency's list can hold several
        // entries, as the chain checks in isCanShowMemo show.
        List<CoinBasicConfigData.ConfigItem> configItemList = coinBasicConfig.currencyBasicConfigMap.get(currency);
        if (configItemList != null && configItemList.size() > 0) {
            int precision = configItemList.get(0).assetsPrecision;
            currencyValuePrecisionCache.put(currency, Integer.valueOf(precision));
            return precision;
        }
        int precision2;
        // The isEmpty check above has already returned for null, so this switch on the string
        // never sees null.
        switch (currency) {
            case "AMP":
            case "HOT":
            case "RSR":
            case "SLP":
            case "TEL":
            case "ANKR":
            case "DENT":
            case "VPAD":
            case "SPELL":
                precision2 = 4;
                break;
            case "TRY":
            case "USD":
            case "SHIB":
                precision2 = 2;
                break;
            default:
                precision2 = 8;
                break;
        }
        currencyValuePrecisionCache.put(currency, Integer.valueOf(precision2));
        return precision2;
    }

    /**
     * Majors are hardcoded: USD gives 4, and USDT, USDC, BTC and ETH give 8. Other currencies use
     * the current mode's currencyMap, defaulting to 8. Unlike the precision methods, nothing here
     * is cached.
     */
    public int currencyValueScale(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return 8;
        }
        if ("USD".equals(currency)) {
            return 4;
        }
        if ("USDT".equals(currency)) {
            return 8;
        }
        if ("USDC".equals(currency)) {
            return 8;
        }
        if ("BTC".equals(currency)) {
            return 8;
        }
        if ("ETH".equals(currency)) {
            return 8;
        }

        CurrencyInfo currencyInfo = (TradeConfig.isInMockTrading() ? mockConfig.mConfig : liveConfig.mConfig).currencyMap.get(currency);

        return currencyInfo != null ? currencyInfo.valueScale : 8;
    }

    /**
     * Returns the configured list itself rather than a copy, as a raw List that callers cast to
     * List<ContractProduct>.
     */
    public final List getContractProductList() {
        return (TradeConfig.isInMockTrading() ? mockConfig.mConfig : liveConfig.mConfig).contractProducts;
    }

    /**
     * Runs on the executor thread started by init(). It loads live, coin basic, coin names and
     * mock config, then trend info, and reports the elapsed time. An exception skips the remaining
     * steps and reports the failure. The finally block still marks init complete and sends the UI
     * ready notice, so listeners hear "ready" even after a failed load.
     */
    public final void initConfigData() {
        final String source = "config_init_complete";
        final String source2 = "config_not_init";
        try {
            // elapsedRealtime is monotonic, so the reported cost is not thrown off by wall-clock
            // changes.
            long startTime = SystemClock.elapsedRealtime();
            liveConfig.init();
            coinBasicConfig.init();
            coinNameConfig.init();
            mockConfig.init();
            MarketManager.getInstance().getTrendInfo(true);
            Map<String, Object> params = new HashMap<>();
            params.put("cost", SystemClock.elapsedRealtime() - startTime);
            EventReporter.reportEvent(source, params);
        } catch (Exception e) {
            EventReporter.reportEvent(source2, "init exception", e);
        } finally {
            initComplete.set(true);
            UiEventNotifier.notifyProductConfigReady();
        }
    }

    /**
     * Returns a new list copied from the current mode's currencyMap values.
     */
    public List<CurrencyInfo> getAllCoinList() {
        return new ArrayList<>((TradeConfig.isInMockTrading() ? mockConfig.mConfig : liveConfig.mConfig).currencyMap.values());
    }

    /**
     * Reads liveConfig only, whatever the trading mode.
     */
    public List<Collaterals> getAllCollaterals() {
        return liveConfig.getAllCollaterals();
    }

    /**
     * Calls updateStatus on each product before isCanShowInMarket, so visibility reflects the
     * product's current status. This refreshes the products held in the config map as a side
     * effect.
     */
    public ArrayList<ContractProduct> getAllContractProducts() {
        ArrayList<ContractProduct> contractProducts = new ArrayList<>();
        if (TradeConfig.isInMockTrading()) {
            for (ContractProduct contractProduct : mockConfig.contractProductMap.values()) {
                contractProduct.updateStatus();
                if (contractProduct.isCanShowInMarket()) {
                    contractProducts.add(contractProduct);
                }
            }
        } else {
            for (ContractProduct contractProduct : liveConfig.contractProductMap.values()) {
                contractProduct.updateStatus();
                if (contractProduct.isCanShowInMarket()) {
                    contractProducts.add(contractProduct);
                }
            }
        }
        return contractProducts;
    }

    /**
     * Scans liveConfig.mConfig.spotProducts, the list form, rather than the
     * liveConfig.spotProducts map used by other spot lookups.
     */
    public List<String> getAllInnovationSymbolList() {
        List<String> symbolList = new ArrayList<>();
        for (ProductConfig productConfig : liveConfig.mConfig.spotProducts) {
            if (productConfig.isInnovation()) {
                symbolList.add(productConfig.symbol);
            }
        }
        return symbolList;
    }

    /**
     * Filters the live collaterals by their perpCert flag into a new list.
     */
    public List<Collaterals> getAllPerpCertCollaterals() {
        return liveConfig.getAllCollaterals().stream()
                .filter(collateral -> collateral.perpCert)
                .collect(Collectors.toList());
    }

    /**
     * Filters the live collaterals by their perpCollateral flag into a new list.
     */
    public List<Collaterals> getAllPerpCollaterals() {
        return liveConfig.getAllCollaterals().stream()
                .filter(collaterals -> collaterals.perpCollateral)
                .collect(Collectors.toList());
    }

    /**
     * Collects the current mode's contracts for which isPreContract() is true, in map iteration
     * order.
     */
    public List<String> getAllPreContractSymbolList() {
        List<String> symbolList = new ArrayList<>();
        if (TradeConfig.isInMockTrading()) {
            for (ContractProduct contractProduct : mockConfig.contractProductMap.values()) {
                if (contractProduct.isPreContract()) {
                    symbolList.add(contractProduct.symbol);
                }
            }
        } else {
            for (ContractProduct contractProduct : liveConfig.contractProductMap.values()) {
                if (contractProduct.isPreContract()) {
                    symbolList.add(contractProduct.symbol);
                }
            }
        }
        return symbolList;
    }

    /**
     * Keeps only items whose refreshed status equals "PreList", contracts first and then spot, all
     * from liveConfig. getContractPreListProduct and getPilotPreListProduct split the contract
     * part by isPilot().
     */
    public List<BaseProduct> getAllPreListProduct() {
        List<BaseProduct> preListProduct = new ArrayList<>();
        for (ContractProduct contractProduct : liveConfig.preListContractProducts.values()) {
            if ("PreList".equals(contractProduct.updateStatus())) {
                preListProduct.add(contractProduct);
            }
        }

        for (ProductConfig spotProduct : liveConfig.preListSpotProducts.values()) {
            if ("PreList".equals(spotProduct.updateStatus())) {
                preListProduct.add(spotProduct);
            }
        }
        return preListProduct;
    }

    /**
     * Returns the keys of the quote currency map as a new list. isContainsIndexSymbol tests
     * against the same keys.
     */
    public List<String> getAllQuoteCurrencyIndex() {
        return new ArrayList<>((TradeConfig.isInMockTrading() ? mockConfig.quoteCurrencyMap : liveConfig.quoteCurrencyMap).keySet());
    }

    /**
     * Returns a copy, so callers may change it without touching the config set.
     */
    public List<String> getAllSettleCurrency() {
        return new ArrayList<>(TradeConfig.isInMockTrading() ? mockConfig.allSettleCurrency : liveConfig.allSettleCurrency);
    }

    /**
     * Filters the live collaterals by their marginCollateral flag into a new list.
     */
    public List<Collaterals> getAllSpotMarginCollaterals() {
        return liveConfig.getAllCollaterals().stream()
                .filter(collateral -> collateral.marginCollateral)
                .collect(Collectors.toList());
    }

    public List<ProductConfig> getAllSpotMarginProducts() {
        return liveConfig.getAllSpotMarginProducts();
    }

    /**
     * Like getMarketSpotProductList, but it refreshes each product's status first.
     */
    public ArrayList<ProductConfig> getAllSpotProducts() {
        ArrayList<ProductConfig> spotProducts = new ArrayList<>();
        for (ProductConfig productConfig : liveConfig.spotProducts.values()) {
            productConfig.updateStatus();
            if (productConfig.isCanShowInMarket()) {
                spotProducts.add(productConfig);
            }
        }
        return spotProducts;
    }

    /**
     * Collects the current mode's contracts for which isTradFiContract() is true.
     */
    public List<String> getAllTradFiContractSymbolList() {
        List<String> symbolList = new ArrayList<>();
        if (TradeConfig.isInMockTrading()) {
            for (ContractProduct contractProduct : mockConfig.contractProductMap.values()) {
                if (contractProduct.isTradFiContract()) {
                    symbolList.add(contractProduct.symbol);
                }
            }
        } else {
            for (ContractProduct contractProduct : liveConfig.contractProductMap.values()) {
                if (contractProduct.isTradFiContract()) {
                    symbolList.add(contractProduct.symbol);
                }
            }
        }
        return symbolList;
    }

    /**
     * Returns null, not an empty list, when no trade level config is loaded, so callers must check
     * for null.
     */
    public List<Integer> getAllTradeLevels() {
        if (liveConfig.mConfig.tradeLevel != null) {
            Set<Integer> levels = liveConfig.mConfig.tradeLevel.tradeLevelMap.keySet();
            return new ArrayList<>(levels);
        }
        return null;
    }

    public Collaterals getCollateralByCurrency(String currency) {
        return liveConfig.getCollateralByCurrency(currency);
    }

    /**
     * Uses the product's contractSize, or 1.0 when the symbol has no configured contract.
     */
    public double getContractMultiplier(String indexSymbol) {
        ContractProduct contractProduct = getContractProductBySymbol(indexSymbol);
        if (contractProduct != null) {
            return contractProduct.contractSize;
        }
        return 1.0;
    }

    /**
     * Returns 4 for every symbol; the argument is not read.
     */
    public int getContractOrderPrecision(String symbol) {
        return 4;
    }

    /**
     * An empty symbol and reverse contracts get 8 decimals, contracts settled in USD get 2, and
     * all others get 4.
     */
    public int getContractPnlPrecision(String indexSymbol) {
        if (TextUtils.isEmpty(indexSymbol)) {
            return 8;
        }
        if (getInstance().isReverseContract(indexSymbol)) {
            return 8;
        } else if (contractCurrency(indexSymbol).equals("USD")) {
            return 2;
        } else {
            return 4;
        }
    }

    /**
     * Holds the pre-list contracts that are not pilots. getPilotPreListProduct returns the
     * complementary set.
     */
    public List<BaseProduct> getContractPreListProduct() {
        List<BaseProduct> productConfigs = new ArrayList<>();
        for (ContractProduct product : liveConfig.preListContractProducts.values()) {
            if ("PreList".equals(product.updateStatus()) && !product.isPilot()) {
                productConfigs.add(product);
            }
        }
        return productConfigs;
    }

    public ContractProduct getContractPreListProductBySymbol(String symbol) {
        return liveConfig.preListContractProducts.get(symbol);
    }

    /**
     * Returns null for an empty symbol. Otherwise the result is a direct lookup in the current
     * mode's contract map and may also be null.
     */
    public ContractProduct getContractProductBySymbol(String indexSymbol) {
        if (TextUtils.isEmpty(indexSymbol)) {
            return null;
        }

        if (TradeConfig.isInMockTrading()) {
            return mockConfig.contractProductMap.get(indexSymbol);
        } else {
            return liveConfig.contractProductMap.get(indexSymbol);
        }
    }

    public String getContractUnderlyingAssetsBySymbol(String indexSymbol) {
        ContractProduct contractProduct = getContractProductBySymbol(indexSymbol);
        if (contractProduct != null) {
            return contractProduct.contractUnderlyingAssets;
        }
        return "";
    }

    /**
     * Returns the current mode's currency codes as a new list.
     */
    public ArrayList<String> getCurrencies() {
        return new ArrayList<>((TradeConfig.isInMockTrading() ? mockConfig.mConfig : liveConfig.mConfig).currencyMap.keySet());
    }

    public CurrencyInfo getCurrencies(String currencyCode) {
        return TradeConfig.isInMockTrading() ? mockConfig.getCurrencies(currencyCode) : liveConfig.getCurrencies(currencyCode);
    }

    /**
     * Looks up a currency by its numeric code in the current mode's source.
     */
    public CurrencyInfo getCurrencyByCode(int code) {
        if (TradeConfig.isInMockTrading()) {
            return mockConfig.getCurrencyByCode(code);
        } else {
            return liveConfig.getCurrencyByCode(code);
        }
    }

    public String getCurrencyDisplayName(String currency) {
        if (TradeConfig.isInMockTrading()) {
            return mockConfig.currencyDisplayName(currency);
        } else {
            return liveConfig.currencyDisplayName(currency);
        }
    }

    /**
     * Keeps only the currencies that CurrencyUtils reports as supporting deposit, checked by
     * currency code.
     */
    public List<CurrencyInfo> getDepositCoinList() {
        List<CurrencyInfo> currencyInfoList = new ArrayList<>();
        for (Map.Entry<String, CurrencyInfo> entry : (TradeConfig.isInMockTrading() ? mockConfig.mConfig : liveConfig.mConfig).currencyMap.entrySet()) {
            if (CurrencyUtils.isSupportDeposit(entry.getKey())) {
                currencyInfoList.add(entry.getValue());
            }
        }
        return currencyInfoList;
    }

    /**
     * Falls back to the quote currency itself when no display name is mapped.
     */
    public String getDisplayName(String quoteCurrency) {
        String displayName = (TradeConfig.isInMockTrading() ? mockConfig.displayNameMap : liveConfig.displayNameMap).get(quoteCurrency);
        return displayName == null ? quoteCurrency : displayName;
    }

    /**
     * Falls back to the exchange symbol itself when no index symbol is mapped.
     */
    public String getIndexSymbol(String exchangeSymbol) {
        String indexSymbol = (TradeConfig.isInMockTrading() ? mockConfig.indexSymbolMap : liveConfig.indexSymbolMap).get(exchangeSymbol);
        return indexSymbol == null ? exchangeSymbol : indexSymbol;
    }

    /**
     * Indexes of zero or below return null without a lookup. A positive index with no map entry
     * also yields null.
     */
    public List<LeverageMarginItem> getLeverageMarginItemListByIndex(int index) {
        if (index <= 0) {
            return null;
        }
        if (TradeConfig.isInMockTrading()) {
            return mockConfig.mConfig.mLeverageMarginMap.get(index);
        } else {
            return liveConfig.mConfig.mLeverageMarginMap.get(index);
        }
    }

    public List<Leverages> getLeveragesList() {
        return (TradeConfig.isInMockTrading() ? mockConfig.mConfig : liveConfig.mConfig).leverages;
    }

    /**
     * Reads liveConfig only, whatever the trading mode.
     */
    public MarginCallConfig getMarginRiskLevels() {
        return liveConfig.mConfig.spotMarginRiskLevel;
    }

    /**
     * Unlike getAllSpotProducts, this does not call updateStatus first, so it relies on each
     * product's last computed status.
     */
    public List<ProductConfig> getMarketSpotProductList() {
        List<ProductConfig> productConfigs = new ArrayList<>();
        for (ProductConfig product : liveConfig.spotProducts.values()) {
            if (product.isCanShowInMarket()) {
                productConfigs.add(product);
            }
        }
        return productConfigs;
    }

    /**
     * Returns null when no trade level config is loaded or when the level has no options.
     */
    public List<TradeLevel.Options> getOptionsByLevel(int level) {
        TradeLevel tradeLevel = liveConfig.mConfig.tradeLevel;
        return tradeLevel != null ? tradeLevel.tradeLevelMap.get(level) : null;
    }

    public List<BaseProduct> getPilotPreListProduct() {
        List<BaseProduct> productConfigs = new ArrayList<>();
        for (ContractProduct product : liveConfig.preListContractProducts.values()) {
            if ("PreList".equals(product.updateStatus()) && product.isPilot()) {
                productConfigs.add(product);
            }
        }
        return productConfigs;
    }

    /**
     * Delegates to liveConfig.getMd5(); mock config has no equivalent here.
     */
    public String getProductConfigMd5() {
        return liveConfig.getMd5();
    }

    /**
     * Falls back to the symbol itself when no quote currency is mapped.
     */
    public String getQuoteCurrencyBySymbol(String symbol) {
        String quote = (TradeConfig.isInMockTrading() ? mockConfig.quoteCurrencySymbolMap : liveConfig.quoteCurrencySymbolMap).get(symbol);
        return quote == null ? symbol : quote;
    }

    public long getRatioScale() {
        return liveConfig.mConfig.ratioScale;
    }

    /**
     * Returns an empty list for an empty symbol or a symbol with no risk-limit config. When tiers
     * exist and the first tier's risk factor is not 1.0, it returns scaled copies of the tiers.
     * Otherwise it returns the stored list itself, which callers must treat as read-only.
     */
    public ArrayList<RiskLimit.SubRiskLimits> getRiskLimits(String indexSymbol) {
        if (TextUtils.isEmpty(indexSymbol)) {
            return new ArrayList<>();
        }
        RiskLimit riskLimit = (TradeConfig.isInMockTrading() ? mockConfig.mConfig : liveConfig.mConfig).riskLimitMap.get(indexSymbol);
        if (riskLimit == null) {
            return new ArrayList<>();
        }
        // 粘性系数的计算
        if (!CollectionUtils.isEmpty(riskLimit.riskLimits)) {
            ArrayList<RiskLimit.SubRiskLimits> stickRiskList = new ArrayList<>();
            double highTierRate = MarginCalculator.getRiskFactor(riskLimit.riskLimits.get(0).limit, indexSymbol);
            // A factor of exactly 1.0 skips copying, because scaling would leave every limit
            // unchanged.
            if (highTierRate != 1.0) {
                for (RiskLimit.SubRiskLimits subRiskLimits : riskLimit.riskLimits) {
                    RiskLimit.SubRiskLimits stickRisk = new RiskLimit.SubRiskLimits();
                    stickRisk.copyValueFromOld(subRiskLimits);
                    // The long cast truncates. Example: a limit of 1000000 with factor 1.5 becomes
                    // 1500000, and a limit of 333 becomes 499 rather than 499.5.
                    stickRisk.limit = (long) (stickRisk.limit * highTierRate);
                    stickRiskList.add(stickRisk);
                }
                return stickRiskList;
            }
        }
        return riskLimit.riskLimits;
    }

    public List<Collaterals> getSortedPerpCollaterals() {
        return liveConfig.getSortedPerpCollaterals();
    }

    /**
     * Reads display names from liveConfig only, even in mock mode, unlike getCurrencyDisplayName.
     */
    public String getSpotDisplayCurrencyName(String code) {
        return liveConfig.currencyDisplayName(code);
    }

    /**
     * Keeps only the live spot pre-list products whose refreshed status is "PreList".
     */
    public List<BaseProduct> getSpotPreListProduct() {
        List<BaseProduct> productConfigs = new ArrayList<>();
        for (ProductConfig product : liveConfig.preListSpotProducts.values()) {
            if ("PreList".equals(product.updateStatus())) {
                productConfigs.add(product);
            }
        }
        return productConfigs;
    }

    public ProductConfig getSpotPreListProductBySymbol(String symbol) {
        return liveConfig.preListSpotProducts.get(symbol);
    }

    /**
     * Codes of zero or below return null. Otherwise it scans linearly for an exact code match.
     */
    public ProductConfig getSpotProductsByCode(int code) {
        if (code <= 0) {
            return null;
        }
        for (ProductConfig productConfig : liveConfig.spotProducts.values()) {
            if (code == productConfig.code) {
                return productConfig;
            }
        }
        return null;
    }

    /**
     * Scans linearly and returns the first live spot product whose base and quote currencies both
     * match exactly. It returns null when the base is empty or no spot products are loaded.
     */
    public ProductConfig getSpotProductsByCurrency(String baseCurrency, String quoteCurrency) {
        if (baseCurrency.isEmpty() || liveConfig.spotProducts.isEmpty()) {
            return null;
        }
        for (ProductConfig productConfig : liveConfig.spotProducts.values()) {
            if (baseCurrency.equals(productConfig.baseCurrency) && quoteCurrency.equals(productConfig.quoteCurrency)) {
                return productConfig;
            }
        }
        return null;
    }

    /**
     * Looks up liveConfig.spotProducts directly by the given key; that map is keyed the same way
     * isSpotSTSymbol and pricePrecision use it, by symbol.
     */
    public ProductConfig getSpotProductsBySymbol(String baseCurrency) {
        return liveConfig.spotProducts.get(baseCurrency);
    }

    public List<CurrencyInfo> getWithdrawCoinList() {
        List<CurrencyInfo> currencyInfoList = new ArrayList<>();
        for (Map.Entry<String, CurrencyInfo> entry : (TradeConfig.isInMockTrading() ? mockConfig.mConfig : liveConfig.mConfig).currencyMap.entrySet()) {
            if (CurrencyUtils.isSupportWithdraw(entry.getKey())) {
                currencyInfoList.add(entry.getValue());
            }
        }
        return currencyInfoList;
    }

    /**
     * Checks the cache first, then the first coin basic config item's withdrawPrecision. After
     * that come hardcoded overrides, and finally currencyValuePrecision. Example: "DOGE" with no
     * basic config entry falls through to currencyValuePrecision, gets 8, and ends up cached in
     * both maps.
     */
    public int getWithdrawPrecision(String currency) {
        Integer cachePrecision = (Integer) withdrawPrecisionCache.get(currency);
        if (cachePrecision != null) {
            return cachePrecision;
        }
        List<CoinBasicConfigData.ConfigItem> configItemList = coinBasicConfig.currencyBasicConfigMap.get(currency);
        if (configItemList != null && configItemList.size() > 0) {
            int precision = configItemList.get(0).withdrawPrecision;
            withdrawPrecisionCache.put(currency, Integer.valueOf(precision));
            return precision;
        }
        int precision2;
        switch (currency) {
            case "CHR":
                precision2 = 6;
                break;
            case "NEO":
            case "SLP":
                precision2 = 0;
                break;
            case "TEL":
                precision2 = 2;
                break;
            default:
                precision2 = currencyValuePrecision(currency);
                break;
        }
        withdrawPrecisionCache.put(currency, precision2);
        return precision2;
    }

    /**
     * Binds the four config singletons and starts initConfigData asynchronously, so this returns
     * before data is loaded; isInitComplete() reports when loading is done. Cancelling any earlier
     * Timer first means a repeated init() does not leave two sets of refresh tasks running.
     */
    public void init() {
        liveConfig = ProductConfigManager3.getInstance();
        mockConfig = MocProductConfigManager.getInstance();
        coinBasicConfig = CoinBasicConfig.getInstance();
        coinNameConfig = CoinInfoConfig.getInstance();
        TaskExecutor.executeCalculateTask(this::initConfigData);
        if (updateTimer != null) {
            updateTimer.cancel();
        }
        updateTimer = new Timer();
        // The first config refresh runs one interval after init and then every 10 minutes. The
        // first load is initConfigData itself.
        updateTimer.scheduleAtFixedRate(
                new TimerTask() {
                    @Override
                    public void run() {
                        checkAndUpdateConfig();
                    }
                },
                CONFIG_UPDATE_INTERVAL, CONFIG_UPDATE_INTERVAL
        );
        // Fetches privacy products 3 seconds after init, then every 30 minutes, on the same Timer
        // thread as the config refresh.
        updateTimer.scheduleAtFixedRate(
                new TimerTask() {
                    @Override
                    public void run() {
                        PrivacyProductManager.getInstance().fetchPrivacyProducts();
                    }
                },
                3 * 1000, CONFIG_UPDATE_INTERVAL * 3
        );
    }

    /**
     * Returns false for an empty symbol or when no trade level config is loaded.
     */
    public boolean isBlackSymbols(String indexSymbol) {
        if (TextUtils.isEmpty(indexSymbol)) {
            return false;
        }
        TradeLevel tradeLevel = liveConfig.mConfig.tradeLevel;
        return tradeLevel != null && tradeLevel.blackSymbols.contains(indexSymbol);
    }

    /**
     * True if any config item for the currency has addrExtra 1 and either matches the chain,
     * ignoring case, or the chain is empty. Example: with items chainA/0 and chainB/1, an empty
     * chain gives true and "chaina" gives false.
     */
    public boolean isCanShowMemo(String currency, String chain) {
        List<CoinBasicConfigData.ConfigItem> configList = coinBasicConfig.currencyBasicConfigMap.get(currency);
        if (configList != null && configList.size() > 0) {
            for (CoinBasicConfigData.ConfigItem configItem : configList) {
                if ((TextUtils.isEmpty(chain) || chain.equalsIgnoreCase(configItem.chain)) && configItem.addrExtra == 1) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same matching as isCanShowMemo, but it looks for addrExtra 2.
     */
    public boolean isCanShowTag(String currency, String chain) {
        List<CoinBasicConfigData.ConfigItem> configList = coinBasicConfig.currencyBasicConfigMap.get(currency);
        if (configList != null && configList.size() > 0) {
            for (CoinBasicConfigData.ConfigItem configItem : configList) {
                if ((TextUtils.isEmpty(chain) || chain.equalsIgnoreCase(configItem.chain)) && configItem.addrExtra == 2) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches items with addrExtra 1 or 2, giving the same result as isCanShowMemo || isCanShowTag
     * for the same arguments.
     */
    public boolean isCanShowTagOrMemo(String currency, String chain) {
        List<CoinBasicConfigData.ConfigItem> configList = coinBasicConfig.currencyBasicConfigMap.get(currency);
        if (configList != null && configList.size() > 0) {
            for (CoinBasicConfigData.ConfigItem configItem : configList) {
                if ((TextUtils.isEmpty(chain) || chain.equalsIgnoreCase(configItem.chain)) && (configItem.addrExtra == 1 || configItem.addrExtra == 2)) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false for an empty symbol. Otherwise it tests the current mode's quote currency map
     * keys.
     */
    public boolean isContainsIndexSymbol(String indexSymbol) {
        if (TextUtils.isEmpty(indexSymbol)) {
            return false;
        }
        return (TradeConfig.isInMockTrading() ? mockConfig.quoteCurrencyMap : liveConfig.quoteCurrencyMap).containsKey(indexSymbol);
    }

    public boolean isContainsSettleCurrency(String currency) {
        return (TradeConfig.isInMockTrading() ? mockConfig.allSettleCurrency : liveConfig.allSettleCurrency).contains(currency);
    }

    /**
     * Checks liveConfig only. It is true only when the currency exists and inAssetsDisplay is
     * exactly 1.
     */
    public boolean isCurrencyDisplayInAsset(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return false;
        }
        CurrencyInfo info = liveConfig.mConfig.currencyMap.get(currency);
        return info != null && info.inAssetsDisplay == 1;
    }

    public boolean isCurrencySupportTwoWay(String currency) {
        return TradeConfig.isInMockTrading() ? mockConfig.isCurrencySupportTwoWay(currency) : liveConfig.isCurrencySupportTwoWay(currency);
    }

    public boolean isInitComplete() {
        return initComplete.get();
    }

    /**
     * Only side -1 counts, so the 0 that contractSideMap returns for empty input is not treated as
     * reverse.
     */
    public boolean isReverseContract(String indexSymbol) {//是否是币本位,反向合约
        return contractSideMap(indexSymbol) == -1;
    }

    /**
     * True only for a live spot product whose stStatus is exactly 1.
     */
    public boolean isSpotSTSymbol(String symbol) {
        ProductConfig spotProductsBySymbol = getSpotProductsBySymbol(symbol);
        return spotProductsBySymbol != null && spotProductsBySymbol.stStatus == 1;
    }

    public boolean isStableCurrency(String currency) {
        return TradeConfig.isInMockTrading() ? mockConfig.isStableCurrency(currency) : liveConfig.isStableCurrency(currency);
    }

    /**
     * Defers to PositionConfig; nothing in this class affects the result.
     */
    public boolean isTwoWayPositionMode(String indexSymbol) {//当前币对是否是双向持仓模式
        return PositionConfig.getInstance().isPositionTwoWayMode(indexSymbol);
    }

    /**
     * Falls back to the mark itself when no symbol is mapped.
     */
    public String markToSymbol(String mark) {
        String symbol = (TradeConfig.isInMockTrading() ? mockConfig.markSymbolMap : liveConfig.markSymbolMap).get(mark);
        return symbol == null ? mark : symbol;
    }

    /**
     * Null or empty input gives 4. Spot symbols use the live spot product's pricePrecision, and
     * other symbols use the current mode's pricePrecision map; a missing product, key or value
     * gives 4.
     */
    public int pricePrecision(String symbol) {
        int pricePrecision = 4;

        if (symbol == null || symbol.isEmpty()) {
            return pricePrecision;
        }

        if (SymbolUtils.isSpot(symbol)) {
            BaseProduct product = getSpotProductsBySymbol(symbol);
            return product != null ? product.pricePrecision : pricePrecision;
        } else {
            HashMap<String, Integer> pMap = TradeConfig.isInMockTrading() ?
                    mockConfig.pricePrecision : liveConfig.pricePrecision;
            if (pMap.containsKey(symbol)) {
                Integer val = pMap.get(symbol);
                pricePrecision = val != null ? val : pricePrecision;
            }
        }

        return pricePrecision;
    }

    /**
     * Adds one entry per spot product, so a base currency traded against several quotes appears
     * more than once.
     */
    public ArrayList<String> spotCurrency() {
        ArrayList<String> baseCurrency = new ArrayList<>();
        for (ProductConfig productConfig : liveConfig.mConfig.spotProducts) {
            baseCurrency.add(productConfig.baseCurrency);
        }
        return baseCurrency;
    }

    /**
     * Scans the live spot list for an exact symbol match and returns 8 when none matches.
     */
    public int spotPriceScale(String indexSymbol) {
        for (ProductConfig productConfig : liveConfig.mConfig.spotProducts) {
            if (productConfig.symbol.equals(indexSymbol)) {
                return productConfig.priceScale;
            }
        }
        return 8;
    }

    /**
     * Same scan as spotPriceScale but returns ratioScale, also defaulting to 8.
     */
    public int spotRatioScaleBySymbol(String symbol) {
        for (ProductConfig productConfig : liveConfig.mConfig.spotProducts) {
            if (productConfig.symbol.equals(symbol)) {
                return productConfig.ratioScale;
            }
        }
        return 8;
    }

    /**
     * Builds a new list of live spot symbols in list order.
     */
    public ArrayList<String> spotSymbols() {
        ArrayList<String> symbols = new ArrayList<>();
        for (ProductConfig productConfig : liveConfig.mConfig.spotProducts) {
            symbols.add(productConfig.symbol);
        }
        return symbols;
    }

    /**
     * Returns 100000.0 when the symbol has no price limit in the current mode.
     */
    public double tradingPriceLimitMap(String symbol) {
        Double priceLimit = (TradeConfig.isInMockTrading() ?
                mockConfig.tradingPriceLimitMap : liveConfig.tradingPriceLimitMap).get(symbol);
        return priceLimit == null ? 100000.0 : priceLimit;
    }

    /**
     * Returns 0.0001 when the symbol has no configured price span.
     */
    public double tradingPriceSpan(String symbol) {
        Double span = (TradeConfig.isInMockTrading() ?
                mockConfig.tradingPriceSpan : liveConfig.tradingPriceSpan).get(symbol);
        return span == null ? 0.0001 : span;
    }

    /**
     * Returns 100000.0 when the symbol has no quantity limit, the same default as the price limit.
     */
    public double tradingQtyLimitMap(String symbol) {
        Double qtyLimit = (TradeConfig.isInMockTrading() ?
                mockConfig.tradingQtyLimitMap : liveConfig.tradingQtyLimitMap).get(symbol);
        return qtyLimit == null ? 100000.0 : qtyLimit;
    }

    /**
     * URL-encodes a value (UTF-8) for a query or form parameter; null stays null.
     */
    public static String urlEncodeWithUTF8(String value) {
        if (value == null) {
            return null;
        }
        // UTF-8 is a charset every Java platform must support, so the catch branch that returns
        // the value unencoded is not expected to run.
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return value;
        }
    }
}
