/*
 * Holds the latest wallet, spot-user and open-order state built from pushed JSON messages, kept in
 * concurrent maps. handleWoWallletData is the single entry point: a "snapshot" message clears
 * every map and rebuilds it through phraseData, while an "incremental" message merges into the
 * existing maps and then triggers order notifications. After each message the wallet balances are
 * sent to OrderDelayReporter. The getters hand out new map or list copies, so callers can iterate
 * while pushes keep changing the maps; the model objects inside those copies are still shared.
 */
package com.selnenor.app.manager.funds.wallet;

import androidx.annotation.Keep;

import app.aop.OrderDelayReporter;

import com.selnenor.app.manager.funds.wallet.item.TWOOrderModel;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.manager.market.item.TSpotOrderModel;
import com.selnenor.app.manager.market.item.TSpotUserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.funds.OrderNotifier;

@Keep
public class WalletDataCache {
    /**
     * Raw parsed order models keyed by order ID; phraseData adds and removes entries here and in
     * activeOrders together, so both maps hold the same keys.
     */
    private final Map<String, TWOOrderModel> openOrders = new ConcurrentHashMap<>();
    /**
     * Display-side wrappers of the same open orders, under the same order IDs; getOpenOrders
     * exposes only this map.
     */
    private final Map<String, TSpotOrderModel> activeOrders = new ConcurrentHashMap<>();
    private final Map<String, TWOWalletModel> walletItems = new ConcurrentHashMap<>();
    private final Map<Integer, TSpotUserModel> spotUsers = new ConcurrentHashMap<>();
    /**
     * Timestamp of the last handled message, passed to the spot order notifier for incremental
     * pushes.
     */
    private long timestamp;
    public long sequence;
    public String symbol;
    public String type;

    /**
     * Merges one message into the maps without clearing them: a wallet replaces any earlier entry
     * for its currency, and a user replaces any earlier entry for its user ID. Closed orders are
     * handled before open ones, so an ID listed in both arrays of one message ends up stored as
     * open.
     */
    private void phraseData(JSONObject jsonObject) {
        JSONArray wallets = jsonObject.optJSONArray("wallets");
        if (wallets != null) {
            for (int i = 0; i < wallets.length(); i++) {
                JSONObject walletObj = wallets.optJSONObject(i);
                TWOWalletModel wallet = new TWOWalletModel("");
                wallet.phraseFromJson(walletObj);
                walletItems.put(wallet.currency, wallet);
            }
        }
        JSONArray users = jsonObject.optJSONArray("users");
        if (users != null) {
            for (int i = 0; i < users.length(); i++) {
                JSONObject userObj = users.optJSONObject(i);
                TSpotUserModel user = TSpotUserModel.parseFromJson(userObj);
                spotUsers.put(user.userID, user);
            }
        }
        JSONObject orders = jsonObject.optJSONObject("orders");
        if (orders != null) {
            JSONArray close = orders.optJSONArray("closed");
            JSONArray open = orders.optJSONArray("open");
            orders.optJSONArray("fills");
            if (close != null) {
                for (int i = 0; i < close.length(); i++) {
                    JSONObject obj = close.optJSONObject(i);
                    TWOOrderModel order = new TWOOrderModel();
                    order.phraseFromJson(obj);
                    String orderId = order.orderID;
                    // A closed order is dropped from both maps by ID; an ID that was never stored
                    // is simply ignored.
                    openOrders.remove(orderId);
                    activeOrders.remove(orderId);
                }
            }
            if (open != null) {
                for (int i = 0; i < open.length(); i++) {
                    JSONObject obj = open.optJSONObject(i);
                    TWOOrderModel order = new TWOOrderModel();
                    order.phraseFromJson(obj);
                    // Only orders with no business error are stored; rejected ones are parsed and
                    // then discarded.
                    if (order.bizError == 0) {
                        TSpotOrderModel spotOrderModel = new TSpotOrderModel(order);
                        // The new wrapper's executed fee is a zero amount followed by the fee
                        // currency, for example "0.00000000 USDT".
                        spotOrderModel.execFee = "0.00000000 " + order.feeCurrency;
                        String orderId = order.orderID;
                        activeOrders.put(orderId, spotOrderModel);
                        openOrders.put(orderId, order);
                    }
                }
            }
        }
    }

    /**
     * Serialises every cached wallet's balance fields into a JSON array and reports it, flagged as
     * snapshot or incremental. A wallet whose JSON build throws is logged and left out, and the
     * rest are still reported.
     */
    private void reportWallet(boolean isSnapshot) {
        JSONArray jsonArray = new JSONArray();
        for (TWOWalletModel walletModel : walletItems.values()) {
            try {
                JSONObject walletObj = new JSONObject();
                walletObj.put("currency", walletModel.currency);
                walletObj.put("balanceEv", walletModel.balanceEv);
                walletObj.put("lockedTradingBalanceEv", walletModel.lockedTradingBalanceEv);
                walletObj.put("lockedWithdrawEv", walletModel.lockedWithdrawEv);
                walletObj.put("feeEv", walletModel.feeEv);
                walletObj.put("frozenEv", walletModel.frozenEv);
                walletObj.put("availableEv", walletModel.availableEv);
                jsonArray.put(walletObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        OrderDelayReporter.reportAccounts("account_receive_wallet", jsonArray, isSnapshot);
    }

    /**
     * Empties all four maps and resets the reporter's spot order statistics, matching the reset
     * done when a snapshot arrives.
     */
    public void clearCache() {
        walletItems.clear();
        openOrders.clear();
        activeOrders.clear();
        spotUsers.clear();
        OrderDelayReporter.clearSpotOrderStatics();
    }

    public HashMap<String, TSpotOrderModel> getOpenOrders() {
        return new HashMap<String, TSpotOrderModel>(activeOrders);
    }

    public TSpotUserModel getSpotUser(int userId) {
        return spotUsers.get(userId);
    }

    public HashMap<String, TWOWalletModel> getWalletItems() {
        return new HashMap<String, TWOWalletModel>(walletItems);
    }

    public List<TWOWalletModel> getWalletList() {
        return new ArrayList<>(walletItems.values());
    }

    /**
     * Header fields are stored on every message. Message types other than "snapshot" and
     * "incremental" change no maps, but still cause a non-snapshot wallet report.
     */
    public void handleWoWallletData(JSONObject jsonObject) {
        sequence = jsonObject.optLong("sequence", 0);
        timestamp = jsonObject.optLong("timestamp", 0);
        symbol = jsonObject.optString("symbol", "");
        type = jsonObject.optString("type", "");
        // This local variable shadows the field assigned just above; both hold the same value.
        String type = jsonObject.optString("type", "");
        if (type.equals("snapshot")) {
            walletItems.clear();
            spotUsers.clear();
            openOrders.clear();
            activeOrders.clear();
            OrderDelayReporter.clearSpotOrderStatics();
            phraseData(jsonObject);
        } else if (type.equals("incremental")) {
            // 推送tip
            phraseData(jsonObject);
            OrderNotifier.checkAndNotifyForSpot(jsonObject, timestamp);
        }
        // Runs for every message type, so the reporter sees wallet state after each push.
        reportWallet("snapshot".equals(type));
    }
}
