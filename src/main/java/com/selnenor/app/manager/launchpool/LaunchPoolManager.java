/*
 * Keeps the user's launch-pool positions in memory from socket pushes and values them in USD.
 * Messages 105, 113 and 126 arrive on a dedicated HandlerThread. A true 105 payload subscribes,
 * 113 carries snapshot or incremental position lists, and 126 goes to OnChainPoolManager. Each
 * accepted 113 push converts raw amounts by the currency's scale and installs a newly built
 * entities list. It then recomputes totalInvestUsd from index prices, posts LaunchPoolChangedEvent
 * and reports the list upstream. The entities field is replaced by reassignment and never mutated
 * in place, and readers get copies or filtered lists.
 */
package com.selnenor.app.manager.launchpool;

import android.os.HandlerThread;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.app.common.bean.LaunchPoolEntity;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.manager.earn.OnChainPoolManager;

import app.wallet2.FiatAsset;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

import app.market2.MarketManager;

import app.event.LaunchPoolChangedEvent;

import app.aop.OrderDelayReporter;

import socket.message.SocketMessage;

public class LaunchPoolManager implements SocketMsgReceiver {
    /**
     * Stays null until the first snapshot, and incremental pushes are dropped until then. Each
     * write assigns a new list, so a reader holding an older reference keeps a list that does not
     * change.
     */
    public volatile List<LaunchPoolEntity> entities;
    /**
     * Holds the USD total from the last updateTotalInvestUsd run, and reportToServer attaches it
     * to every reported entry.
     */
    public volatile double totalInvestUsd;
    /**
     * Created lazily by getInstance with double-checked locking, which relies on the field being
     * volatile.
     */
    public static volatile LaunchPoolManager instance;

    private void handlePush(JSONObject data) {
        String pushType = data.optString("pushType");
        JSONArray array = data.optJSONArray("payload");
        // A missing or empty payload leaves state unchanged and sends no event and no report.
        if (array == null || array.length() <= 0) {
            return;
        }
        List<LaunchPoolEntity> list = JsonUtil.fromJson(array.toString(), new TypeToken<List<LaunchPoolEntity>>() {
        }.getType());
        if (list == null || list.isEmpty()) {
            return;
        }
        // Converts the integer amount by the currency's scale before branching, so both paths hold
        // decimal amounts. For example, investAmountEv 150000000 with scale 8 gives amount 1.5.
        // Non-positive amounts get amount 0 and keep the parsed amountStr.
        for (LaunchPoolEntity entity : list) {
            if (entity.investAmountEv > 0) {
                int scale = ConfigManager.getInstance().currencyValueScale(entity.investCurrency);
                entity.amount = DecimalUtils.divide(entity.investAmountEv, Math.pow(10, scale));
                entity.amountStr = DecimalUtils.safeFixed(entity.amount, ConfigManager.getInstance().currencyValuePrecision(entity.investCurrency));
            } else {
                entity.amount = 0;
            }
        }
        if ("snapshot".equals(pushType)) {///订阅回传快照
            List<LaunchPoolEntity> snapshot = new ArrayList<>();
            for (LaunchPoolEntity entity : list) {
                //过滤投资额为0的币
                if (entity.investAmountEv > 0) {
                    snapshot.add(entity);
                }
            }
            // Replaces state wholesale. An event is posted only if a positive entry survives, so
            // an all-zero snapshot empties the list without notifying listeners.
            entities = snapshot;
            updateTotalInvestUsd();

            if (!entities.isEmpty()) EventBus.getDefault().post(new LaunchPoolChangedEvent());
        } else if ("incremental".equals(pushType)) {///增量推送
            // Drops an incremental push that arrives before any snapshot, since there is no base
            // to merge into, and skips the final report as well.
            if (entities == null) {
                return;
            }
            List<LaunchPoolEntity> updated = new ArrayList<>(entities);
            // Walking the push backwards while inserting at index 0 keeps the push's own order at
            // the head. For example, pushing [A,B] onto [C] yields [A,B,C]. If one pool id appears
            // twice in a push, the earlier occurrence wins. A pool whose amount dropped to zero is
            // removed and not re-added.
            for (int i = list.size() - 1; i >= 0; i--) {
                LaunchPoolEntity entity = list.get(i);
                LaunchPoolEntity oldEntity = findByPoolId(entity.poolId, updated);
                if (oldEntity != null) {
                    updated.remove(oldEntity);//删除旧的
                }
                if (entity.investAmountEv > 0) {
                    updated.add(0, entity);///添加到列表最前面
                }
            }
            entities = updated;
            updateTotalInvestUsd();

            EventBus.getDefault().post(new LaunchPoolChangedEvent());
        }
        // An unrecognised pushType changes nothing above, yet still reaches here and reports the
        // current list as non-snapshot.
        reportToServer("snapshot".equals(pushType));

    }

    public static LaunchPoolManager getInstance() {
        if (instance == null) {
            synchronized (LaunchPoolManager.class) {
                if (instance == null) {
                    instance = new LaunchPoolManager();
                }
            }
        }
        return instance;
    }

    public void subscribe() {
    }


    /**
     * Rebuilds the total from the raw investAmountEv and the 24h spot index price. For example,
     * 1.5 units at index 2000 add 3000. The method is synchronized, so the push thread and
     * getAllInvestAmountUsd callers do not interleave their recomputes.
     */
    public synchronized void updateTotalInvestUsd() {
        double total = 0;
        if (entities != null) {
            for (LaunchPoolEntity entity : entities) {
                double indexPrice = MarketManager.getInstance().getSpot24HIndexPrice(entity.investCurrency);
                int scale = ConfigManager.getInstance().currencyValueScale(entity.investCurrency);
                total += DecimalUtils.multiply(DecimalUtils.divide(entity.investAmountEv, Math.pow(10, scale)), indexPrice);
            }
        }
        totalInvestUsd = total;
    }


    /**
     * Linear search that returns the first entry with a matching pool id, or null. The list must
     * not be null.
     */
    public final LaunchPoolEntity findByPoolId(long poolId, List<LaunchPoolEntity> list) {
        for (LaunchPoolEntity entity : list) {
            if (poolId == entity.poolId) return entity;
        }
        return null;
    }

    /**
     * If no snapshot has arrived, entities stays null, so later incremental pushes are still
     * dropped. Otherwise it is emptied. Also clears the on-chain pools and posts an event so
     * listeners refresh.
     */
    public void clear() {
        totalInvestUsd = 0;
        if (entities != null) entities = new ArrayList<>();
        OnChainPoolManager.INSTANCE.clear();
        EventBus.getDefault().post(new LaunchPoolChangedEvent());
    }

    /**
     * Time of the last recompute in getAllInvestAmountUsd. Because it starts at 0, the first call
     * always recomputes.
     */
    public long lastUpdateTime = 0;

    /**
     * Builds one JSON object per entry, each carrying the same overall totalUsd. Nothing is sent
     * while the list is null or empty. An entry whose put throws is logged and left out, and the
     * rest are still sent.
     */
    public final void reportToServer(boolean isSnapshot) {
        if (entities != null && entities.size() > 0) {
            JSONArray array = new JSONArray();
            for (LaunchPoolEntity entity : entities) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("investCurrency", entity.investCurrency);
                    object.put("investAmountEv", entity.investAmountEv);
                    object.put("rebateCurrency", entity.rebateCurrency);
                    object.put("rebateAmountEv", entity.rebateAmountEv);
                    object.put("amount", entity.amount);
                    object.put("totalUsd", totalInvestUsd);
                    array.put(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            OrderDelayReporter.reportAccounts("account_receive_launchpool", array, isSnapshot);
        }
    }

    /**
     * Iterates a copy, so a concurrent push cannot disturb the loop. Repeated currencies collapse
     * to one entry, and the set is empty before the first snapshot.
     */
    public HashSet<String> getAllCurrency() {
        HashSet<String> hashSet = new HashSet<>();
        List<LaunchPoolEntity> liveEntities = getEntityList();
        if (liveEntities != null && liveEntities.size() > 0) {
            for (LaunchPoolEntity launchPoolEntity : liveEntities) {
                hashSet.add(launchPoolEntity.investCurrency);
            }
        }
        return hashSet;
    }

    /**
     * Recomputes at most once per 3000 ms window. For example, calls at t and t+2000 share one
     * computation, and a call at t+3001 recomputes. Pushes also refresh the cached total in
     * between.
     */
    public double getAllInvestAmountUsd() {
        long cur = System.currentTimeMillis();
        //3秒内不重复计算
        if (cur - lastUpdateTime > 3000) {
            lastUpdateTime = System.currentTimeMillis();
            updateTotalInvestUsd();
        }
        return totalInvestUsd;
    }

    /**
     * Adds up the cached decimal amount across every pool in the currency and prices the sum at
     * the index price. Returns null when the currency has no pool.
     */
    public FiatAsset getCurrencyAssetModel(String currency) {
        List<LaunchPoolEntity> poollist = getPoolByCurrency(currency);
        if (CollectionUtils.isEmpty(poollist)) return null;
        double balance = 0;
        for (LaunchPoolEntity entity : poollist) {
            balance = balance + entity.amount;
        }

        FiatAsset model = FiatAsset.create(currency);
        MarketManager marketManager = MarketManager.getInstance();
        double usdValue1 = DecimalUtils.multiply(balance, marketManager.getSpot24HIndexPrice(currency));
        model.update(balance, usdValue1);
        return model;
    }

    /**
     * Returns null before the first snapshot. Otherwise it returns a shallow copy, so callers can
     * reorder it without touching stored state, but the entity objects are shared.
     */
    public List<LaunchPoolEntity> getEntityList() {
        if (entities == null) {
            return null;
        }
        return new ArrayList<>(entities);
    }

    /**
     * Reads the current list reference once and returns an empty list, never null, when nothing
     * matches.
     */
    public List<LaunchPoolEntity> getPoolByCurrency(String currency) {
        List<LaunchPoolEntity> list = new ArrayList<>();
        if (entities != null) {
            for (LaunchPoolEntity entity : entities) {
                if (entity.investCurrency.equals(currency)) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    @Override
    public void onReceiveSocketMsg(SocketMessage msg) {
        switch (msg.type) {
            case 105:
                // Type 105 carries a Boolean, and only true triggers the launch-pool subscription.
                if ((boolean) msg.data) {
                    SocketManager.getInstance().subscribeLaunchPool();
                }
                break;
            case 113:
                handlePush((JSONObject) msg.data);
                break;
            // Type 126 payloads are handed straight to OnChainPoolManager, and this class keeps
            // none of that state.
            case 126: {
                OnChainPoolManager.INSTANCE.handleData((JSONObject) msg.data);
                break;
            }
        }
    }

    @Override
    public void registerSocketMsgReceiver() {
        // All three message types are delivered on this new thread's looper, so handlePush and the
        // state swaps run there rather than on the caller's thread.
        HandlerThread thread = new HandlerThread("LaunchPoolManager");
        thread.start();
        SocketManager socketManager = SocketManager.getInstance();
        socketManager.getMessageDispatcher().registerReceiver(this, "LaunchPoolManager", new int[]{105, 113, 126}, thread.getLooper());
    }
}
