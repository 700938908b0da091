/*
 * Keeps account and position data for copy-trading follower sub-accounts that arrives over the
 * socket, and adds it up for display. loadCopierUids picks the sub-users whose biz type is
 * CT_FOLLOWER, and resubscribe subscribes the socket AOP channel for those uids. Socket type 119
 * feeds onAccountsMessage, which files each payload under its userID in a per-uid
 * ContractDataCache and posts a SnapshotFlag event. The getters either sum over every cache or
 * look up one uid. Type 105 or refreshSubscribe unsubscribes, clears the caches and subscribes
 * again.
 */
package copier;

import android.os.HandlerThread;

import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.manager.funds.aop.item.TAccountModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.item.TUserInfo;

import app.contract.ContractDataCache;

import app.event.ZalmeVikSubAccountChangedEvent;
import app.event.SnapshotFlag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.market2.MarketManager;

import socket.message.SocketMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.CollectionUtils;

import app.wallet2.AssetBalance;
import app.wallet2.FiatAsset;

public class CopierAopManager implements SocketMsgReceiver {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built object.
     */
    public static volatile CopierAopManager instance = null;
    public final String tag = "CopierAOPManager";

    // 跟单子账户的uid列表
    public List<Integer> mUidList = new ArrayList<>();

    // 各跟单uid的仓位、账户数据
    public Map<Integer, ContractDataCache> accountsByUid;

    /**
     * The null check is repeated inside the lock because two threads can both pass the first check
     * before either one creates the instance.
     */
    public static CopierAopManager getInstance() {
        if (instance == null) {
            synchronized (CopierAopManager.class) {
                if (instance == null) {
                    instance = new CopierAopManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registering on EventBus here is what lets onZalmeVikAccountUpdate receive events. The
     * ConcurrentHashMap lets the getters iterate while onAccountsMessage puts new entries, without
     * a ConcurrentModificationException.
     */
    public CopierAopManager() {
        accountsByUid = new ConcurrentHashMap<>();
        EventBus.getDefault().register(this);
    }

    /**
     * 解析aop消息
     *
     * @param jsonObject 消息内容
     * @param accountList true accounts_p1; false accounts
     */
    public final void onAccountsMessage(JSONObject jsonObject, boolean accountList) {
        // With no follower uids loaded, every message is dropped. loadCopierUids, reached through
        // resubscribe, must run before any data is kept.
        if (mUidList.isEmpty()) return;

        String msgType = jsonObject.optString("type", "");
        // onReceiveSocketMsg always passes true, so socket data is read from accounts_p1.
        JSONArray jsonArray = jsonObject.optJSONArray(accountList ? "accounts_p1" : "accounts");
        if (jsonArray != null && jsonArray.length() > 0){
            try {
                // Only the first array entry decides the owner of the whole message. A missing
                // userID becomes -1 and is dropped unless -1 is in the list.
                int uid = jsonArray.getJSONObject(0).optInt("userID", -1);
                if (mUidList.contains(uid)){
                    ContractDataCache cache = accountsByUid.get(uid);
                    // A cache is created the first time a uid reports, so the map holds only uids
                    // that have sent data.
                    if (cache == null){
                        cache = new ContractDataCache();
                        accountsByUid.put(uid, cache);
                    }
                    // 账户修改
                    cache.phraseFromJson(jsonObject);

                    // Listeners learn whether this was a full snapshot or an incremental update.
                    // The event is posted only after the cache is updated.
                    if ("snapshot".equals(msgType)) {
                        EventBus.getDefault().post(new SnapshotFlag(true));
                    } else {
                        EventBus.getDefault().post(new SnapshotFlag(false));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * 解析uid
     */
    public final void loadCopierUids(){
        // The list is cleared first so repeated calls rebuild it and never add duplicates.
        mUidList.clear();
        List<TUserInfo.SubUser> subUsers = UserManager.getInstance().getUserInfo().subUsers;
        if (!CollectionUtils.isEmpty(subUsers)){
            for (TUserInfo.SubUser subUser: subUsers){
                if ("CT_FOLLOWER".equals(subUser.userBizType)){
                    mUidList.add(Integer.valueOf(subUser.userId));
                }
            }
        }
    }

    /**
     * 重新订阅aop
     */
    private void resubscribe(){
        // The uid list is rebuilt from the current user info before subscribing, so sub-accounts
        // added or removed since the last call are taken into account.
        loadCopierUids();
        if (!mUidList.isEmpty()) {
            // 订阅aop
            SocketManager.getInstance().subscribeCopierAOP(mUidList);
        }
    }

    /**
     * 取消订阅
     */
    public void unsubscribe(){
        // The list is left as it is so the unsubscribe covers exactly the uids subscribed before.
        // The caches are cleared so totals drop to 0 until new data arrives.
        if (!mUidList.isEmpty()) {
            SocketManager.getInstance().unSubscribeCopierAOP(mUidList);
        }
        accountsByUid.clear();
    }

    @Subscribe
    public void onZalmeVikAccountUpdate(ZalmeVikSubAccountChangedEvent event){
        // Any change to sub-accounts only triggers a socket re-auth here. Resubscribing happens
        // later, when message 105 arrives.
        SocketManager.getInstance().forceAuthUser();
    }


    /**
     * Returns at most one model per cache, and skips caches with no account in that currency.
     */
    public List<TAccountModel> getAccounts(String currency){
        List<TAccountModel> accountModels = new ArrayList<>();
        if (!CollectionUtils.isEmpty(accountsByUid)){
            for (ContractDataCache cache: accountsByUid.values()){
                TAccountModel accountModel = cache.getAccountModel(currency);
                if (accountModel != null){
                    accountModels.add(accountModel);
                }
            }
        }
        return accountModels;
    }

    // 总usd价值
    public double getAllTotalUsdValue(){
        double totalUsdValue = 0;
        if (!CollectionUtils.isEmpty(accountsByUid)){
            for (ContractDataCache cache: accountsByUid.values()){
                totalUsdValue += cache.getTotalUsdValue();
            }
        }
        return totalUsdValue;
    }

    // 总usd已用
    public double getAllTotalUsedUsdValue(){
        double totalUsedValue = 0;
        if (!CollectionUtils.isEmpty(accountsByUid)){
            for (ContractDataCache cache: accountsByUid.values()){
                for (TAccountModel accountModel: cache.getAllAccountModel().values()){
                    // Ev amounts are scaled integers. Dividing by scaleNum gives currency units,
                    // and the currency's index price turns that into USD: 150000000 / 1e8 = 1.5,
                    // and 1.5 × 30000 = 45000.
                    totalUsedValue += accountModel.totalUsedBalanceEv / accountModel.scaleNum *
                            MarketManager.getInstance().getContract24HIndexPrice(accountModel.indexSymbol);
                }
            }
        }
        return totalUsedValue;
    }

    // 总USD未实现盈亏
    public double getAllTotalUnPnlUsdValue(){
        double totalUnPnlUsdValue = 0;
        if (!CollectionUtils.isEmpty(accountsByUid)){
            for (ContractDataCache cache: accountsByUid.values()){
                for (TPositionModel model: cache.getHaseSizePositionList()){
                    // Unrealized PnL is worked out in the position's currency at the symbol's mark
                    // price, then turned into USD with that currency's index price.
                    totalUnPnlUsdValue += model.getUnPnlByPrice(MarketManager.getInstance().getSymbolMarkPrice(model.symbol)) *
                            MarketManager.getInstance().getContract24HIndexPrice(model.currency);
                }
            }
        }
        return totalUnPnlUsdValue;
    }

    // 总持仓
    public List<TPositionModel> getHaseSizePositionList(){
        List<TPositionModel> models = new ArrayList<>();
        if (!CollectionUtils.isEmpty(accountsByUid)){
            for (ContractDataCache cache: accountsByUid.values()){
                models.addAll(cache.getHaseSizePositionList());
            }
        }
        return models;
    }

    /**
     * 获取各uid某个币对、方向的仓位
     */
    public List<TPositionModel> getPositionListBySymbolAndSide(String symbol, String side){
        List<TPositionModel> positionModels = new ArrayList<>();
        if (!CollectionUtils.isEmpty(accountsByUid)){
            for (ContractDataCache cache: accountsByUid.values()){
                TPositionModel positionModel = cache.getPositionBySymbolAndSide(symbol, side);
                if (positionModel != null){
                    positionModels.add(positionModel);
                }
            }
        }
        return positionModels;
    }

    // 某个币种资产
    public double getCurrencyAssets(String currency){
        double currencyBalance = 0;
        // No empty check is needed: an empty map just leaves the sum at 0.
        for (ContractDataCache cache: accountsByUid.values()){
            AssetBalance currencyAccountModel = cache.getContractCurrencyAccountModel(currency);
            if (currencyAccountModel != null){
                currencyBalance += currencyAccountModel.assets;
            }
        }
        return currencyBalance;
    }

    // 某个币种usd总价值
    public double getCurrencyAssetsUSDValue(String currency){
        double currencyAssetsUSDBalance = 0;
        for (ContractDataCache cache: accountsByUid.values()){
            AssetBalance currencyAccountModel = cache.getContractCurrencyAccountModel(currency);
            if (currencyAccountModel != null){
                currencyAssetsUSDBalance += currencyAccountModel.assetsUsdValues;
            }
        }
        return currencyAssetsUSDBalance;
    }

    /**
     * Changes and returns the FiatAsset passed in, adding each follower's model for the same
     * currency to it.
     */
    public FiatAsset plusUSDTAssetModel(FiatAsset fiatAsset) {
        for (ContractDataCache cache: accountsByUid.values()){
            FiatAsset pixcels = cache.getCurrencyAssetModel(fiatAsset.currency);
            if (pixcels != null){
                fiatAsset.plus(pixcels);
            }
        }
        return fiatAsset;
    }

    /**
     * The order matters: unsubscribe must use the old uid list before resubscribe reloads it.
     */
    public void refreshSubscribe() {
        unsubscribe();
        resubscribe();
    }

    /**
     * 根据uid查询某币种的余额
     */
    public double getBalanceByUidAndCurrency(int uid, String currency){
        ContractDataCache cache = accountsByUid.get(uid);
        if (cache == null){
            return 0.0D;
        }
        TAccountModel accountModel = cache.getAllAccountModel().get(currency);
        if (accountModel == null){
            return 0.0D;
        }
        return accountModel.accountBalanceEv /  accountModel.scaleNum;
    }

    /**
     * 根据uid查询总usd价值
     */
    public double getTotaUsdValueByUid(int uid){
        ContractDataCache cache = accountsByUid.get(uid);
        if (cache == null){
            return 0.0D;
        }
       // Returns whatever total the cache computes itself, unlike the used and PnL totals, which
       // are priced here.
       return cache.getTotalUsdValue();
    }

    /**
     * 根据uid查询已用usd价值
     */
    public double getTotalUsedUsdValueByUid(int uid){
        ContractDataCache cache = accountsByUid.get(uid);
        if (cache == null){
            return 0.0D;
        }
        // Same conversion as getAllTotalUsedUsdValue, applied to just this uid's accounts.
        double totalUsedValue = 0;
        for (TAccountModel accountModel: cache.getAllAccountModel().values()){
            totalUsedValue += accountModel.totalUsedBalanceEv / accountModel.scaleNum *
                    MarketManager.getInstance().getContract24HIndexPrice(accountModel.indexSymbol);
        }
        return totalUsedValue;
    }

    /**
     * 根据uid查询未实现盈亏usd价值
     */
    public double getTotalUnPnlUsdValueByUid(int uid){
        ContractDataCache cache = accountsByUid.get(uid);
        if (cache == null){
            return 0.0D;
        }
        double totalUnPnlUsdValue = 0D;
        for (TPositionModel model: cache.getHaseSizePositionList()){
            totalUnPnlUsdValue += model.getUnPnlByPrice(MarketManager.getInstance().getSymbolMarkPrice(model.symbol)) *
                    MarketManager.getInstance().getContract24HIndexPrice(model.currency);
        }
        return totalUnPnlUsdValue;
    }


    /**
     * 根据uid和currency查询某币种的未实现盈亏
     */
    public double getUnPnlByUidAndCurrency (int uid, String currency) {
        double totalUnPnl = 0D;
        ContractDataCache cache = accountsByUid.get(uid);
        if (cache == null){
            return 0.0D;
        }
        for (TPositionModel model: cache.getHaseSizePositionList()){
            if (currency.equals(model.currency)) {
                totalUnPnl += model.getUnPnlByPrice(MarketManager.getInstance().getSymbolMarkPrice(model.symbol));
            }
        }

        return totalUnPnl;
    }

    /**
     * 获取某个币对的合约仓位信息
     */
    public TPositionModel getCopierPositionBySymbolAndSide (int uid, String symbol, String side) {
        ContractDataCache cache = accountsByUid.get(uid);
        if (cache == null){
            return null;
        }
        return cache.getPositionBySymbolAndSide(symbol, side);
    }


    // ===================== 订阅相关 =========================

    /**
     * 105: 重新订阅; 119: 解析账户数据
     */
    @Override
    public void onReceiveSocketMsg(SocketMessage socketMessage) {
        // 105 rebuilds the subscription from fresh user info, and 119 carries follower account
        // data.
        int type = socketMessage.type;
        if (type == 105) {
            unsubscribe();
            resubscribe();
        } else if (type == 119) {
            // 账户数据
            onAccountsMessage((JSONObject) socketMessage.data, true);
        }
    }


    @Override
    public void registerSocketMsgReceiver() {
        // Messages 105 and 119 are delivered on this thread's looper, so the parsing and cache
        // writes run off the main thread.
        HandlerThread handlerThread = new HandlerThread(tag);
        handlerThread.start();
        int[] messages = {
                105,
                119,
        };
        SocketManager.getInstance().getMessageDispatcher().registerReceiver(this, tag, messages, handlerThread.getLooper());
    }

}
