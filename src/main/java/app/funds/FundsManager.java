/*
 * Gathers a user's funds from the spot wallet, contract, investment and spot-margin handlers and
 * several other singleton managers into one FinancialData snapshot, and gives the UI per-group
 * lists and balances. Socket messages are routed by type to the matching handler. Each routed
 * message then triggers calculateFinancialData and a UI notification. Index-price events from the
 * EventBus cause a full recalculation at most once per 300 ms. calculateFinancialData and
 * clearAllCache are synchronized on the instance, so a recalculation and a cache reset never
 * interleave. Most query methods delegate to a handler; the asset-list and margin methods merge
 * handler data with config currencies or compute values here.
 */
package app.funds;

import android.os.HandlerThread;
import android.os.SystemClock;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.currency.CurrencyUtils;

import app.aop.ContractAssetsManager;
import app.analytics.Analytics2;
import app.account.service.AccountServiceManager;
import app.config.TradeConfig;
import app.contract.BotTradeFundsManager;
import app.contract.alert.ClosePosAlertManager;
import app.event.UiEvent;
import app.event.UiEventNotifier;
import app.leverage.MarginCalculator;
import app.market2.MarketManager;
import app.net.callback.ResultCallback;
import app.wallet2.AssetBalance;
import app.wallet2.FiatAsset;
import app.wallet2.MarginAsset;
import copier.CopierAopManager;
import investment.InvestmentAssets;
import margin.SpotMarginTradingHandler;
import socket.message.SocketMessage;
import app.funds.FinancialData;
import app.funds.FinancialData.AssetSummary;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.Collaterals;
import com.selnenor.app.core.config.ProductConfigReadyWatcher;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.manager.earn.OnChainPoolManager;
import com.selnenor.app.manager.funds.aop.item.TAccountModel;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.fiat.FiatWalletManager;
import com.selnenor.app.manager.funds.investment.item.TInvestmentModel;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginOrder;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginWallet;
import com.selnenor.app.manager.funds.ras.RasManager;
import com.selnenor.app.manager.funds.ras.RiskAccountCalculator;
import com.selnenor.app.manager.funds.ras.bean.RiskUnitBean;
import com.selnenor.app.manager.funds.wallet.WalletDataHandler;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.manager.launchpool.LaunchPoolManager;
import com.selnenor.app.manager.launchpool.PredictManager;
import com.selnenor.app.manager.lending.LendingManager;
import com.selnenor.app.manager.market.item.TSpotOrderModel;
import com.selnenor.app.manager.market.item.TSpotUserModel;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.meme.MemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundsManager implements SocketMsgReceiver {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile FundsManager instance = null;
    /**
     * Elapsed-realtime timestamp of the last index-price recalculation, used by onUIEvent as a 300
     * ms throttle; starts at 0, so the first event always passes.
     */
    public long lastUiEventTime;

    public ProductConfigReadyWatcher configLoader = new ProductConfigReadyWatcher();
    public FinancialData financialData = new FinancialData();
    /**
     * The wallet, investment and spot-margin handlers are final and cleared in place by
     * clearAllCache, whereas contractHandler is not final because clearAllCache swaps in a fresh
     * instance.
     */
    public final WalletDataHandler walletHandler = new WalletDataHandler();
    public ContractAssetsManager contractHandler = new ContractAssetsManager();
    public final InvestmentAssets investmentHandler = new InvestmentAssets();
    public final SpotMarginTradingHandler spotMarginHandler = new SpotMarginTradingHandler();

    public static FundsManager getInstance() {
        if (instance == null) {
            synchronized (FundsManager.class) {
                if (instance == null) {
                    // The constructor registers the new object on the default EventBus, so
                    // onUIEvent starts receiving events as soon as the singleton exists.
                    instance = new FundsManager();
                }
            }
        }
        return instance;
    }

    public FundsManager() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void registerSocketMsgReceiver() {
        HandlerThread thread = new HandlerThread("FundsManger");
        // The thread must be started before getLooper, because HandlerThread returns no looper
        // until its thread is running.
        thread.start();
        final int[] types = {105, 121, 109, 110, 119, 104};
        // Hands the dispatcher this receiver, the type list and the new thread's Looper; each call
        // creates and starts another HandlerThread.
        SocketManager.getInstance().getMessageDispatcher().registerReceiver(this, "FundsManger", types, thread.getLooper());
    }

    /**
     * With no threadMode given, EventBus runs this on the thread that posted the event, so the
     * recalculation below happens on that thread.
     */
    @Subscribe
    public void onUIEvent(UiEvent event) {
        if (event.msg.equals("_ui_event_spot_index_price") || event.msg.equals("_ui_event_contract_index_price")) {
            // Throttle: with events at 1000, 1200 and 1350 ms, the first runs, 1200 is skipped
            // (200 ≤ 300) and 1350 runs (350 > 300); skipped events are dropped, not deferred.
            if (SystemClock.elapsedRealtime() - lastUiEventTime > 300) {
                lastUiEventTime = SystemClock.elapsedRealtime();
                // Each group recomputes its own values first, so calculateFinancialData reads the
                // freshly updated group totals.
                walletHandler.calcAssets4Wallet();
                contractHandler.calcAssets4Contract();
                investmentHandler.calcAssets4Investment();
                spotMarginHandler.calcAssets4SpotMargin();
                LendingManager.getInstance().calculateAssets();
                calculateFinancialData();
            }
        }
    }

    @Override
    public void onReceiveSocketMsg(SocketMessage msg) {
        // Every data branch follows the same order: the handler parses the payload, totals are
        // recomputed, then the UI is notified, so listeners read an updated snapshot unless the
        // recalculation bailed out on a missing BTC price.
        if (msg.type == 121) {
            spotMarginHandler.handleData((JSONObject) (msg.data));
            calculateFinancialData();
            UiEventNotifier.notifySpotMarginDataArrived("");
        } else if (msg.type == 109) {
            walletHandler.handleWoWallletData((JSONObject) (msg.data));
            calculateFinancialData();
            UiEventNotifier.notifyWalletDataArrived("");
        } else if (msg.type == 110) {
            JSONObject data = (JSONObject) msg.data;
            JSONArray accounts = data.optJSONArray("accounts");
            if (accounts != null && accounts.length() > 0) {
                try {
                    // Drops the whole message when the first account's userID differs from the
                    // logged-in user; a missing userID reads as -1. If this check throws, the
                    // trace is printed and the data is still applied.
                    if (accounts.getJSONObject(0).optInt("userID", -1) != UserManager.getInstance().getUserInfo().userId) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The second argument tells the contract handler which payload shape it got: false for
            // the "accounts" form here, true for the "accounts_p1" form in the next branch.
            contractHandler.handleAOPData(data, false);
            calculateFinancialData();
            UiEventNotifier.notifyAOPDataArrived("");
        } else if (msg.type == 119) {
            JSONObject data = (JSONObject) msg.data;
            JSONArray accounts = data.optJSONArray("accounts_p1");
            if (accounts != null && accounts.length() > 0) {
                try {
                    if (accounts.getJSONObject(0).optInt("userID", -1) != UserManager.getInstance().getUserInfo().userId) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            contractHandler.handleAOPData(data, true);
            calculateFinancialData();
            UiEventNotifier.notifyAOPDataArrived("");
        } else if (msg.type == 104) {
            investmentHandler.handleInvestmentData((JSONObject) (msg.data));
            calculateFinancialData();
            UiEventNotifier.notifyInvestmentData("");
        } else if (msg.type == 200) {
            // Resets every cached group and unsubscribes the dependent managers.
            clearAllCache();
        } else if (msg.type == 105) {
            // If checkConfigReady returns true the four subscriptions run at once below. Otherwise
            // they are left to the listener's onConfigReady, which issues the same four calls in
            // the same order, so both lists must be kept in step.
            if (configLoader.checkConfigReady(new ProductConfigReadyWatcher.ConfigStateListener() {
                @Override
                public void onConfigLoading() {
                    HashMap<String, Object> eventMap = new HashMap<>();
                    eventMap.put("scene", "FundsManger.subscribeAOP");
                    Analytics2.eventByMap("config_not_init", eventMap);
                }

                @Override
                public void onConfigReady() {
                    HashMap<String, Object> eventMap = new HashMap<>();
                    eventMap.put("scene", "FundsManger.subscribeAOP");
                    Analytics2.eventByMap("config_ready", eventMap);

                    SocketManager.getInstance().subscribeSporMarginTrading();
                    SocketManager.getInstance().subscribeAOP();
                    SocketManager.getInstance().subscribWo();
                    SocketManager.getInstance().subscribeInvestment();
                }
            })) {
                SocketManager.getInstance().subscribeSporMarginTrading();
                SocketManager.getInstance().subscribeAOP();
                SocketManager.getInstance().subscribWo();
                SocketManager.getInstance().subscribeInvestment();
            }
        }
    }

    /**
     * Neither branch subscribes anything; the only group subscriptions in this class are issued
     * from the type-105 branch of onReceiveSocketMsg.
     */
    public void authAndSubscribeFundsGroup(boolean forceAuth) {
        //强制auth，或者需要重新auth的时候才auth
        if (forceAuth) {
            SocketManager.getInstance().authUser();
        } else if (SocketManager.getInstance().isNeedReAuthUser()) {
            SocketManager.getInstance().authUser();
        }
    }

    //更新Wallet,Contract,Investment,SpotMargin等各个组内的汇总
    public final synchronized void calculateFinancialData() {

        // Written as !(price > 0) so a NaN price also aborts; on abort the previous financialData
        // snapshot stays in place and no notification is sent.
        double btc24HourPrice = MarketManager.getInstance().getSpot24HIndexPrice("BTC");
        if (!(btc24HourPrice > 0)) {
            return;
        }

        // A new object is filled and assigned at the end, rather than mutating the current
        // snapshot that callers may be holding.
        FinancialData data = new FinancialData();
        //合约机器人资产 + 跟单资产(USD)
        double totalContractOpeningPositionMarginUSDT = BotTradeFundsManager.getInstance().getContractBotAssetsUSDValue() + CopierAopManager.getInstance().getAllTotalUsdValue();
        double contractTotalUsdValue = contractHandler.getTotalContractUsdValue() + totalContractOpeningPositionMarginUSDT;

        double totalSpotBotFundsUSDValue = BotTradeFundsManager.getInstance().getSpotBotAssetsUSDValue();
        double spotTotalUsdValue = walletHandler.getTotalWalletUsdValue() + totalSpotBotFundsUSDValue;

        //现货杠杆
        data.spotMarginUSD = spotMarginHandler.mNetEquityUsdValue;
        //引航员
        data.pilotContractUSD = contractHandler.getPilotUsdValue();
        //活期理财
        data.savingInvestmentUSD = investmentHandler.getTotalInvestmentUsdValue();
        // savingInvestmentUSD is folded into investmentUSD, and only investmentUSD enters the
        // grand totals, so saving balances are counted once.
        data.investmentUSD = data.savingInvestmentUSD + LaunchPoolManager.getInstance().getAllInvestAmountUsd() + PredictManager.getInstance().getAllUSDValue() + OnChainPoolManager.INSTANCE.getAllInvestAmountUsd();
        //Meme资产
        data.memeUSD = MemeManager.INSTANCE.getAssets();
        //Fiat
        data.fiatUSD = FiatWalletManager.getInstance().getTotalUsdValue();
        //lending
        data.lendingUSD = LendingManager.getInstance().getTotalAsset().netEquityUsd;

        double totalUSDTValue = MarketManager.getInstance().getSpot24HIndexPrice("USDT");
        // With no positive USDT index price, USD amounts convert to USDT one-for-one.
        if (totalUSDTValue <= 0) totalUSDTValue = 1;

        //合约里的总资产
        data.contract.usdValue = contractTotalUsdValue;
        // Handler values already in USDT are added to converted bot/copier USD. With 200 USD of
        // bots, a USDT price of 0.998 and a BTC price of 50000, this adds about 200.4 USDT and
        // 0.004 BTC.
        data.contract.usdtValue = contractHandler.getTotalContractUsdtValue() + DecimalUtils.divide(totalContractOpeningPositionMarginUSDT, totalUSDTValue);
        data.contract.btcValue = contractHandler.getTotalContractBtcValue() + DecimalUtils.divide(totalContractOpeningPositionMarginUSDT, btc24HourPrice);
        //现货里的总资产
        data.spot.usdValue = spotTotalUsdValue;
        data.spot.usdtValue = walletHandler.getTotalWalletUsdtValue() + DecimalUtils.divide(totalSpotBotFundsUSDValue, totalUSDTValue);
        data.spot.btcValue = walletHandler.getTotalWalletBtcValue() + DecimalUtils.divide(totalSpotBotFundsUSDValue, btc24HourPrice);

        //各分部资产合计
        data.total.usdValue = contractTotalUsdValue + spotTotalUsdValue + data.pilotContractUSD + data.spotMarginUSD + data.investmentUSD + data.fiatUSD + data.lendingUSD + data.memeUSD;
        double otherTotalUSD = data.pilotContractUSD + data.spotMarginUSD + data.investmentUSD + data.fiatUSD + data.lendingUSD + data.memeUSD;
        // The USDT and BTC totals reuse the per-group converted values for contract and spot, and
        // convert only the remaining groups from USD.
        data.total.usdtValue = data.contract.usdtValue + data.spot.usdtValue + DecimalUtils.divide(otherTotalUSD, totalUSDTValue);
        data.total.btcValue = data.contract.btcValue + data.spot.btcValue + DecimalUtils.divide(otherTotalUSD, btc24HourPrice);

        financialData = data;

        // Only the USDT total is passed along; listeners needing other values read
        // getFinancialData.
        UiEventNotifier.notifyTotalAssetData(financialData.total.usdtValue);
    }

    /**
     * Synchronized with calculateFinancialData, so a reset cannot land in the middle of building a
     * snapshot.
     */
    public synchronized void clearAllCache() {
        financialData = new FinancialData();
        spotMarginHandler.clearCache();
        walletHandler.clearCache();
        // The contract handler is replaced rather than cleared, so any reference taken from the
        // old field keeps the old data.
        contractHandler = new ContractAssetsManager();
        investmentHandler.clearCache();
        CopierAopManager.getInstance().unsubscribe();
        BotTradeFundsManager.getInstance().unsubscribe();
        ClosePosAlertManager.getInstance().unsubscribe();
        AccountServiceManager.getInstance().unsubscribe();
        RasManager.getInstance().unsubscribe();
        LaunchPoolManager.getInstance().clear();
        MemeManager.INSTANCE.clear();
    }

    /**
     * Returns the latest snapshot; it is replaced as a whole by calculateFinancialData and
     * clearAllCache, so a reference a caller keeps does not pick up later changes.
     */
    public FinancialData getFinancialData() {
        return financialData;
    }

    // spot 现货----------------现货个体资产在这里
    public List<TWOWalletModel> getWalletList() {
        return walletHandler.getWalletList();
    }

    public List<FiatAsset> getWalletHaveBalance() {
        return walletHandler.getWalletHaveBalance();
    }

    public TWOWalletModel getWalletItem(String currency) {
        return walletHandler.getWalletItem(currency);
    }

    /**
     * Builds a displayable spot list: held currencies that pass the display check come first,
     * copied via FiatAsset.create. Each configured display currency not yet held is then added as
     * an empty entry, and the result is sorted by FiatAsset.sortAssetList.
     */
    public List<FiatAsset> getSpotAssetList() {
        List<FiatAsset> list = new ArrayList<>();
        Set<String> currencySet = new HashSet<>();
        List<FiatAsset> havingAssetList = walletHandler.getAllCurrencyAssets();
        for (FiatAsset item : havingAssetList) {
            if (ConfigManager.getInstance().isCurrencyDisplayInAsset(item.currency)) {
                currencySet.add(item.currency);
                list.add(FiatAsset.create(item));
            }
        }
        // currencySet holds only the held currencies, so it stops a configured currency from being
        // listed twice when the wallet already has it.
        for (String cur : ConfigManager.getInstance().getCurrencies()) {
            if (!currencySet.contains(cur) && ConfigManager.getInstance().isCurrencyDisplayInAsset(cur)) {
                list.add(FiatAsset.create(cur));
            }
        }
        FiatAsset.sortAssetList(list);
        return list;
    }

    public void getWalletYesterday(ResultCallback callback) {
        walletHandler.getWalletYesterdayData(callback);
    }

    //spot 现货相关数据在这里
    public TSpotUserModel getSpotUser(int uid) {
        return walletHandler.getSpotUser(uid);
    }

    public ArrayList<TSpotOrderModel> getAllSpotOrderList() {
        return walletHandler.getAllSpotOrderList();
    }

    public ArrayList<TSpotOrderModel> getSpotOrderList(String symbol) {
        return walletHandler.getSpotOrderList(symbol);
    }

    public List<TSpotOrderModel> getSpotLimitOrderListBySymbol(String symbol) {
        return walletHandler.getSpotLimitOrderListBySymbol(symbol);
    }

    // contract 合约----------------合约个体资产在这里---------------------------------------------------------------

    public List<FiatAsset> getContractAssetList() {
        // The list is merged from three sources, and display filtering runs only at the end, so
        // every source is filtered the same way.
        ArrayList<FiatAsset> list = new ArrayList<>();
        Set<String> currencySet = new HashSet<>();

        //1,contract assets中已有的币种
        List<FiatAsset> havingAssetList = contractHandler.getAllContractCurrencyAssets();
        for (FiatAsset item : havingAssetList) {
            currencySet.add(item.currency);
            list.add(FiatAsset.create(item));
        }
        //2.添加config中的结算币种(排除PUSD)
        for (String cur : ConfigManager.getInstance().getAllSettleCurrency()) {
            // PUSD is skipped only from the config source; a PUSD entry already in the contract
            // assets stays unless the display filter drops it.
            if (!currencySet.contains(cur) && !"PUSD".equals(cur)) {
                currencySet.add(cur);
                list.add(FiatAsset.create(cur));
            }
        }
        //3.contract assets中没有PT时手动添加
        if (!currencySet.contains("PT")) {
            list.add(FiatAsset.create("PT"));
        }

        list.removeIf(item -> !ConfigManager.getInstance().isCurrencyDisplayInAsset(item.currency));
        FiatAsset.sortAssetList(list);
        return list;
    }

    public ArrayList<TContractOrderModel> getActiveAndConditionContractOrderList() {
        return contractHandler.getActiveAndConditionContractOrderList();
    }

    public TContractOrderModel getContractOrderById(String orderId) {
        return contractHandler.getContractOrderById(orderId);
    }

    public HashMap<String, TAccountModel> getAllAccountModel() {
        return contractHandler.getAllAccountModel();
    }

    public List<String> getContractSortedAccounts() {
        // Later entries rank higher: the comparator compares index2 with index1, so the result
        // reads USDT, BTC, ETH, USD, PT. Currencies not in this list get indexOf -1 and fall to
        // the end, ordered by display name.
        final List<String> priorityCurrencies = new ArrayList<>();
        priorityCurrencies.add("PT");
        priorityCurrencies.add("USD");
        priorityCurrencies.add("ETH");
        priorityCurrencies.add("BTC");
        priorityCurrencies.add("USDT");

        List<String> currencies = ConfigManager.getInstance().getAllSettleCurrency();
        // Removes only the first PUSD occurrence, then sorts the very list returned by
        // getAllSettleCurrency in place.
        currencies.remove("PUSD");
        Collections.sort(currencies, new Comparator<String>() {
            @Override
            public int compare(String c1, String c2) {
                int index1 = priorityCurrencies.indexOf(c1);
                int index2 = priorityCurrencies.indexOf(c2);
                int comp = Integer.compare(index2, index1);
                if (comp != 0) return comp;
                return CurrencyUtils.getDisplayName(c1).compareTo(CurrencyUtils.getDisplayName(c2));
            }
        });

        return currencies;
    }

    public TAccountModel getAccountModel(String currency) {
        return contractHandler.getAccountModel(currency);
    }

    public AssetBalance getContractCurrencyAccount(String currency) {
        return contractHandler.getContractCurrencyAccount(currency);
    }

    //合约仓位相关总汇总
    public AssetSummary getTotalContractBonusValue() {
        return contractHandler.getTotalContractBonusValue();
    }

    public double getPilotBonusUsdValue() {
        return contractHandler.getPilotBonusUsdValue();
    }

    public double getCrossTotalUnPnlByMP(String currency) {
        return contractHandler.getCrossTotalUnPnlByMP(currency);
    }

    public double getCrossTotalUnPnlByCP(String currency) {
        return contractHandler.getCrossTotalUnPnlByCP(currency);
    }

    public List<TPositionModel> getAllCrossPositionListByCurrency(String currency) {
        return contractHandler.getAllCrossPositionListByCurrency(currency);
    }

    public List<TPositionModel> getHasSizePositionListByCurrency(String currency) {
        return contractHandler.getHasSizePositionListByCurrency(currency);
    }

    public List<TPositionModel> getHaseSizePositionList() {
        return contractHandler.getHaseSizePositionList();
    }

    public List<TPositionModel> getAllPositionList() {
        return contractHandler.getAllPositionList();
    }

    public TPositionModel getPositionBySymbolAndSide(String symbol, String side) {
        return contractHandler.getPositionBySymbolAndSide(symbol, side);
    }

    /**
     * Returns 0 when no contract account exists for the currency.
     */
    public int getTradeLevel(String currency) {
        TAccountModel am = contractHandler.getAccountModel(currency);
        if (am == null) return 0;
        return am.tradeLevel;
    }

    /**
     * In classic mode, or when there is no cross risk unit for the currency, reads the account's
     * bonusBalanceEv divided by scaleNum. For example, 150000000 over a scaleNum of 100000000
     * gives 1.5. Otherwise it uses the risk unit's totalBonusRv. A null currency or missing
     * account yields 0.
     */
    public double getBonusRv(String currency) {
        if (currency == null) {
            return 0;
        }
        RiskUnitBean unit = RasManager.getInstance().getCrossRiskUnit(currency);
        if (RasManager.getInstance().isClassicMode() || unit == null) {
            TAccountModel account = getAccountModel(currency);
            if (account == null) {
                return 0;
            }
            return DecimalUtils.divide(account.bonusBalanceEv, account.scaleNum);
        } else {
            return unit.totalBonusRv;
        }
    }

    public List<TContractOrderModel> getTPSLOrderList(String symbol, String side) {
        return contractHandler.getTPSLOrderList(symbol, side);
    }

    public FiatAsset getCurrencyAssetModel(String currency) {
        return contractHandler.getCurrencyAssetModel(currency);
    }

    public List<TContractOrderModel> getContractLimitOrderListBySymbol(String symbol) {
        return contractHandler.getActiveLimitOrderListBySymbol(symbol);
    }

    public void requestPositionBySymbol(String symbol, String currency) {
        contractHandler.requestPositionBySymbol(symbol, currency);
    }

    public boolean isPartialMode(String symbol, String posSide) {
        return contractHandler.isPartialMode(symbol, posSide);
    }

    /**
     * Outside classic mode the balance comes from RasManager; in classic mode it is
     * availableBalanceEv / scaleNum of the account, or 0 without an account.
     */
    public double getContractCurrencyBalance(String currency) {
        if (!RasManager.getInstance().isClassicMode()) {
            return RasManager.getInstance().getBalance(currency);
        }
        TAccountModel am = contractHandler.getAccountModel(currency);
        if (am == null) return 0;
        return DecimalUtils.divide(am.availableBalanceEv, am.scaleNum);
    }

    /**
     * 获取可划转余额
     */
    public double getAvailableBalanceByTransfer(String currency) {
        return RiskAccountCalculator.INSTANCE.getAvailableByTransfer(currency);
    }

    /**
     * 获取可用于交易的余额
     */
    public double getAvailableBalanceByTrade(String currency) {
        return RiskAccountCalculator.INSTANCE.getAvailableByTrade(currency);
    }

    /**
     * 获取逆向单币对的维持保证金
     */
    public double getReverseSymbolMM(TPositionModel position) {
        // Isolated position: only this position is measured. Cross position: the loop below sums
        // every cross position with size in the same currency.
        if (!position.isCrossLeverage) {
            // size2 first holds the mark price. If that is not positive, it falls back to valueEv
            // / valueScale; otherwise it becomes size / mark price. For example, size 1000 at mark
            // 50000 gives 0.02.
            double size2 = MarketManager.getInstance().getSymbolMarkPrice(position.symbol);
            if (size2 <= 0) {
                size2 = position.valueEv / position.valueScale;
            } else {
                size2 = DecimalUtils.divide(position.size, size2);
            }
            double mmAmount = MarginCalculator.getMaintainMarginValue(size2, position.symbol, position.posSide);
            // A non-positive maintenance margin from MarginCalculator short-circuits to 0, so no
            // fee is added to an empty requirement.
            if (mmAmount <= 0) {
                return 0;
            }
            double mmRate = MarginCalculator.getMMR(size2, position.symbol, position.posSide);
            if (position.isLong()) {
                // Adds the taker fee on the value adjusted by the maintenance rate: longs use (1 +
                // mmRate), shorts (1 - mmRate). With size2 0.02, mmRate 0.005 and a fee of 0.0006,
                // a long adds 0.02 × 1.005 × 0.0006 ≈ 0.00001206.
                mmAmount += DecimalUtils.multiply(size2 * (1 + mmRate), TradeConfig.DEFAULT_TAKER_FEE);
            } else {
                mmAmount += DecimalUtils.multiply(size2 * (1 - mmRate), TradeConfig.DEFAULT_TAKER_FEE);
            }
            return mmAmount;
        }

        List<TPositionModel> positionList = getHasSizePositionListByCurrency(position.currency);
        // No sized positions for the currency means a cross requirement of 0.
        if (CollectionUtils.isEmpty(positionList)) {
            return 0;
        }

        double totalMM = 0;
        for (TPositionModel item : positionList) {
            // Isolated positions in the same currency are excluded from the cross sum.
            if (!item.isCrossLeverage) {
                continue;
            }

            double size2 = MarketManager.getInstance().getSymbolMarkPrice(item.symbol);
            if (size2 <= 0) {
                size2 = item.valueEv / item.valueScale;
            } else {
                size2 = DecimalUtils.divide(item.size, size2);
            }

            double mmRate = MarginCalculator.getMMR(size2, item.symbol, item.posSide);
            // Per position, the requirement is value × MMR minus the amount from
            // getMMAmountByValue, plus the same side-dependent fee term as the isolated path.
            double mmAmount = size2 * mmRate;
            mmAmount -= MarginCalculator.getMMAmountByValue(item.symbol, item.posSide, size2);
            if (item.isLong()) {
                mmAmount += DecimalUtils.multiply(size2 * (1 + mmRate), TradeConfig.DEFAULT_TAKER_FEE);
            } else {
                mmAmount += DecimalUtils.multiply(size2 * (1 - mmRate), TradeConfig.DEFAULT_TAKER_FEE);
            }
            totalMM += mmAmount;
        }

        return totalMM;
    }

    /**
     * Margin level is margin balance divided by the requirement from getReverseSymbolMM, clamped
     * to [0, 9999]. For example, 500 over 100 gives 5; a negative balance gives 0; a tiny
     * requirement is capped at 9999. A non-positive requirement returns 0 before dividing.
     */
    public double getReverseSymbolMarginLevel(TPositionModel position) {
        double mmAmount = getReverseSymbolMM(position);
        if (mmAmount <= 0) {
            return 0;
        }
        if (position.isCrossLeverage) {
            TAccountModel aop = getAccountModel(position.currency);
            // The account model is only checked for presence; a missing account gives level 0.
            if (aop == null) return 0;

            RiskAccountCalculator calculator = RiskAccountCalculator.INSTANCE;
            double openingMarginNumber = calculator.getTotalOrdUsedBalanceRv(position.currency, 0.0, "");
            // Cross balance is the currency's cross equity minus collateral frozen for it and the
            // balance used by open orders.
            double marginBalanceAmount = calculator.getCurrencyCrossEquity(position.currency) - calculator.getCurrencyFrozenAsCollateral(position.currency) - openingMarginNumber;
            return Math.min(Math.max(0, marginBalanceAmount / mmAmount), 9999);
        } else {
            double positionPnlAmount = position.getUnPnlByPrice(MarketManager.getInstance().getSymbolMarkPrice(position.symbol));
            // Isolated balance is the position's assigned balance scaled by valueScale, plus
            // unrealized PnL at the current mark price.
            double marginBalanceAmount = position.assignedPosBalanceEv / position.valueScale + positionPnlAmount;
            return Math.min(Math.max(0, marginBalanceAmount / mmAmount), 9999);
        }
    }


    // spot margin trading 杠杆----------------------------------------------------

    public List<TSpotMarginWallet> getSpotMarginWalletList() {
        return spotMarginHandler.getAllWalletList();
    }

    public double getSpotMarginTotalEquityUsdValue() {
        // These getters read the handler's fields directly, so they reflect the last spot-margin
        // message or recalculation, not a fresh computation.
        return spotMarginHandler.mTotalEquityUsdValue;
    }

    public double getSpotMarginNetEquityUsdValue() {
        return spotMarginHandler.mNetEquityUsdValue;
    }

    public double getSpotMarginTotalDebtUsdValue() {
        return spotMarginHandler.mTotalDebtUsdValue;
    }

    public double getSpotMarginRiskLevel() {
        return spotMarginHandler.getCurRiskLevel();
    }

    public List<TSpotMarginWallet> getSpotMarginHavePositionWalletList() {
        return spotMarginHandler.getHavePositionWalletList();
    }

    /**
     * Merges wallets with configured collaterals into one entry per currency; a later wallet with
     * the same currency overwrites an earlier one.
     */
    public List<MarginAsset> getSpotMarginCurrencyAssetList(boolean containsMarkDeleted) {
        ConfigManager configManager = ConfigManager.getInstance();
        Map<String, MarginAsset> map = new HashMap<>();
        for (TSpotMarginWallet item : getSpotMarginWalletList()) {
            map.put(item.currency, new MarginAsset(item.currency, item.balanceRq, item.availableValue, item.debtValue, item.balanceUsdValue, item.debtUsdValue, item.availableUsdValue));
        }

        for (Collaterals cs : configManager.getAllSpotMarginCollaterals()) {
            if (map.get(cs.currency) == null) {
                // A configured collateral with no wallet gets an all-zero entry so it still
                // appears in the list.
                map.put(cs.currency, new MarginAsset(cs.currency, 0, 0, 0, 0, 0, 0));
            }
            // When containsMarkDeleted is false, a collateral marked deleted is dropped even if a
            // wallet holds a balance in it. Wallet currencies absent from the collateral config
            // are kept either way.
            if (!containsMarkDeleted && cs.markDelete) {
                map.remove(cs.currency);
            }
        }
        // HashMap order is arbitrary, so MarginAsset.sortAssetList sets the final order.
        ArrayList<MarginAsset> list = new ArrayList<>(map.values());
        MarginAsset.sortAssetList(list);
        return list;
    }

    public TSpotMarginWallet getMarginWalletByCurrency(String currency) {
        return spotMarginHandler.getMarginWalletByCurrency(currency);
    }

    public List<TSpotMarginOrder> getMarginOpenOrders() {
        return spotMarginHandler.getOpenOrders();
    }

    // Investment 活期理财----------------------------------------------------
    public TInvestmentModel geInvestmentModel(String curency) {
        // Passes the currency straight to the investment handler and returns what it finds.
        return investmentHandler.geInvestmentModel(curency);
    }


}
