/*
 * Keeps live balance and position caches for the user's trading-bot sub-accounts, sorted into
 * contract bots, spot bots and air-drop position accounts by the sub-user list in the user info.
 * subscribe() rebuilds the three uid lists and opens socket subscriptions for them, and
 * unsubscribe() closes those subscriptions and empties every cache. Socket messages arrive on a
 * dedicated HandlerThread: type 105 runs unsubscribe() then subscribe(), 119 feeds a per-uid
 * ContractDataCache, and 121 feeds a per-uid SpotMarginWalletCache. The getter and summing methods
 * read those maps to give per-currency totals and air-drop positions with their expiry times.
 */
package app.contract;

import android.os.HandlerThread;

import app.util.CollectionUtils;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.item.TUserInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.event.ContractBotSubAccountChangedEvent;
import app.event.SpotBotSubAccountChangedEvent;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import app.wallet2.AssetBalance;
import app.wallet2.FiatAsset;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONArray;
import org.json.JSONObject;

import socket.message.SocketMessage;

/**
 * Singleton that registers itself with the default EventBus on construction, so creating it
 * through getInstance() also starts listening for bot sub-account change events.
 */
public class BotTradeFundsManager implements SocketMsgReceiver {
    /**
     * Volatile so the double-checked locking in getInstance() never hands out a partly built
     * object.
     */
    public static volatile BotTradeFundsManager instance;
    /**
     * Replaced by refreshBotUidLists() and emptied by unsubscribe(); handleContractAccountMsg
     * checks it before mAirDropPosUidList, so a uid in both lists is cached as a contract bot.
     */
    public List<Integer> mContractBotUidList = new ArrayList<>();
    public List<Integer> mAirDropPosUidList = new ArrayList<>(1);
    /**
     * Stays null until refreshBotUidLists() assigns it, so every reader first checks it with
     * CollectionUtils.isEmpty.
     */
    public List<Integer> mSpotBotUidList = null;

    /**
     * Keyed by sub-account uid, with ContractDataCache values; the map is concurrent because the
     * socket thread writes it while other callers read it.
     */
    public Map contractBotAccounts = new ConcurrentHashMap<>();
    public Map airDropAccounts = new ConcurrentHashMap<>();
    /**
     * Air-drop expiry timestamps keyed by "symbol-posSide"; filled by fetchAirDropPositions and
     * cleared only by unsubscribe().
     */
    public Map expireTimes = new ConcurrentHashMap<>();
    /**
     * Keyed by spot sub-account uid, with SpotMarginWalletCache values, filled from type-121
     * socket messages.
     */
    public Map spotBotCaches = new ConcurrentHashMap<>();

    public static BotTradeFundsManager getInstance() {
        if (null == instance) {
            synchronized (BotTradeFundsManager.class) {
                if (null == instance) {
                    instance = new BotTradeFundsManager();
                }
            }
        }
        return instance;
    }

    public BotTradeFundsManager() {
        EventBus.getDefault().register(this);
    }

    /**
     * Builds all three lists in fresh local lists and assigns them only at the end, so readers
     * never see a half-built list. If the user has no sub-users it returns at once, and the old
     * lists stay as they were, which is empty after unsubscribe(). Only subusers of type
     * BOT_TRADE_ACCOUNT count. A CONTRACT_FUNDING_FEE bot goes into both the contract and the spot
     * list, and any bot type not matched here is ignored.
     */
    public final void refreshBotUidLists() {
        List<TUserInfo.SubUser> botList = UserManager.getInstance().getUserInfo().subUsers;
        if (CollectionUtils.isEmpty(botList)) {
            return;
        }

        List<Integer> contractBotIdList = new ArrayList<>();
        List<Integer> spotBotIdList = new ArrayList<>();
        List<Integer> airDropPosIdList = new ArrayList<>();
        for (TUserInfo.SubUser botInfo : botList) {
            if (!"BOT_TRADE_ACCOUNT".equals(botInfo.userBizType)) {
                continue;
            }
            if ("CONTRACT".equals(botInfo.botType)
                    || "CONTRACT_MARTINGALE".equals(botInfo.botType)
                    || "CONTRACT_SIGNAL".equals(botInfo.botType)) {
                // 量化合约机器人
                contractBotIdList.add(botInfo.userId);
            } else if ("SPOT".equals(botInfo.botType)
                    || "SPOT_DCA".equals(botInfo.botType)) {
                // 量化现货机器人
                spotBotIdList.add(botInfo.userId);
            } else if ("CONTRACT_EQUITY".equals(botInfo.botType)) {
                //天台净值策略
                airDropPosIdList.add(botInfo.userId);
            } else if ("CONTRACT_FUNDING_FEE".equals(botInfo.botType)) {
                // 费率策略也订阅合约AOP
                contractBotIdList.add(botInfo.userId);
                // 费率策略也订阅现货钱包
                spotBotIdList.add(botInfo.userId);
            }
        }

        this.mContractBotUidList = contractBotIdList;
        this.mSpotBotUidList = spotBotIdList;
        this.mAirDropPosUidList = airDropPosIdList;
    }

    /**
     * Reads the sub-account uid from the first accounts_p1 entry, falling back to -1, which
     * matches no list. The whole data object is then parsed into that uid's cache, which is
     * created on first sight. Any parse failure is caught and printed, so one bad message never
     * stops the socket thread.
     */
    public final void handleContractAccountMsg(SocketMessage msg) {
        JSONObject dataObj = (JSONObject) msg.data;
        JSONArray accounts_p1 = dataObj.optJSONArray("accounts_p1");
        if (null == accounts_p1 || accounts_p1.length() <= 0) {
            return;
        }

        // 以首个accounts_p1中的userID作为子用户的uid
        try {
            int uid = accounts_p1.getJSONObject(0).optInt("userID", -1);

            // 量化合约机器人
            if (mContractBotUidList.contains(uid)) {
                ContractDataCache contractDataCache = (ContractDataCache) contractBotAccounts.get(uid);
                if (null == contractDataCache) {
                    contractDataCache = new ContractDataCache();
                    contractBotAccounts.put(uid, contractDataCache);
                }
                contractDataCache.phraseFromJson(dataObj);
            }
            // 天台空投仓位
            else if (mAirDropPosUidList.contains(uid)) {
                ContractDataCache contractDataCache = (ContractDataCache) airDropAccounts.get(uid);
                if (null == contractDataCache) {
                    contractDataCache = new ContractDataCache();
                    // Only air-drop caches are created with notifications enabled; contract-bot
                    // caches keep the ContractDataCache default.
                    contractDataCache.setCanShowNotify(true);
                    airDropAccounts.put(uid, contractDataCache);
                }
                contractDataCache.phraseFromJson(dataObj);
                // Each air-drop account update triggers a new HTTP query, so expiry times follow
                // position changes.
                fetchAirDropPositions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the strategy endpoint for air-drop positions with status list "3" and caches each row's
     * expirationTime under "symbol-posSide". The parsing is done in parseResponse, so onSuccess
     * and onError have nothing to do. Rows missing a symbol or side are skipped, a missing expiry
     * is stored as 0, and old keys are overwritten but never removed here.
     */
    public final void fetchAirDropPositions() {
        Map<String, String> params = new HashMap<>(1);
        params.put("positionStatusList", "3");
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-strategy/airdrop-position/query"), params, new CommonResponseCallback<String>() {
            @Override
            public void onSuccess(String data, int timestamp) {}

            @Override
            public void onError(SelnenorException error) {
            }

            @Override
            public String parseResponse(String source) {
                try {
                    JSONArray rows = new JSONObject(source).optJSONArray("rows");
                    if (null != rows && rows.length() > 0) {
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            String symbol = row.optString("symbol", "");
                            String posSide = row.optString("posSide", "");
                            long expireTime = row.optLong("expirationTime", 0);
                            if (!TextUtils.isEmpty(symbol) && !TextUtils.isEmpty(posSide)) {
                                //缓存过期时间
                                expireTimes.put(symbol + "-" + posSide, expireTime);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                return source;
            }
        });
    }

    /**
     * Gathers the positions with a size from every air-drop cache and sets isAirdropPos on each
     * model returned, so callers can tell them apart from ordinary contract positions.
     */
    public List<TPositionModel> getAirDropPositionList() {
        List<TPositionModel> positions = new ArrayList<>(2);
        for (Object cache : airDropAccounts.values()) {
            positions.addAll(((ContractDataCache) cache).getHaseSizePositionList());
        }
        for (TPositionModel p : positions) {
            p.isAirdropPos = true;
        }
        return positions;
    }

    /**
     * Returns the first air-drop position whose symbol and posSide both equal the arguments, or
     * null if an argument is null or nothing matches.
     */
    public TPositionModel getAirDropPositionModel(String symbol, String side) {
        if (null == symbol || null == side) {
            return null;
        }

        for (TPositionModel p : getAirDropPositionList()) {
            if (p.symbol.equals(symbol) && p.posSide.equals(side)) {
                return p;
            }
        }

        return null;
    }

    /**
     * 根据订单id获取天台空投仓的合约订单
     */
    public TContractOrderModel getAirdropPosContractOrderById(int userId, String orderId) {
        // Orders are looked up only in the air-drop cache of the given userId, never in the
        // contract-bot caches.
        ContractDataCache contractDataCache = (ContractDataCache) airDropAccounts.get(userId);
        if (null == contractDataCache) {
            return null;
        }
        return contractDataCache.getContractOrderById(orderId);
    }

    /**
     * Uses the same "symbol-side" key that fetchAirDropPositions writes. For example, symbol
     * BTCUSDT with side Long reads "BTCUSDT-Long", and the result is 0 when either argument is
     * empty or the key is absent.
     */
    public long getAirdropPosExpireTime(String symbol, String side) {
        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(side)) {
            return 0L;
        }

        long expireTime = 0L;
        expireTime = (long) expireTimes.getOrDefault(symbol + "-" + side, 0l);
        return expireTime;
    }

    // 合约机器人资产，保证金总和
    public double getContractBotAssetsUSDValue() {
        if (CollectionUtils.isEmpty(contractBotAccounts)) {
            return 0;
        }

        // Sums getTotalUsdValue() over every contract-bot cache; with no caches the early return
        // gives 0.
        double totalAssetsUSDValue = 0;
        for (Object cache : contractBotAccounts.values()) {
            ContractDataCache dataCache = (ContractDataCache) cache;
            totalAssetsUSDValue = totalAssetsUSDValue + dataCache.getTotalUsdValue();
        }
        return totalAssetsUSDValue;
    }

    // 特定币种assetsUsdValues总和之和
    public double getCurrencyAssetsUSDValue(String currency) {
        double totalUSDValue = 0;
        for (Object cache : contractBotAccounts.values()) {
            ContractDataCache dataCache = (ContractDataCache) cache;
            // Caches with no account model for the currency add nothing, so an unknown currency
            // gives 0.
            AssetBalance accountModel = dataCache.getContractCurrencyAccountModel(currency);
            if (accountModel != null) {
                totalUSDValue = totalUSDValue + accountModel.assetsUsdValues;
            }
        }
        return totalUSDValue;
    }

    // 特定币种原始币数量总和
    public double getCurrencyAssets(String currency) {
        double totalAssets = 0;
        for (Object cache : contractBotAccounts.values()) {
            ContractDataCache dataCache = (ContractDataCache) cache;
            AssetBalance accountModel = dataCache.getContractCurrencyAccountModel(currency);
            if (accountModel != null) {
                totalAssets = totalAssets + accountModel.assets;
            }
        }
        return totalAssets;
    }

    // 特定币种原始unrealisedPnlUsdValues总和
    public double getContractBotUnrealizedPnlUsdValue(String currency) {
        double totalPNL = 0;
        for (Object cache : contractBotAccounts.values()) {
            ContractDataCache dataCache = (ContractDataCache) cache;
            // Reads getContractCurrencyAccount, not the ...Model getter the two methods above use,
            // and sums unrealisedPnlUsdValues.
            AssetBalance accountModel = dataCache.getContractCurrencyAccount(currency);
            if (accountModel != null) {
                totalPNL = totalPNL + accountModel.unrealisedPnlUsdValues;
            }
        }
        return totalPNL;
    }

    public double getSpotBotAssetsUSDValue() {
        if (CollectionUtils.isEmpty(spotBotCaches)) {
            return 0;
        }

        double totalAssetsUSDValue = 0;
        for (SpotMarginWalletCache cache : (Iterable<SpotMarginWalletCache>) spotBotCaches.values()) {
            // Adds each spot bot's net equity, which is total equity minus total debt as set by
            // SpotMarginWalletCache.calcAssets4SpotMargin.
            totalAssetsUSDValue += cache.mNetEquityUsdValue;
        }
        return totalAssetsUSDValue;
    }

    // 特定币种assetsUsdValues总和之和
    public double getSpotCurrencyAssetsUSDValue(String currency) {
        double totalUSDValue = 0;
        for (SpotMarginWalletCache cache : (Iterable<SpotMarginWalletCache>) spotBotCaches.values()) {
            // Reads the per-currency model that is rebuilt from net position value on each wallet
            // update.
            FiatAsset asset = cache.getCurrencyAssetModel(currency);
            if (null != asset) {
                totalUSDValue = totalUSDValue + asset.assetsUsdValues;
            }
        }
        return totalUSDValue;
    }

    // 特定币种原始币数量总和
    public double getSpotCurrencyAssets(String currency) {
        double totalAssets = 0;
        for (SpotMarginWalletCache cache : (Iterable<SpotMarginWalletCache>) spotBotCaches.values()) {
            FiatAsset asset = cache.getCurrencyAssetModel(currency);
            if (null != asset) {
                totalAssets = totalAssets + asset.assets;
            }
        }
        return totalAssets;
    }

    // 累加合约机器人分钱包的USDT资产
    public FiatAsset plusUSDTAssetModel(FiatAsset usdtAsset) {
        for (Object cache : contractBotAccounts.values()) {
            FiatAsset fiatAsset = ((ContractDataCache) cache).getCurrencyAssetModel("USDT");
            if (null != fiatAsset) {
                usdtAsset.plus(fiatAsset);
            }
        }
        return usdtAsset;
    }

    // 累加现货机器人分钱包中同币种的资产
    public FiatAsset plusSpotUSDTAssetModel(FiatAsset usdtAsset) {
        for (SpotMarginWalletCache cache : (Iterable<SpotMarginWalletCache>) spotBotCaches.values()) {
            FiatAsset fiatAsset = cache.getCurrencyAssetModel(usdtAsset.currency);
            if (null != fiatAsset) {
                usdtAsset.plus(fiatAsset);
            }
        }
        return usdtAsset;
    }

    /**
     * A change to a contract bot's sub-accounts forces a socket re-authentication; the resulting
     * type-105 message then runs the resubscribe.
     */
    @Subscribe
    public void onContractStrategyUpdate(ContractBotSubAccountChangedEvent event) {
        SocketManager.getInstance().forceAuthUser();
    }

    @Subscribe
    public void onSpotStrategyUpdate(SpotBotSubAccountChangedEvent event) {
        SocketManager.getInstance().forceAuthUser();
    }

    @Override
    public void registerSocketMsgReceiver() {
        // A new HandlerThread is started on each call, and its looper is where onReceiveSocketMsg
        // runs, away from the main thread.
        HandlerThread handlerThread = new HandlerThread("BotTradeFundsManager");
        handlerThread.start();
        int[] subscribeTypes = new int[]{
                105,
                119,
                121
        };
        SocketManager.getInstance().getMessageDispatcher().registerReceiver(this, "BotTradeFundsManager", subscribeTypes, handlerThread.getLooper());
    }

    @Override
    public void onReceiveSocketMsg(SocketMessage msg) {
        // For 105 the order matters: unsubscribe() must use the old uid lists to close the old
        // subscriptions before subscribe() reloads the lists from user info.
        if (msg.type == 105) {
            // 重新订阅机器人数据
            unsubscribe();
            subscribe();
        } else if (msg.type == 119) {
            // 合约账户数据
            handleContractAccountMsg(msg);
        } else if (msg.type == 121) {
            // 现货机器人钱包数据
            JSONObject dataObj = (JSONObject) msg.data;
            JSONArray jsonArray = dataObj.optJSONArray("wallets_mao");
            if (null != jsonArray && jsonArray.length() > 0) {
                // The spot sub-account uid comes from the first wallets_mao entry, defaulting to
                // 0; messages for uids not in the spot list are dropped.
                var subUid = jsonArray.optJSONObject(0).optInt("userID", 0);

                if (!CollectionUtils.isEmpty(mSpotBotUidList) && mSpotBotUidList.contains(subUid)) {
                    SpotMarginWalletCache walletCache = (SpotMarginWalletCache) spotBotCaches.get(subUid);
                    if (null == walletCache) {
                        walletCache = new SpotMarginWalletCache();
                        spotBotCaches.put(subUid, walletCache);
                    }
                    // handleData decides from the message type whether this is a full snapshot or
                    // an incremental update of the cached wallets.
                    walletCache.handleData(dataObj);
                }
            }
        }
    }

    /**
     * The list refresh must come first, since every subscription below reads the new lists.
     * Contract and air-drop uids share one AOP subscription, while spot bots are subscribed one
     * uid at a time. Air-drop expiry times are fetched at once when any air-drop uid exists.
     */
    public void subscribe() {
        refreshBotUidLists();
        List<Integer> contractBotUidList = new ArrayList<>(mContractBotUidList);
        contractBotUidList.addAll(mAirDropPosUidList);
        if (!contractBotUidList.isEmpty())
            SocketManager.getInstance().subscribeBotAOP(contractBotUidList);
        if (!CollectionUtils.isEmpty(mSpotBotUidList)) {
            for (int i = 0; i < mSpotBotUidList.size(); i++) {
                SocketManager.getInstance().subscribeSpotBot(mSpotBotUidList.get(i));
            }
        }
        if (!mAirDropPosUidList.isEmpty()) {
            fetchAirDropPositions();
        }
    }

    public void unsubscribe() {
        // The merged list is copied before the clear() calls below empty the originals, so the
        // unsubscribe still names every uid.
        List<Integer> contractBotUidList = new ArrayList<>(mContractBotUidList);
        contractBotUidList.addAll(mAirDropPosUidList);
        if (!contractBotUidList.isEmpty())
            SocketManager.getInstance().unSubscribeBotAOP(contractBotUidList);
        contractBotAccounts.clear();
        mContractBotUidList.clear();
        mAirDropPosUidList.clear();
        airDropAccounts.clear();
        expireTimes.clear();

        // The spot caches are cleared only when spot uids exist; with a null or empty spot list,
        // spotBotCaches is left as it is.
        if (!CollectionUtils.isEmpty(mSpotBotUidList)) {
            spotBotCaches.clear();
            for (int i = 0; i < mSpotBotUidList.size(); i++) {
                SocketManager.getInstance().unSubscribeSpotBot(mSpotBotUidList.get(i));
            }
            mSpotBotUidList.clear();
        }
    }
}
