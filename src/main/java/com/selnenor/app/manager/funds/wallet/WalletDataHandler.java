/*
 * Turns the wallet cache into per-currency asset values and portfolio totals, and answers order
 * and wallet queries for the UI. handleWoWallletData feeds a pushed message into WalletDataCache
 * and then calls calcAssets4Wallet. That method rebuilds mWoMap (FiatAsset per currency) and the
 * USD, USDT and BTC totals from spot index prices. The query methods read mWoMap or copies of the
 * cache maps, and most are synchronized on the handler so they never see a half-rebuilt map.
 * getWalletYesterdayData is separate: it chains two HTTP calls to fetch a past asset snapshot and
 * convert its USD value into USDT.
 */
package com.selnenor.app.manager.funds.wallet;

import androidx.annotation.Keep;

import app.util.JsonUtil;
import app.util.DecimalUtils;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.manager.funds.wallet.item.TWalletSpotSnapShot;
import com.selnenor.app.manager.market.item.TSpotOrderModel;
import com.selnenor.app.manager.market.item.TSpotUserModel;
import android.text.TextUtils;

import app.wallet2.FiatAsset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.market2.MarketManager;

import app.url.ApiUrls;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;

@Keep
public class WalletDataHandler {

    /**
     * The three totals are overwritten only at the end of calcAssets4Wallet and read without
     * locking.
     */
    private double mTotalWalletUsdValue = 0;
    private double mTotalWalletUsdtValue = 0;
    private double mTotalWalletBtcValue = 0;
    /**
     * Currency to FiatAsset; cleared and refilled on each recalculation, so it holds only
     * currencies that currently have a positive balance and are shown in assets.
     */
    private final HashMap<String, FiatAsset> mWoMap;

    private final WalletDataCache mWalletDataCahe;

    public WalletDataHandler() {
        mWoMap = new HashMap<>();
        mWalletDataCahe = new WalletDataCache();
    }

    /**
     * Reuses an existing FiatAsset for the currency when present, otherwise creates one, then
     * writes the four values into it.
     */
    private synchronized void updateWoMap(String currency, double assets, double usdAmount, double available, double usdAvailable) {
        FiatAsset asset = mWoMap.get(currency);
        if (asset == null) {
            asset = FiatAsset.create(currency);
        }
        asset.update(assets, usdAmount, available, usdAvailable);
        mWoMap.put(currency, asset);
    }

    /**
     * A currency is converted as balanceEv / 10^scale times its index price. For example, BTC with
     * scale 8 and balanceEv 150000000 gives 1.5; at a price of 40000 that is 60000 USD, 60000 USDT
     * when the USDT price is 1, and 1.5 BTC counted directly. A currency whose price is 0
     * contributes 0 to every total.
     */
    public synchronized void calcAssets4Wallet() {
        ConfigManager configManager = ConfigManager.getInstance();
        mWoMap.clear();
        double usdtPrice = MarketManager.getInstance().getSpot24HIndexPrice("USDT");
        // A missing or non-positive USDT price becomes 1, which keeps the later USDT division from
        // dividing by zero.
        if (usdtPrice <= 0) {
            usdtPrice = 1;
        }
        double btcPrice = MarketManager.getInstance().getSpot24HIndexPrice("BTC");

        double totalUsdt = 0;
        double totalUsd = 0;
        double totalBTC = 0;
        for (TWOWalletModel walletModel : mWalletDataCahe.getWalletItems().values()) {
            String currency = walletModel.currency;
            // Zero or negative balances and currencies hidden from the asset view are skipped
            // entirely, so they are absent from mWoMap and from the totals.
            if (walletModel.balanceEv > 0 && configManager.isCurrencyDisplayInAsset(currency)) {
                int scale = configManager.currencyValueScale(currency);
                double currencyPrice = MarketManager.getInstance().getSpot24HIndexPrice(currency);

                double amount = DecimalUtils.divide((double) walletModel.balanceEv, Math.pow(10, scale));
                // Available uses the same scale as the balance, so both are in whole currency
                // units.
                double available = DecimalUtils.divide(walletModel.availableEv, Math.pow(10, scale));
                double currencyAmount;
                // USD is taken at face value without a price lookup.
                if ("USD".equals(currency)) {
                    updateWoMap(currency, amount, amount, available, available);
                    currencyAmount = amount;
                } else {
                    if (currencyPrice <= 0) {
                        // Only USDT and USDC fall back to a price of 1 when no index price is
                        // available; other unpriced currencies keep their non-positive price.
                        if ("USDT".equals(currency) || "USDC".equals(currency)) {
                            currencyPrice = 1;
                        }
                    }
                    currencyAmount = DecimalUtils.multiply(amount, currencyPrice);
                    updateWoMap(currency, amount, currencyAmount, available, DecimalUtils.multiply(available, currencyPrice));
                }
                double usd = currencyAmount;
                double usdt;
                // USDT uses its own amount directly, so the USDT total is not affected by the USDT
                // index price for USDT itself.
                if ("USDT".equals(currency)) {
                    usdt = amount;
                } else {
                    usdt = DecimalUtils.divide(currencyAmount, usdtPrice);
                }
                double btc;
                if ("BTC".equals(currency)) {
                    btc = amount;
                } else {
                    // Without a positive BTC price, non-BTC holdings add nothing to the BTC total,
                    // which avoids a division by zero.
                    if (btcPrice > 0) {
                        btc = DecimalUtils.divide(currencyAmount, btcPrice);
                    } else {
                        btc = 0;
                    }
                }
                totalBTC += btc;
                totalUsdt += usdt;
                totalUsd += usd;
            }
        }
        mTotalWalletUsdValue = totalUsd;
        mTotalWalletUsdtValue = totalUsdt;
        mTotalWalletBtcValue = totalBTC;
    }

    public synchronized void clearCache() {
        mWalletDataCahe.clearCache();
        mWoMap.clear();
    }

    public synchronized List<FiatAsset> getAllCurrencyAssets() {
        return new ArrayList<>(mWoMap.values());
    }

    /**
     * Sorts a copy of the open orders newest first by time; orders with equal times compare as
     * equal.
     */
    public synchronized ArrayList<TSpotOrderModel> getAllSpotOrderList() {
        ArrayList<TSpotOrderModel> orders = new ArrayList<>(mWalletDataCahe.getOpenOrders().values());
        Collections.sort(orders, new Comparator<TSpotOrderModel>() {
            @Override
            public int compare(TSpotOrderModel o1, TSpotOrderModel o2) {
                if (o1.time == o2.time) {
                    return 0;
                }
                long time = o1.time - o2.time;
                return time > 0 ? -1 : 1;
            }
        });
        return orders;
    }

    public synchronized FiatAsset getCurrencyAssetModel(String currency) {
        return mWoMap.get(currency);
    }

    public synchronized HashSet<String> getCurrencyMap() {
        return new HashSet<>(mWoMap.keySet());
    }

    /**
     * Not synchronized; it reads a copy of the cache's concurrent map instead. An empty or null
     * symbol returns an empty list, otherwise it keeps only that symbol's unfilled limit orders.
     */
    public List<TSpotOrderModel> getSpotLimitOrderListBySymbol(String symbol) {
        List<TSpotOrderModel> dataList = new ArrayList<>();
        if (!TextUtils.isEmpty(symbol)) {
            ArrayList<TSpotOrderModel> oRets = new ArrayList<>(mWalletDataCahe.getOpenOrders().values());
            for (TSpotOrderModel model : oRets) {
                if (symbol.equals(model.symbol) && model.isUnDealLimitOrder()) {
                    dataList.add(model);
                }
            }
        }
        return dataList;
    }

    /**
     * Builds the list by insertion: each matching order goes before the first stored order with an
     * older time. The result is newest first, and an order with the same time lands after the ones
     * already stored. Matching uses symbolAllName, not symbol.
     */
    public synchronized ArrayList<TSpotOrderModel> getSpotOrderList(String symbolAllName) {
        ArrayList<TSpotOrderModel> oRet = new ArrayList<>();
        Collection<TSpotOrderModel> allOrders = mWalletDataCahe.getOpenOrders().values();
        for (TSpotOrderModel order : allOrders) {
            if (order.symbolAllName.equals(symbolAllName)) {
                int insertIndex = -1;
                for (int i = 0; i < oRet.size(); i++) {
                    boolean shouldBreak = order.time > oRet.get(i).time;
                    if (shouldBreak) {
                        insertIndex = i;
                        break;
                    }
                }
                if (insertIndex < 0) {
                    oRet.add(order);
                } else {
                    oRet.add(insertIndex, order);
                }
            }
        }
        return oRet;
    }


    public TSpotUserModel getSpotUser(int userId) {
        return mWalletDataCahe.getSpotUser(userId);
    }

    public double getTotalWalletBtcValue() {
        return mTotalWalletBtcValue;
    }

    public double getTotalWalletUsdValue() {
        return mTotalWalletUsdValue;
    }

    public double getTotalWalletUsdtValue() {
        return mTotalWalletUsdtValue;
    }

    /**
     * Filters mWoMap again by positive assets and display setting, since the display setting can
     * change after the last recalculation.
     */
    public synchronized ArrayList<FiatAsset> getWalletHaveBalance() {
        ArrayList<FiatAsset> walletBalanceList = new ArrayList<>();
        for (FiatAsset fiatAsset : mWoMap.values()) {
            if (fiatAsset.assets > 0 && ConfigManager.getInstance().isCurrencyDisplayInAsset(fiatAsset.currency)) {
                walletBalanceList.add(fiatAsset);
            }
        }
        return walletBalanceList;
    }

    public synchronized TWOWalletModel getWalletItem(String currency) {
        return mWalletDataCahe.getWalletItems().get(currency);
    }

    public synchronized List<TWOWalletModel> getWalletList() {
        return mWalletDataCahe.getWalletList();
    }

    /**
     * First fetches the asset snapshot rows. On success it fetches a one-hour kline for .USDT to
     * get a USDT rate, and reports the first snapshot with usdtRate and usdtAmount filled in. An
     * error on the first call reaches callback.onError, but any failure or unusable rate on the
     * second call is reported as onSuccess(null).
     */
    public void getWalletYesterdayData(final ResultCallback<TWalletSpotSnapShot> callback) {
        String url = ApiUrls.getRealUrl("selnenor-user/spot/data/assets");
        CommonResponseCallback<List<TWalletSpotSnapShot>> callback1 = new CommonResponseCallback<List<TWalletSpotSnapShot>>() {

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<TWalletSpotSnapShot> response, int respCode) {
                String url12 = ApiUrls.getRealUrl("selnenor-user/public/md/klines") + "?resolution=60&symbol=.USDT&from=";
                long now = System.currentTimeMillis();
                // Whole days since epoch times 86400 gives the seconds at the start of the current
                // UTC day. For example, now = 172800500 ms gives 2 days, so time = 172800 and the
                // query window is 172740 to 172800.
                long time = (now / 86400000l) * 86400l;
                url12 += (time - 60);
                url12 += "&to=";
                url12 += time;
                HttpUtils.get(url12, new CommonResponseCallback<Double>() {
                    @Override
                    public void onError(SelnenorException e) {
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onSuccess(Double usdtRate, int respCode) {
                        // A missing or non-positive rate is reported the same way as a kline failure.
                        if (usdtRate == null || usdtRate <= 0) {
                            callback.onSuccess(null);
                            return;
                        }
                        TWalletSpotSnapShot result = null;
                        // Only the first snapshot row is used. usdtAmount is usdAmountEv scaled
                        // down by the USD value scale and then divided by the rate; for example,
                        // usdAmountEv 500000 with scale 4 is 50.0 USD, which at a rate of 1.25
                        // gives 40.0.
                        if (response != null && !response.isEmpty()) {
                            result = response.get(0);
                            result.usdtRate = usdtRate;
                            int usdScale = ConfigManager.getInstance().currencyValueScale("USD");
                            result.usdtAmount = result.usdAmountEv / Math.pow(10, usdScale) / usdtRate;
                        }
                        callback.onSuccess(result);
                    }

                    @Override
                    public Double parseResponse(String responseJson) {
                        try {
                            // Reads the first kline row under the ".USDT" key and takes its
                            // element at index 6 divided by 10000. An empty array or a JSON error
                            // yields null, which onSuccess then reports as a null result.
                            JSONArray array = new JSONObject(responseJson).getJSONArray(".USDT");
                            if (array.length() > 0) {
                                JSONArray data = array.optJSONArray(0);
                                long index = data.optLong(6, 0);
                                return index / 10000.;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
            }

            @Override
            public List<TWalletSpotSnapShot> parseResponse(String responseJson) {
                try {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    responseJson = jsonObject.optString("rows");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return JsonUtil.fromJson(responseJson, new TypeToken<List<TWalletSpotSnapShot>>() {
                }.getType());
            }
        };
        HttpUtils.get(url, callback1);
    }


    /**
     * Null messages are ignored. Otherwise the cache is updated first and the asset totals are
     * recalculated right after, under the same lock.
     */
    public synchronized void handleWoWallletData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        mWalletDataCahe.handleWoWallletData(jsonObject);
        calcAssets4Wallet();
    }
}
