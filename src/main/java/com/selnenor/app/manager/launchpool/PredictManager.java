/*
 * Keeps prediction balances keyed by currency name from socket pushes and values them in USD.
 * Messages arrive on a dedicated HandlerThread, where a true 105 payload subscribes and 114
 * carries a list. That list either replaces the map (snapshot) or is merged into it. Each
 * non-empty push posts PredictChangedEvent and reports balances upstream with the last computed
 * totalUsd. Balances come from PredictEntity.calculateBalance and are priced at the 24h spot index
 * price.
 */
package com.selnenor.app.manager.launchpool;

import android.os.HandlerThread;

import app.util.DecimalUtils;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.app.common.bean.PredictEntity;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.core.socket.SocketManager;

import app.wallet2.FiatAsset;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

import app.market2.MarketManager;

import app.event.PredictChangedEvent;

import app.aop.OrderDelayReporter;

import socket.message.SocketMessage;

public class PredictManager implements SocketMsgReceiver {
    /**
     * A snapshot swaps in a new map, other pushes write into the current one, and clear empties it
     * in place.
     */
    public volatile Map<String, PredictEntity> balances = new ConcurrentHashMap<>();
    /**
     * Set only by getAllUSDValue, so reports carry the last computed total, or 0 if none has been
     * computed yet.
     */
    public double totalUsd = 0;
    /**
     * Created lazily by getInstance with double-checked locking over this volatile field.
     */
    public static volatile PredictManager instance;

    private void handlePush(JSONObject data) {
        String pushType = data.optString("pushType");
        JSONArray array = data.optJSONArray("payload");
        // A missing or empty payload changes nothing and sends no event or report.
        if (array == null || array.length() <= 0) {
            return;
        }
        List<PredictEntity> list = JsonUtil.fromJson(array.toString(), new TypeToken<List<PredictEntity>>() {
        }.getType());
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only a snapshot replaces the map. Other push types merge by currencyName, a later
        // duplicate overwrites an earlier one, and no push removes an entry.
        if ("snapshot".equals(pushType)) {///订阅回传快照
            Map<String, PredictEntity> fresh = new ConcurrentHashMap<>();
            for (PredictEntity entity : list) {
                fresh.put(entity.currencyName, entity);
            }
            balances = fresh;
        } else {
            for (PredictEntity entity : list) {
                balances.put(entity.currencyName, entity);
            }
        }
        // The event and report go out for every non-empty push, whatever its pushType.
        EventBus.getDefault().post(new PredictChangedEvent());
        reportToServer("snapshot".equals(pushType));
    }

    public static PredictManager getInstance() {
        if (instance == null) {
            synchronized (PredictManager.class) {
                if (instance == null) {
                    instance = new PredictManager();
                }
            }
        }
        return instance;
    }

    /**
     * Empties the map in place without posting an event or resetting totalUsd.
     */
    public void clear() {
        balances.clear();
    }

    /**
     * Every object carries the same cached totalUsd, which may predate the balances just pushed.
     */
    private void reportToServer(boolean isSnapshot) {
        if (balances != null && balances.size() > 0) {
            JSONArray array = new JSONArray();
            for (PredictEntity entity : balances.values()) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("currency", entity.currency);
                    object.put("currencyName", entity.currencyName);
                    object.put("balanceEv", entity.balanceEv);
                    object.put("totalUsd", totalUsd);
                    array.put(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            OrderDelayReporter.reportAccounts("account_receive_predict", array, isSnapshot);
        }
    }

    /**
     * Returns a copy of the currency-name keys, so callers can change it freely.
     */
    public HashSet<String> getAllCurrency() {
        return new HashSet<>(balances.keySet());
    }

    /**
     * Each key is used directly as the price lookup key, and its balance is multiplied by the
     * index price. For example, 2 units at 30 add 60. The sum is also cached in totalUsd for later
     * reports.
     */
    public double getAllUSDValue() {
        double usdValue = 0.0;
        for (String ccy : balances.keySet()) {
            double usdValue1 = DecimalUtils.multiply(MarketManager.getInstance().getSpot24HIndexPrice(ccy), getBalance(ccy));
            usdValue += usdValue1;
        }
        totalUsd = usdValue;
        return usdValue;
    }

    /**
     * An unknown currency counts as a balance of 0.
     */
    public double getBalance(String currency) {
        PredictEntity entity = getPredictEntity(currency);
        if (entity == null) return 0;
        return entity.calculateBalance();
    }

    /**
     * Returns null for an unknown currency, while getBalance returns 0.
     */
    public FiatAsset getCurrencyAssetModel(String currency) {
        PredictEntity entity = getPredictEntity(currency);
        if (entity == null) return null;

        double balance = entity.calculateBalance();

        FiatAsset model = FiatAsset.create(currency);
        MarketManager marketManager = MarketManager.getInstance();
        double usdValue = DecimalUtils.multiply(balance, marketManager.getSpot24HIndexPrice(currency));
        model.update(balance, usdValue);
        return model;
    }

    /**
     * Looks up by the map key, which is the entity's currencyName.
     */
    public PredictEntity getPredictEntity(String currency) {
        return balances.get(currency);
    }

    @Override
    public void onReceiveSocketMsg(SocketMessage msg) {
        switch (msg.type) {
            case 105:
                if ((boolean) msg.data) {
                    SocketManager.getInstance().subscribePredict();
                }
                break;
            // Type 114 carries the push JSONObject, which handlePush parses on this manager's
            // thread.
            case 114:
                handlePush((JSONObject) msg.data);
                break;
        }
    }

    @Override
    public void registerSocketMsgReceiver() {
        // Messages 105 and 114 are delivered on this new thread's looper, so map updates happen
        // there.
        HandlerThread thread = new HandlerThread("PredictManager");
        thread.start();
        SocketManager socketManager = SocketManager.getInstance();
        socketManager.getMessageDispatcher().registerReceiver(this, "PredictManager", new int[]{105, 114}, thread.getLooper());
    }
}
