/*
 * Keeps fiat wallet balances and per-currency USD exchange rates in memory from socket pushes and
 * derives their total USD value. Registered message types arrive on a dedicated HandlerThread
 * looper and go to onReceiveSocketMsg. It routes wallet pushes into the wallets map, type 103
 * ticks into exchangeRates, and type 200 into clear. Every wallet or rate change that is applied
 * ends in recalculateUsdTotals, which rewrites each wallet's balance and balanceUsd, stores their
 * sum and asks FundsManager to recompute. A snapshot push also subscribes to an index price for
 * each currency it carries, and the dot-prefixed symbols of those subscriptions are what
 * handleRateUpdate strips back to wallet keys.
 */
package com.selnenor.app.manager.funds.fiat;

import android.os.HandlerThread;

import app.funds.FundsManager;
import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.JsonUtil;
import app.market3.TickData;
import app.util.currency.FiatCurrencyUtils;

import com.google.gson.reflect.TypeToken;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.manager.trade.fiat.FiatTradeManager;
import com.selnenor.app.ui.asset.FiatNoticeManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import socket.message.SocketMessage;

public class FiatWalletManager implements SocketMsgReceiver {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly constructed manager.
     */
    public static volatile FiatWalletManager instance;

    //hot config
    public static List fiatCurrencies = Arrays.asList("USD", "EUR");

    /**
     * Keyed by currency code; each push replaces the whole FiatWallet object for its currency
     * rather than merging fields.
     */
    public Map<String, FiatWallet> wallets = new ConcurrentHashMap<>();
    /**
     * Maps a currency to its USD value per unit. The USD entry stays at 1.0 because
     * handleRateUpdate ignores USD, and clear leaves this map untouched.
     */
    public Map<String, Double> exchangeRates;
    public double totalUsdValue;


    public static FiatWalletManager getInstance() {
        if (instance == null) {
            synchronized (FiatWalletManager.class) {
                if (instance == null) {
                    instance = new FiatWalletManager();
                }
            }
        }
        return instance;
    }

    /**
     * USD is seeded at 1.0 so USD wallets convert at once, since no rate push will ever set it.
     */
    public FiatWalletManager() {
        exchangeRates = new ConcurrentHashMap<>();
        exchangeRates.put("USD", 1.0);
    }

    /**
     * A wallet with balanceEv of 0 or below, for example -5, is zeroed in all three fields. A
     * positive one is converted with its current rate, so a wallet whose rate has not arrived adds
     * 0 until handleRateUpdate runs. For example, EUR balance 100 at rate 1.08 adds 108 to the
     * total.
     */
    public final void recalculateUsdTotals() {
        double totalAmount = 0;
        for (FiatWallet value : wallets.values()) {
            if (value.balanceEv <= 0) {
                value.balance = 0d;
                value.balanceUsd = 0d;
                value.balanceEv = 0;
            } else {
                double exchangeRate = getExchangeRate(value.currency);
                value.balance = FiatCurrencyUtils.scaleValueToRawValue(value.balanceEv);
                value.balanceUsd = DecimalUtils.multiply(value.balance, exchangeRate);
            }
            totalAmount = totalAmount + value.balanceUsd;
        }

        this.totalUsdValue = totalAmount;
        // the accounts' total holds the fiat's value: it is summed again with the new one
        FundsManager.getInstance().calculateFinancialData();
    }

    /**
     * Counts from the end of the hot list, so earlier entries rank higher. With USD and EUR, USD
     * gives 2, EUR gives 1 and any other currency gives -1, which getFiatWallets places after
     * both.
     */
    public final int currencyRank(String currency) {
        int index = fiatCurrencies.indexOf(currency);
        if (index == -1) {
            return -1;//not in hot list, rank last
        } else {
            return fiatCurrencies.size() - index;
        }
    }

    /**
     * Removes only wallets; exchange rates stay, and totalUsdValue stays stale until
     * recalculateUsdTotals runs.
     */
    public void clear() {
        wallets.clear();
    }

    public final void handleFiatNotice(JSONObject data) {
        FiatNoticeManager.INSTANCE.handleSocketData(data);
    }

    /**
     * A missing or empty payload returns without recalculating. Both push types upsert by
     * currency, and a snapshot does not remove currencies it leaves out. If a currency appears
     * twice in one payload, the later entry wins.
     */
    public final void handleWalletUpdate(JSONObject data) {
        String pushType = data.optString("pushType");
        JSONArray jsonArray = data.optJSONArray("payload");
        if (jsonArray != null && jsonArray.length() > 0) {
            List<FiatWallet> fiatWallets = (List<FiatWallet>) JsonUtil.fromJson(jsonArray.toString(), new TypeToken<List<FiatWallet>>() {
            }.getType());
            if (CollectionUtils.isEmpty(fiatWallets)) {
                return;
            }
            if ("snapshot".equals(pushType)) {
                List<String> currencies = new ArrayList<>();
                for (FiatWallet fiatWallet : fiatWallets) {
                    currencies.add(fiatWallet.currency);
                    wallets.put(fiatWallet.currency, fiatWallet);
                }
                for (String currency : currencies) {
                    // Subscribes to a symbol such as ".EUR"; its ticks come back through
                    // handleRateUpdate, which removes the dot.
                    SocketManager.getInstance().subscribeIndexPrice("." + currency);
                }
            } else {
                for (FiatWallet fiatWallet : fiatWallets) {
                    wallets.put(fiatWallet.currency, fiatWallet);
                }
            }
            recalculateUsdTotals();
        }
    }

    /**
     * A symbol such as ".EUR" becomes "EUR" and is used only if a wallet for it exists and it is
     * not USD. The rate is last divided by 10^scale, so last 108000 with scale 5 gives 1.08.
     */
    public final void handleRateUpdate(JSONObject data) {
        TickData tickData = new TickData();
        tickData.pharseFromJson(data);
        String symbol = tickData.symbol;
        symbol = symbol.replaceAll("\\.", "").trim();
        if (wallets.get(symbol) == null || symbol.equals("USD")) {
            return;
        }

        double exchangeRate = DecimalUtils.divide(tickData.last, Math.pow(10, tickData.scale));
        exchangeRates.put(symbol, exchangeRate);
        recalculateUsdTotals();
    }

    /**
     * With wallets present, the result is the rate keys (USD plus currencies whose rate has
     * arrived), in no fixed order; otherwise it is a fixed list of seven codes.
     */
    public List<String> getCurrencyList() {
        if (!CollectionUtils.isEmpty(wallets)) {
            return new ArrayList<>(exchangeRates.keySet());
        }
        List<String> defaultList = new ArrayList<>();
        defaultList.add("USD");
        defaultList.add("GBP");
        defaultList.add("CHF");
        defaultList.add("EUR");
        defaultList.add("JPY");
        defaultList.add("CAD");
        defaultList.add("AUD");
        return defaultList;
    }

    /**
     * Returns 0 for an empty or unknown currency and clamps a negative stored rate to 0.
     */
    public double getExchangeRate(String currency) {
        if (!TextUtils.isEmpty(currency) && exchangeRates.get(currency) != null) {
            return Math.max(0, exchangeRates.get(currency));
        }
        return 0;
    }

    /**
     * Returns the live map entry, or a new zero-balance wallet that is not added to the map.
     */
    public FiatWallet getFiatWalletOfCurrency(String currency) {
        FiatWallet wallet = wallets.get(currency);
        if (wallet != null) {
            return wallet;
        }
        wallet = new FiatWallet();
        wallet.currency = currency;
        return wallet;
    }

    /**
     * Sorts a copy by balanceUsd descending, then balance descending, then hot-list rank, then
     * currency code ascending. Two zero wallets USD and GBP order as USD first (rank 2 against
     * -1).
     */
    public List<FiatWallet> getFiatWallets() {
        ArrayList fiatWallets = new ArrayList(wallets.values());
        Collections.sort(fiatWallets, new Comparator<FiatWallet>() {
            @Override
            public int compare(FiatWallet o1, FiatWallet o2) {
                int usdCompare = Double.compare(o1.balanceUsd, o2.balanceUsd);
                if (usdCompare != 0) {
                    return -usdCompare;
                }
                int balanceCompare = Double.compare(o1.balance, o2.balance);
                if (balanceCompare != 0) {
                    return -balanceCompare;
                }
                // The arguments are swapped so that a higher rank sorts first.
                int rankCompare = Integer.compare(currencyRank(o2.currency), currencyRank(o1.currency));
                if (rankCompare != 0) {
                    return rankCompare;
                }
                return o1.currency.compareTo(o2.currency);
            }
        });
        return fiatWallets;
    }

    public double getTotalUsdValue() {
        return totalUsdValue;
    }

    @Override
    public void onReceiveSocketMsg(SocketMessage msg) {
        switch (msg.type) {
            // Subscribes to fiat data only when the fiat feature is enabled and the message
            // carries true.
            case 105:
                if (FiatTradeManager.getInstance().isFeatureEnable()) {
                    if (msg.getDataBoolean()) {
                        SocketManager.getInstance().subscribeFiat();
                    }
                }
                break;
            case 122:
                handleWalletUpdate((JSONObject) msg.data);
                break;
            case 125:
                handleFiatNotice((JSONObject) msg.data);
                break;
            case 103:
                handleRateUpdate((JSONObject) msg.data);
                break;
            case 200:
                // Type 200 empties wallets and recalculates totals. Exchange rates are kept.
                clear();
                recalculateUsdTotals();
                break;
            default:
                break;
        }
    }

    /**
     * Unsubscribing first makes the following subscribe start a fresh subscription rather than add
     * to an existing one.
     */
    public void refreshData() {
        SocketManager.getInstance().unsubscribeFiat();
        SocketManager.getInstance().subscribeFiat();
    }

    /**
     * Each call starts a new HandlerThread, and start must come before getLooper for a looper to
     * exist. The type array must list every case handled in onReceiveSocketMsg, or that case never
     * receives messages.
     */
    @Override
    public void registerSocketMsgReceiver() {
        HandlerThread handlerThread = new HandlerThread("FiatWalletManager");
        handlerThread.start();
        int[] type = new int[]{
                105,
                122,
                125,
                103,
                200
        };
        SocketManager.getInstance().getMessageDispatcher().registerReceiver(this, "FiatWalletManager", type, handlerThread.getLooper());
    }

}
