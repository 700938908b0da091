/*
 * Turns the contract account, position and order data held in an AopDataCache into per-currency
 * asset records and portfolio totals in USD, BTC and USDT. handleAOPData parses a JSON snapshot or
 * delta into the cache, then calcAssets4Contract rebuilds both per-currency maps from scratch and
 * overwrites the totals. PUSD accounts are kept in their own pilot fields instead of being added
 * to the totals. Most other methods either delegate straight to the cache or read the maps filled
 * by the last calculation, so their results reflect the state as of the last handleAOPData call.
 * The calculation and several readers are synchronized on the instance, while the cache-delegating
 * readers are not.
 */
package app.aop;

import android.text.TextUtils;

import app.util.NumberUtils;

import app.market2.MarketManager;
import app.wallet2.AssetBalance;
import app.wallet2.FiatAsset;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TAccountModel;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.ras.RasManager;
import com.selnenor.app.manager.funds.ras.RiskAccountCalculator;
import com.selnenor.app.manager.funds.ras.bean.RiskWalletBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import app.funds.FinancialData.AssetSummary;

public class ContractAssetsManager {
    /**
     * Source of all accounts, positions and orders; handleAOPData recreates it if it is null, and
     * clearCache tolerates null.
     */
    public AopDataCache dataCache;

    /**
     * Totals over all non-PUSD currencies, written only at the end of each calcAssets4Contract
     * pass.
     */
    public double totalUsdValue = 0;
    public double totalUsdtValue = 0;
    public double totalBtcValue = 0;

    /**
     * PUSD的usd资产
     */
    public double pilotUsdValue = 0;
    //合约业务奖励值
    public AssetSummary totalBonusValue = new AssetSummary();
    /**
     * PUSD的奖励usd资产
     */
    public double pilotBonusUsdValue = 0;

    //keyCurrency <AccountModel>
    public final HashMap<String, AssetBalance> contractCurrencyAccounts = new HashMap<>();

    /**
     * Per-currency asset and USD value, also rebuilt each pass and including PUSD;
     * getAllContractCurrencyAssets filters PUSD out on read.
     */
    public final HashMap<String, FiatAsset> currencyAssetModels = new HashMap<>();


    public ContractAssetsManager() {
        dataCache = new AopDataCache();
    }

    /**
     * 计算某个币种的仓位的未实现盈亏总和
     */
    public final double calcPositionUnrealisedPnl(String currency) {
        // A null or empty currency yields 0 without touching the cache.
        if (TextUtils.isEmpty(currency)) {
            return 0;
        }
        double count = 0.0;
        List<TPositionModel> allPositionList = dataCache.getAllPositionList();
        for (TPositionModel position0 : allPositionList) {
            // Only positions with a positive size count, and resetData runs on each one before its
            // unrealisedPnlEv is read. The sum stays in raw Ev units; calcAssets4Contract divides
            // it by 10^scale.
            if (currency.equals(position0.currency) && position0.size > 0) {
                position0.resetData();
                count += position0.unrealisedPnlEv;
            }
        }
        return count;
    }


    /**
     * 更新合约单个币种的资产
     *
     * @param currency       币种
     * @param assets         资产总数量
     * @param assetsUsdValue 资产usd估值
     */
    public final void updateCurrencyAsset(String currency, double assets, double assetsUsdValue) {
        // Creates the record lazily on first use of a currency and updates the same object on
        // later calls.
        FiatAsset currencyAssetModel = currencyAssetModels.get(currency);
        if (currencyAssetModel == null) {
            currencyAssetModel = FiatAsset.create(currency);
            currencyAssetModels.put(currency, currencyAssetModel);
        }
        currencyAssetModel.update(assets, assetsUsdValue);
    }

    public final void updateContractCurrencyAccount(String currency, double assets, double assetsUsdValues, double unRealisedPnl, double usdValue) {
        // Same lazy creation as updateCurrencyAsset, then overwrites all four fields, so nothing
        // from an earlier pass survives for this currency.
        AssetBalance contractCurrencyAccount = contractCurrencyAccounts.get(currency);
        if (contractCurrencyAccount == null) {
            contractCurrencyAccount = AssetBalance.create(currency);
            contractCurrencyAccounts.put(currency, contractCurrencyAccount);
        }
        contractCurrencyAccount.assets = assets;
        contractCurrencyAccount.assetsUsdValues = assetsUsdValues;
        contractCurrencyAccount.unrealisedPnl = unRealisedPnl;
        contractCurrencyAccount.unrealisedPnlUsdValues = usdValue;
    }

    public synchronized void calcAssets4Contract() {
        // Both maps are cleared first so that currencies no longer present in the cache drop out
        // of the results.
        currencyAssetModels.clear();
        contractCurrencyAccounts.clear();
        HashMap<String, TAccountModel> accountModelMap = dataCache.getAllAccountModel();
        double all_contract_usd_value = 0;
        double all_contract_btc_value = 0;
        double all_contract_usdt_value = 0;
        double pilot_usd_value = 0;
        double pilot_bonus_usd_value = 0;
        // BTC and USDT spot index prices are fetched once per pass and shared by every account in
        // the loop.
        double btc_index_price = MarketManager.getInstance().getSpot24HIndexPrice("BTC");
        double contract_usdt_index_price = MarketManager.getInstance().getSpot24HIndexPrice("USDT");

        // A missing or non-positive USDT price falls back to 1.0, so the USDT conversion below
        // always runs, unlike the BTC one.
        double usdt_index_price = contract_usdt_index_price <= 0 ? 1.0 : contract_usdt_index_price;
        AssetSummary totalContractBonusValue = new AssetSummary();
        for (TAccountModel account : accountModelMap.values()) {
            //仓位资产
            double positionUnrealisedPnl = calcPositionUnrealisedPnl(account.currency);
            // In multi-assets mode the balance comes from the risk wallet, scaled back to Ev units
            // by scaleNum. This branch takes precedence over isCert, so cert accounts in that mode
            // keep their own available balance.
            if(RasManager.getInstance().isMultiAssetsMode()){
                RiskWalletBean riskWalletBean = RasManager.getInstance().getRiskWalletByCurrency(account.currency);
                if(riskWalletBean != null){
                    account.accountBalanceEv = NumberUtils.multiply(riskWalletBean.balanceRv,account.scaleNum);
                }
            }else if(account.isCert){
                //存证模式下，账户余额使用风控钱包余额
                RiskWalletBean riskWalletBean = RasManager.getInstance().getRiskWalletByCurrency(account.currency);
                if(riskWalletBean != null){
                    account.accountBalanceEv = NumberUtils.multiply(riskWalletBean.balanceRv,account.scaleNum);

                    //可用资产使用风控的
                    account.availableBalanceEv = account.accountBalanceEv;
                }
            }

            int scale = ConfigManager.getInstance().currencyValueScale(account.currency);
            // Contract index price by default; cert accounts switch to the spot index price for
            // the same indexSymbol.
            double index_price = MarketManager.getInstance().getContract24HIndexPrice(account.indexSymbol);
            if (account.isCert) {
                index_price = MarketManager.getInstance().getSpot24HIndexPrice(account.indexSymbol);
            }

            // Example with scale 8: positionUnrealisedPnl 150000000 and accountBalanceEv 100000000
            // give unRealisedPnl 1.5 and assets 2.5.
            double unRealisedPnl = NumberUtils.divide(positionUnrealisedPnl, Math.pow(10, scale));
            double assets = NumberUtils.divide((account.accountBalanceEv+positionUnrealisedPnl), Math.pow(10, scale));
            // In multi-assets mode the currency's total debt is subtracted after scaling, so it
            // reduces both assets and every value derived from assets below.
            if(RasManager.getInstance().isMultiAssetsMode()){
                double debtValue = RiskAccountCalculator.INSTANCE.getCurrencyTotalDebt(account.currency);
                assets -=debtValue;
            }
            double bonusBalance = NumberUtils.divide(account.bonusBalanceEv, Math.pow(10, scale));
            // Continuing the example at index price 40000: assetsUsdValue is 2.5 × 40000 = 100000.
            double assetsUsdValue = NumberUtils.multiply(assets, index_price);
            double unRealisedPnlUsdValue = NumberUtils.multiply(unRealisedPnl, index_price);
            double bonusUsdValue = NumberUtils.multiply(bonusBalance, index_price);

            double assetsBtcValue = 0;
            double bonusBtcValue = 0;
            // A BTC account uses its own quantity. Any other account converts through USD, for
            // example 100000 / 50000 = 2 BTC, and stays 0 when the BTC price is missing or
            // non-positive.
            if ("BTC".equals(account.currency)) {
                assetsBtcValue = assets;
                bonusBtcValue = bonusBalance;
            } else {
                if (btc_index_price > 0) {
                    assetsBtcValue = NumberUtils.divide(assetsUsdValue, btc_index_price);
                    bonusBtcValue = NumberUtils.divide(bonusUsdValue, btc_index_price);
                }
            }
            double assetsUsdtValue = 0;
            double bonusUsdtValue = 0;
            // USDT accounts use their quantity directly; others divide the USD value by the USDT
            // price, for example 100000 / 1.0 = 100000 USDT.
            if ("USDT".equals(account.currency)) {
                assetsUsdtValue = assets;
                bonusUsdtValue = bonusBalance;
            } else {
                if (usdt_index_price > 0) {
                    assetsUsdtValue = NumberUtils.divide(assetsUsdValue, usdt_index_price);
                    bonusUsdtValue = NumberUtils.divide(bonusUsdValue, usdt_index_price);
                }
            }

            // Both per-currency records are written for every account, PUSD included, before the
            // split into pilot values and totals.
            updateCurrencyAsset(account.currency, assets, assetsUsdValue);
            updateContractCurrencyAccount(account.currency, assets, assetsUsdValue, unRealisedPnl, unRealisedPnlUsdValue);
            // PUSD values are assigned rather than summed, so if several PUSD accounts existed,
            // the last one iterated would win. All other currencies add to the running totals and
            // to the bonus summary.
            if ("PUSD".equals(account.currency)) {
                pilot_usd_value = assetsUsdValue;
                pilot_bonus_usd_value = bonusUsdValue;
            } else {
                all_contract_usd_value += assetsUsdValue;
                all_contract_btc_value += assetsBtcValue;
                all_contract_usdt_value += assetsUsdtValue;
                totalContractBonusValue.usdValue += bonusUsdValue;
                totalContractBonusValue.btcValue += bonusBtcValue;
                totalContractBonusValue.usdtValue += bonusUsdtValue;
            }
        }
        // Fields are replaced only after the loop. totalBonusValue becomes a fresh object each
        // pass, so a reference taken earlier keeps the old numbers.
        totalUsdValue = all_contract_usd_value;
        totalBonusValue = totalContractBonusValue;
        totalBtcValue = all_contract_btc_value;
        totalUsdtValue = all_contract_usdt_value;
        pilotUsdValue = pilot_usd_value;
        pilotBonusUsdValue = pilot_bonus_usd_value;
    }


    /**
     * Clears only the cache; the maps and totals keep their last computed values until the next
     * calculation.
     */
    public void clearCache() {
        if (dataCache != null) {
            dataCache.clearCache();
        }
    }


    public synchronized TAccountModel getAccountModel(String currency) {
        return dataCache.getAccountModel(currency);
    }


    /**
     * Returns a new list holding orders that are either active or conditional, so callers can
     * modify it freely.
     */
    public synchronized ArrayList<TContractOrderModel> getActiveAndConditionContractOrderList() {
        ArrayList<TContractOrderModel> orders = new ArrayList<>();
        for (TContractOrderModel order : dataCache.getOrderList()) {
            if (order.isActiveOrder() || order.isContractConditionalOrder()) {
                orders.add(order);
            }
        }
        return orders;
    }

    /**
     * 指定合约查询活跃普通限价委托
     * @param symbol
     */
    public List<TContractOrderModel> getActiveLimitOrderListBySymbol(String symbol) {
        List<TContractOrderModel> orders = new ArrayList<>();
        // A null or empty symbol returns an empty list instead of matching everything.
        if(!TextUtils.isEmpty(symbol)) {
            for (TContractOrderModel order : dataCache.getOrderList()) {
                if(symbol.equals(order.symbol)){
                    if (order.isUnDealLimitOrder()) {
                        orders.add(order);
                    }
                }
            }
        }
        return orders;
    }

    public synchronized HashMap<String, TAccountModel> getAllAccountModel() {
        return dataCache.getAllAccountModel();
    }

    public synchronized List<FiatAsset> getAllContractCurrencyAssets() {
        // Skips PUSD; the order follows HashMap iteration and is not specified.
        List<FiatAsset> orders = new ArrayList<>();
        for (String currency : currencyAssetModels.keySet()) {
            if(!"PUSD".equals(currency)){
                orders.add(currencyAssetModels.get(currency));
            }
        }
        return orders;
    }

    public List<TPositionModel> getAllCrossPositionListByCurrency(String quote) {
        return dataCache.getAllCrossPositionListByCurrency(quote);
    }

    public List<TPositionModel> getAllPositionList() {
        return dataCache.getAllPositionList();
    }

    public synchronized AssetBalance getContractCurrencyAccount(String currency) {
        return contractCurrencyAccounts.get(currency);
    }

    public TContractOrderModel getContractOrderById(String orderId) {
        return dataCache.getContractOrderById(orderId);
    }

    public double getCrossTotalUnPnlByCP(String currency) {
        return dataCache.getCrossTotalUnPnlByCP(currency);
    }

    public double getCrossTotalUnPnlByMP(String currency) {
        return dataCache.getCrossTotalUnPnlByMP(currency);
    }

    public synchronized FiatAsset getCurrencyAssetModel(String currency) {
        return currencyAssetModels.get(currency);
    }

    public synchronized HashSet<String> getCurrencyMap() {
        // Returns a copy of the keys, PUSD included, so callers cannot alter the map through it.
        return new HashSet<>(currencyAssetModels.keySet());
    }

    public List<TPositionModel> getHasSizePositionListByCurrency(String currency) {
        return dataCache.getHasSizePositionListByCurrency(currency);
    }

    public synchronized List<TPositionModel> getHaseSizePositionList() {
        return dataCache.getHaseSizePositionList();
    }

    public double getPilotBonusUsdValue() {
        return pilotBonusUsdValue;
    }

    public double getPilotUsdValue() {
        return pilotUsdValue;
    }

    public TPositionModel getPositionBySymbolAndSide(String symbol, String side_code) {
        return dataCache.getPositionBySymbolAndSide(symbol, side_code);
    }

    /**
     * 获取TPSL位置单
     * @param symbol
     * @param side
     * @return
     */
    public List<TContractOrderModel> getTPSLOrderList(String symbol, String side) {
        return dataCache.getTPSLOrderList(symbol, side);
    }

    public AssetSummary getTotalContractBonusValue() {
        return totalBonusValue;
    }

    public double getTotalContractBtcValue() {
        return totalBtcValue;
    }

    public double getTotalContractUsdValue() {
        return totalUsdValue;
    }

    public double getTotalContractUsdtValue() {
        return totalUsdtValue;
    }

    public void handleAOPData(JSONObject jsonObject, boolean isDelta) {
        // Null input is ignored and leaves every value unchanged.
        if (jsonObject == null) {
            return;
        }
        if (dataCache == null) {
            dataCache = new AopDataCache();
        }
        // isDelta is passed through to the cache parser, and the totals are then recomputed in
        // full on every call, not only for the changed currencies.
        dataCache.phraseFromJson(jsonObject, isDelta);
        //计算
        calcAssets4Contract();
    }


    public boolean isPartialMode(String symbol, String side) {
        return dataCache.isPartialMode(symbol, side);
    }

    public void requestPositionBySymbol(String symbol, String currency) {
        dataCache.requestSymbolPosition(symbol, currency);
    }


}
