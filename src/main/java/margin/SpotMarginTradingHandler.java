/*
 * Keeps the current user's margin wallets, open orders and risk level in memory, updated from push
 * messages. handleData drops a message whose user id differs from the logged-in user, stores the
 * risk level and records whether the message is a snapshot. It then updates wallets and open
 * orders: a snapshot first clears those maps, while an incremental message merges into them. When
 * a wallet array is present, calcAssets4SpotMargin recomputes per-wallet and total USD values from
 * index prices, and reportWallets sends an analytics event. Only non-snapshot messages are passed
 * on to SpotMarginOrderNotifier.
 */
package margin;

import app.util.JsonUtil;
import app.util.DecimalUtils;

import com.selnenor.app.manager.funds.margintrading.TSpotMarginOrder;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginWallet;
import com.selnenor.app.manager.user.UserManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.market2.MarketManager;
import app.analytics.Analytics2;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;

public class SpotMarginTradingHandler {

    /**
     * Keyed by wallet currency, so a later wallet with the same currency replaces the earlier one.
     */
    public Map<String, TSpotMarginWallet> walletsByCurrency = new ConcurrentHashMap<>();
    /**
     * Keyed by orderID. It holds error-free entries from "open" arrays until a "closed" entry with
     * the same id removes them.
     */
    public Map<String, TSpotMarginOrder> openOrders = new ConcurrentHashMap<>();
    /**
     * handleData only ever writes the entry for the logged-in user id.
     */
    public Map<Integer/*userId*/, Double> riskLevelByUserId = new ConcurrentHashMap(2);

    /**
     * Written only by calcAssets4SpotMargin, where net equals equity minus debt.
     */
    public double mTotalEquityUsdValue;
    public double mTotalDebtUsdValue;
    public double mNetEquityUsdValue;

    /**
     * Returns a new list, so callers can change it without touching the map; the order is whatever
     * the map's iteration gives.
     */
    public List<TSpotMarginWallet> getAllWalletList() {
        List<TSpotMarginWallet> ret = new ArrayList<TSpotMarginWallet>(walletsByCurrency.values());

        return ret;
    }

    /**
     * Filters on netEquityValue, so the result is current only if calcAssets4SpotMargin has run
     * since the last wallet update.
     */
    public List<TSpotMarginWallet> getHavePositionWalletList() {
        List<TSpotMarginWallet> ret = new ArrayList<TSpotMarginWallet>();
        for (TSpotMarginWallet w : walletsByCurrency.values()) {
            if (w.netEquityValue != 0.0) {
                ret.add(w);
            }
        }

        return ret;
    }

    /**
     * Skips wallets whose balance, borrow and interest are all zero, leaving their derived fields
     * as they were. Example: balance 2, borrowed 0.5, interest 0.01, locked trading 0.3, locked
     * withdraw 0 and index price 100 give equity 200 USD, available 1.7 (170 USD), debt 0.51 (51
     * USD) and net 1.49 (149 USD).
     */
    public void calcAssets4SpotMargin() {
        Collection<TSpotMarginWallet> wallets = walletsByCurrency.values();
        double totalEquityUsd = 0, totalDebtUsd = 0;
        for(TSpotMarginWallet w : wallets) {
            if (w.balanceRq != 0.0 || w.borrowedRq != 0.0 || w.cumInterestRq != 0.0) {
                String currency = w.currency;
                double indexPrice = MarketManager.getInstance().getSpot24HIndexPrice(currency);

                // start to calc
                double dEquityUsd = DecimalUtils.multiply(w.balanceRq, indexPrice);
                totalEquityUsd += dEquityUsd;
                w.balanceUsdValue = dEquityUsd;

                w.availableValue = DecimalUtils.subtract(w.balanceRq, w.lockedTradingBalanceRq);
                w.availableValue = DecimalUtils.subtract(w.availableValue, w.lockedWithdrawRq);
                w.availableValue = DecimalUtils.safeFixedDouble(w.availableValue, 8);
                w.availableUsdValue = DecimalUtils.multiply(w.availableValue, indexPrice);

                // Only positive borrow or interest adds to the debt totals, while the net equity
                // below subtracts them whatever their sign.
                if (w.borrowedRq > 0.0 || w.cumInterestRq > 0.0) {
                    double dDebtUsd = 0;
                    dDebtUsd += DecimalUtils.multiply(w.borrowedRq, indexPrice);
                    dDebtUsd += DecimalUtils.multiply(w.cumInterestRq, indexPrice);

                    w.debtValue = DecimalUtils.add(w.borrowedRq, w.cumInterestRq);
                    w.debtValue = DecimalUtils.safeFixedDouble(w.debtValue, 8);
                    w.debtUsdValue = DecimalUtils.multiply(w.debtValue, indexPrice);
                    totalDebtUsd += dDebtUsd;
                }

                // 负债不需要移除并，无论正负都计入
                w.netEquityValue = DecimalUtils.subtract(w.balanceRq, w.borrowedRq);
                w.netEquityValue = DecimalUtils.subtract(w.netEquityValue, w.cumInterestRq);
                w.netEquityValue = DecimalUtils.safeFixedDouble(w.netEquityValue, 8);
                w.netEquityUsdValue = DecimalUtils.multiply(w.netEquityValue, indexPrice);

                // Position fields simply mirror net equity.
                w.positionValue = w.netEquityValue;
                w.positionUsdValue = w.netEquityUsdValue;
            }
        }


        mTotalEquityUsdValue = totalEquityUsd;
        mTotalDebtUsdValue = totalDebtUsd;
        // Using the example above, 200 − 51 gives a net of 149 USD.
        mNetEquityUsdValue = DecimalUtils.subtract(mTotalEquityUsdValue, mTotalDebtUsdValue);

    }

    /**
     * Never returns null. An empty or unknown currency yields a fresh wallet that is not stored in
     * the map, so changes made to it are lost.
     */
    public TSpotMarginWallet getMarginWalletByCurrency(final String currency) {
        if (TextUtils.isEmpty(currency)) {
            return new TSpotMarginWallet();
        }

        TSpotMarginWallet w = walletsByCurrency.get(currency);
        if (null == w) {
            return new TSpotMarginWallet();
        }
        return w;
    }

    public double getCurRiskLevel() {
        int userId = UserManager.getInstance().getUserInfo().userId;
        Double level = riskLevelByUserId.get(userId);
        if (null == level) {
            // 999.0 is returned whenever no level has been stored for the current user.
            return 999.0;
        }

        return level;
    }

    public void clearCache() {
        // 全部清除
        walletsByCurrency.clear();
        openOrders.clear();
        riskLevelByUserId.clear();
        // With the map now empty, the recalculation sets the equity and debt totals to zero.
        calcAssets4SpotMargin();
    }

    public List<TSpotMarginOrder> getOpenOrders() {
        return new ArrayList<>(openOrders.values());
    }

    public void handleData(JSONObject data) {
        int curUserId = UserManager.getInstance().getUserInfo().userId;
        // A message that carries no user id parses as -1 and is dropped, unless the current user
        // id is also -1.
        int msgUserId = parseReceiveUserId(data);
        getLogger().d("currentUserId=%s, receiveUserId=%s", curUserId, msgUserId);
        if (curUserId != msgUserId) {
            return;
        }

        // A missing riskLevelRr is stored as 0.
        double riskLevel = data.optDouble("riskLevelRr", 0);
        riskLevelByUserId.put(curUserId, riskLevel);

        // This must be set before updateWallets and updateOpenOrders, because both read it to
        // decide whether to clear their maps first.
        isSnapshot = "snapshot".equals(data.optString("type", ""));
        updateWallets(data);
        updateOpenOrders(data);

        long timestamp = data.optLong("timestamp");
        // Snapshots refresh state only; they raise no toasts and no sounds.
        if (isSnapshot) {
            return;
        }
        SpotMarginOrderNotifier.checkAndNotify(data, timestamp);
    }


    // whether the last handled message was a full snapshot
    public boolean isSnapshot = false;

    /**
     * When the wallet array is absent, a snapshot still clears the map, but the totals are not
     * recomputed and nothing is reported.
     */
    public final void updateWallets(JSONObject data) {
        if (isSnapshot) {
            walletsByCurrency.clear();
        }

        JSONArray walletsArray = data.optJSONArray("wallets_mao");
        if (null == walletsArray) {
            return;
        }

        for (int i = 0; i < walletsArray.length(); ++i) {
            JSONObject wObj = walletsArray.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (wObj != null) {
                TSpotMarginWallet wallet = JsonUtil.fromJson(wObj.toString(), TSpotMarginWallet.class);
                walletsByCurrency.put(wallet.currency, wallet);
            }
        }

        calcAssets4SpotMargin();
        reportWallets();
    }

    /**
     * Skips wallets with zero balance and zero borrow even when they carry interest. Each wallet
     * is written as one JSON object, and a failed put drops only that wallet.
     */
    public final void reportWallets() {
        JSONArray arr = new JSONArray();
        for (TSpotMarginWallet w : walletsByCurrency.values()) {
            if (w.balanceRq == 0.0 && w.borrowedRq == 0.0) {
                continue;
            }

            try {
                JSONObject jo = new JSONObject();
                jo.put("uid", w.userID);
                jo.put("currency", w.currency);
                jo.put("balanceRq", w.balanceRq);
                jo.put("borrowedRq", w.borrowedRq);
                jo.put("cumInterestRq", w.cumInterestRq);
                jo.put("lockedTradingBalanceRq", w.lockedTradingBalanceRq);
                jo.put("lockedWithdrawRq", w.lockedWithdrawRq);
                jo.put("maxAmountToBorrowRq", w.maxAmountToBorrowRq);
                jo.put("positionValue", w.positionValue);
                jo.put("positionUsdValue", w.positionUsdValue);
                jo.put("availableValue", w.availableValue);
                jo.put("debtValue", w.debtValue);
                arr.put(jo);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Map<String, Object> map = new HashMap<>(2);
        map.put("is_snapshot", isSnapshot);
        map.put("wallets", arr);
        Analytics2.eventByMap("spot_margin_receive_wallet", map);
    }

    /**
     * Open entries are applied before closed ones, so an order listed in both within one message
     * ends up removed. Open entries with a nonzero bizError are never added.
     */
    public final void updateOpenOrders(JSONObject data) {
        if (isSnapshot) {
            openOrders.clear();
        }

        JSONObject orders_mao = data.optJSONObject("orders_mao");
        if (orders_mao == null) {
            return;
        }

        JSONArray openOrdersArray = orders_mao.optJSONArray("open");

        if (openOrdersArray != null) {
            for (int i = 0; i < openOrdersArray.length(); ++i) {
                JSONObject order = openOrdersArray.optJSONObject(i);
                TSpotMarginOrder o = JsonUtil.fromJson(order.toString(), TSpotMarginOrder.class);
                if (null != o && o.bizError == 0) {
                    openOrders.put(o.orderID, o);
                }
            }
        }

        JSONArray closedOrderArray = orders_mao.optJSONArray("closed");

        if (closedOrderArray != null) {
            for (int i = 0; i < closedOrderArray.length(); ++i) {
                JSONObject order = closedOrderArray.optJSONObject(i);
                TSpotMarginOrder o = JsonUtil.fromJson(order.toString(), TSpotMarginOrder.class);

                if (null != o) {
                    if (openOrders.containsKey(o.orderID)) {
                        openOrders.remove(o.orderID);
                    }
                }
            }
        }
    }

    public final Logger2 getLogger() {
        return SelnenorLog.t("SpotMarginTradingHandler");
    }

    /**
     * Only the first element is examined. A missing or empty array, or an id that is not above
     * zero, gives -1.
     */
    public final int parseUserId(JSONArray arr) {
        if (null == arr || arr.length() <= 0) {
            return -1;
        }

        JSONObject first = arr.optJSONObject(0);
        int uid = first.optInt("userID", 0);
        if (uid > 0) {
            return uid;
        }
        return -1;
    }

    /**
     * Precedence is the first wallet, then the first open order, then the first closed order, then
     * the first fill. Without "orders_mao" the wallet result is returned, possibly -1, and the
     * fills result is returned as is, which is -1 when that array is missing.
     */
    public final int parseReceiveUserId(JSONObject data) {
        int uid = parseUserId(data.optJSONArray("wallets_mao"));

        if (uid <= 0) {
            JSONObject orderMao = data.optJSONObject("orders_mao");
            if (null != orderMao) {
                int ouid1 = parseUserId(orderMao.optJSONArray("open"));
                if (ouid1 > 0) {
                	return ouid1;
                }

             	ouid1 = parseUserId(orderMao.optJSONArray("closed"));
                if (ouid1 > 0) {
                    return ouid1;
                }

            	ouid1 = parseUserId(orderMao.optJSONArray("fills"));

                return ouid1;
            }
        }

        return uid;
    }
}
