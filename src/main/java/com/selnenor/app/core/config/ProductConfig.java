/*
 * Parses the product configuration JSON into typed lookups: currencies, collateral, leverage
 * tiers, spot and contract products, risk limits, margin-call and trade levels, leverage margin
 * ladders and a checksum. createFromJson builds a fresh instance and returns null when parsing
 * fails, while initFromJsonStr can also run on an existing instance. Lists are built in locals and
 * swapped in section by section, but the currency, risk-limit and leverage-margin maps are filled
 * in place, so entries from an earlier call stay unless a key overwrites them. Collateral is
 * parsed before products because margin-enabled spot products look up their collateral by base
 * currency.
 */
package com.selnenor.app.core.config;

import app.product.ContractProduct;
import app.product.CurrencyInfo;
import app.product.MarginCallConfig;

import app.util.CollectionUtils;
import app.util.JsonUtil;
import app.analytics.EventReporter;

import com.google.gson.reflect.TypeToken;
import com.selnenor.app.core.config.item.Collaterals;
import com.selnenor.app.core.config.item.LeverageMargin;
import com.selnenor.app.core.config.item.LeverageMarginItem;
import com.selnenor.app.core.config.item.Leverages;
import com.selnenor.app.core.config.item.RiskLimit;
import com.selnenor.app.core.config.item.TradeLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductConfig {
    /**
     * Both currency maps receive every parsed currency, keyed by currency code.
     */
    public ConcurrentHashMap<String, CurrencyInfo> allCurrencyMap = new ConcurrentHashMap<>();
    public List<app.product.ProductConfig> allSpotProducts = new ArrayList<>();
    /**
     * Holds the same product objects as contractProducts, filled in the same loops.
     */
    public List<ContractProduct> allContractProducts = new ArrayList<>();
    public ConcurrentHashMap<String, CurrencyInfo> currencyMap = new ConcurrentHashMap<>();
    public List<app.product.ProductConfig> spotProducts = new ArrayList<>();
    /**
     * Replaced as a whole on each parse, together with mCollateralCurrencyMap.
     */
    public List<Collaterals> mCollateralList = new ArrayList();
    public Map<String, Collaterals> mCollateralCurrencyMap = new HashMap();
    public List<ContractProduct> contractProducts = new ArrayList<>();
    public ConcurrentHashMap<String, RiskLimit> riskLimitMap = new ConcurrentHashMap<>();
    public MarginCallConfig spotMarginRiskLevel;
    /**
     * Maps an index id to its tiers, sorted by ascending notionalValueRv.
     */
    public ConcurrentHashMap<Integer, List<LeverageMarginItem>> mLeverageMarginMap = new ConcurrentHashMap<>();
    public List<Leverages> leverages = new ArrayList<Leverages>();
    /**
     * Number of decimal places for ratios; 8 when the JSON has no value.
     */
    public long ratioScale;
    public TradeLevel tradeLevel;
    public String md5Checksum;

    public static ProductConfig createDefault() {
        return new ProductConfig();
    }

    public static ProductConfig createFromJson(String jsonStr) {
        ProductConfig ret = new ProductConfig();
        // Null signals a parse failure; createDefault gives an empty instance instead.
        if (ret.initFromJsonStr(jsonStr)) {
            return ret;
        }
        return null;
    }

    public boolean initFromJsonStr(String jsonStr) {
        try {
            // Any exception, including a malformed string, ends in the catch below: the error is
            // reported and false returned, while sections already processed keep their new values.
            JSONObject obj = new JSONObject(jsonStr);
            // 初始化比例小数位精度
            this.ratioScale = obj.optLong("ratioScale", 8);
            List<Leverages> newLeverages = new ArrayList<>();
            List<ContractProduct> newContractProducts = new ArrayList<>();
            List<app.product.ProductConfig> newSpotProducts = new ArrayList<>();
            // 所有合约产品，包括非交易产品
            List<ContractProduct> newAllContractProducts = new ArrayList<>();
            List<app.product.ProductConfig> newAllSpotProducts = new ArrayList<>();
            // 解析所有币种
            JSONArray currencies = obj.optJSONArray("currencies");
            if (currencies != null) {
                for (int i = 0; i < currencies.length(); i++) {
                    CurrencyInfo product = new CurrencyInfo(currencies.optJSONObject(i));
                    // Both maps get the same object, and a repeated currency code keeps the last
                    // one.
                    currencyMap.put(product.currency, product);
                    allCurrencyMap.put(product.currency, product);
                }
            }
            List<Collaterals> collateralList = new ArrayList<>();
            Map<String, Collaterals> collateralHashMap = new HashMap<>();

            JSONArray collaterals = obj.optJSONArray("collaterals");
            if (collaterals != null) {
                for (int i = 0; i < collaterals.length(); i++) {
                    // getJSONObject throws on a non-object entry, which fails the whole parse.
                    Collaterals collateral = new Collaterals(collaterals.getJSONObject(i));
                    collateralList.add(collateral);
                    collateralHashMap.put(collateral.currency, collateral);
                }
            }

            // Assigned before products are read, so the spot loop below sees the collateral from
            // this call.
            mCollateralList = collateralList;
            mCollateralCurrencyMap = collateralHashMap;

            JSONArray allLeverages = obj.optJSONArray("leverages");
            if (allLeverages != null) {
                for (int i = 0; i < allLeverages.length(); i++) {
                    // Entries from leverages come first with flag false, then entries from
                    // leveragesV2 with true, all in one list.
                    Leverages leverage = new Leverages(allLeverages.optJSONObject(i), false);
                    newLeverages.add(leverage);
                }
            }
            JSONArray allLeverages2 = obj.optJSONArray("leveragesV2");
            if (allLeverages2 != null) {
                for (int i = 0; i < allLeverages2.length(); i++) {
                    Leverages leverage = new Leverages(allLeverages2.optJSONObject(i), true);
                    newLeverages.add(leverage);
                }
            }
            leverages = newLeverages;

            JSONArray products = obj.optJSONArray("products");
            if (products != null) {
                for (int i = 0; i < products.length(); i++) {
                    JSONObject object = products.optJSONObject(i);
                    // Non-object entries are skipped, and only the types Perpetual and Spot are
                    // kept.
                    if (object == null) {
                        continue;
                    }
                    String type = object.optString("type", "");
                    if (type.equals("Perpetual")) {
                        ContractProduct product = new ContractProduct(object);
                        // 包含非交易对的所有合约
                        newAllContractProducts.add(product);
                        newContractProducts.add(product);
                    } else if (type.equals("Spot")){
                        app.product.ProductConfig product = new app.product.ProductConfig(object);
                        newSpotProducts.add(product);
                        newAllSpotProducts.add(product);
                        // Only spot products with positive leverage get collateral, matched on
                        // baseCurrency; when nothing matches, it stays null.
                        if (product.leverage > 0) {
                            product.spotCollateral = mCollateralCurrencyMap.get(product.baseCurrency);
                        }
                    }
                }
            }
            // The spot lists are final here, while the contract lists stay open for the V2 and
            // pilot sections.
            spotProducts = newSpotProducts;
            allSpotProducts = newAllSpotProducts;

            JSONArray products1 = obj.optJSONArray("perpProductsV2");
            if (products1 != null) {
                for (int i = 0; i < products1.length(); i++) {
                    // Unlike the products loop, get plus a cast throws on a non-object entry,
                    // which fails the whole parse.
                    JSONObject object = (JSONObject) products1.get(i);
                    if (object == null) {
                        continue;
                    }
                    String type = object.optString("type", "");
                    if (type.equals("PerpetualV2")) {
                        ContractProduct product = new ContractProduct(object);
                        // 包含非交易对的所有合约
                        newAllContractProducts.add(product);
                        newContractProducts.add(product);
                    }
                }
            }
            // 体验合约
            JSONArray contractProductList = obj.optJSONArray("perpProductsPilot");
            if (contractProductList != null) {
                for (int i = 0; i < contractProductList.length(); i++) {
                    JSONObject object = (JSONObject) contractProductList.get(i);
                    if (object != null) {
                        if ("PerpetualPilot".equals(object.optString("type", ""))) {
                            ContractProduct product = new ContractProduct(object);
                            // 包含非交易对的所有合约
                            newAllContractProducts.add(product);
                            newContractProducts.add(product);
                        }
                    }
                }
            }
            // The contract lists keep section order: Perpetual, then PerpetualV2, then
            // PerpetualPilot.
            contractProducts = newContractProducts;
            allContractProducts = newAllContractProducts;

            JSONArray riskLimits = obj.optJSONArray("riskLimits");
            if (riskLimits != null) {
                for (int i = 0; i < riskLimits.length(); i++) {
                    RiskLimit riskLimit = new RiskLimit(riskLimits.optJSONObject(i), false);
                    // Keyed by symbol, so a riskLimitsV2 entry replaces a riskLimits entry for the
                    // same symbol.
                    riskLimitMap.put(riskLimit.symbol, riskLimit);
                }
            }
            JSONArray riskLimitsV2 = obj.optJSONArray("riskLimitsV2");
            if (riskLimitsV2 != null) {
                for (int i = 0; i < riskLimitsV2.length(); i++) {
                    RiskLimit riskLimit = new RiskLimit(riskLimitsV2.optJSONObject(i), true);
                    riskLimitMap.put(riskLimit.symbol, riskLimit);
                }
            }

            JSONObject riskLevel = obj.optJSONObject("marginRiskLevels");
            // This level, like tradeLevel below, keeps its previous value when its object is
            // missing from the JSON.
            if (riskLevel != null) {
                spotMarginRiskLevel = new MarginCallConfig(riskLevel);
            }
            JSONObject tfLvl = obj.optJSONObject("tradeLevels");
            if (tfLvl != null) {
                tradeLevel = new TradeLevel(tfLvl);
            }

            JSONArray leverageMargins = obj.optJSONArray("leverageMargins");
            if (leverageMargins != null && leverageMargins.length() > 0) {
                // The TypeToken supplies the generic list type, so each element is read as a
                // LeverageMargin.
                List<LeverageMargin> leverageMarginList = (List<LeverageMargin>) JsonUtil.fromJson(leverageMargins.toString(), new TypeToken<List<LeverageMargin>>() {
                }.getType());
                if (!CollectionUtils.isEmpty(leverageMarginList)) {
                    for (LeverageMargin item : leverageMarginList) {
                        // Only entries with a positive index id and some items are kept. Tiers are
                        // sorted ascending by notionalValueRv, so 50000, 10000, 200000 become
                        // 10000, 50000, 200000, and a repeated index id keeps the last entry.
                        if (item.index_id > 0 && !CollectionUtils.isEmpty(item.items)) {
                            Collections.sort(item.items, (pre, next) -> Double.compare(pre.notionalValueRv, next.notionalValueRv));
                            mLeverageMarginMap.put(item.index_id, item.items);
                        }
                    }
                }
            }
            // Read last, so it is set only when every earlier section parsed without an exception.
            this.md5Checksum = obj.optString("md5Checksum", "");
            return true;
        } catch (Exception e) {
            EventReporter.reportEvent("product_config", "ProductConfig.initFromJsonStr error: "+e.getMessage(), e);
            return false;
        }
    }

}
