/*
 * Shows a paged list of fund transaction records, filtered by three linked selections: a currency,
 * a fund type, and an order type within that fund type. The selections come from launch extras or
 * from the three-column pop menu. Each change clears the shared list, resets the loaded count and
 * calls loadHistory, which dispatches on the fund type code to one of eight loaders. Every loader
 * captures the count at request time, converts its response into TransactionRecord rows where
 * needed and hands them to onHistoryLoaded, which replaces or appends rows and then settles the
 * refresh state through finishLoadingState. The FundFilter created in onCreate must exist before
 * initViews runs, since every selection lookup goes through it.
 */
package com.selnenor.app.ui.asset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.NetworkUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.lending.LendingHttpApi;
import com.selnenor.app.manager.lending.item.LendingFundHistory;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.fiat.FiatTradeManager;
import com.selnenor.app.manager.trade.fiat.item.FiatFundHistory;
import com.selnenor.app.manager.trade.item.margintrade.TSpotMarginFundsHistory;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.SelectPopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;
import app.util.DecimalUtils;
import app.account.service.LendingHelper;
import app.account.service.SpotMarginHelper;
import fund.filter.FundFilter;
import app.popup.TripleListProvider;
import app.product.CurrencyInfo;
import app.asset.record.TransactionRecord;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.wallet.popup.SelectItem;
import app.log.Toast2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Activity holding the selection state, the accumulated records and the view references the
 * loaders use; its lifecycle, touch and key callbacks wrap the superclass behaviour with
 * instrumentation calls.
 */
@NBSInstrumented
public class FundsHistoryActivity extends BaseActivity {
    /**
     * Intent extra keys read by initPopMenu; start writes a key only when its value is non-empty,
     * so an absent key means the first entry of the matching list is used.
     */
    public static final String KEY_CURRENCY = "key_currency";
    public static final String KEY_FUND_TYPE = "key_fund_type";
    public static final String KEY_ORDER_TYPE = "key_order_type";
    /**
     * Records accumulated across pages; cleared on every new selection and on any load at offset
     * 0, and passed whole to the adapter after each load.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Page size shared by every loader; a response shorter than this marks the end of the data.
     */
    public final int pageSize = 10;
    /**
     * Number of records held, set to items.size() after each successful load; it is the offset for
     * offset-based loaders and the source of the page number for page-based ones.
     */
    public int loadedCount = 0;
    public SelectPopMenuView popMenu;
    public View popView;
    public FundsHistoryAdapter historyAdapter;
    public ListView historyList;
    public View noNetworkView;
    public View noDataView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Lookup source for fund, currency and order types; the selection fields below hold instances
     * it returns.
     */
    public FundFilter fundsHelper;
    public FundFilter.FundType selectedFundType;
    public FundFilter.CurrencyType selectedCurrency;
    public FundFilter.OrderType selectedOrderType;

    /**
     * Resolves the three selections from the launch intent, then wires the pop menu. The fund type
     * is resolved first because both the currency list and the order type list are looked up
     * through it. Each extra is used only if it is non-empty and found; otherwise the first entry
     * is taken. For example, an unknown fund type code falls back to getFundTypeList().get(0),
     * then to that type's first currency and first order type.
     */
    private void initPopMenu() {
        Intent intent = getIntent();
        String fundType = intent.getStringExtra(KEY_FUND_TYPE);
        if (!TextUtils.isEmpty(fundType) && fundsHelper.getFundType(fundType) != null)
            selectedFundType = fundsHelper.getFundType(fundType);
        else selectedFundType = fundsHelper.getFundTypeList().get(0);

        String currency = intent.getStringExtra(KEY_CURRENCY);
        if (!TextUtils.isEmpty(currency) && fundsHelper.getCurrencyType(selectedFundType, currency) != null)
            selectedCurrency = fundsHelper.getCurrencyType(selectedFundType, currency);
        else selectedCurrency = fundsHelper.getCurrencyTypeList(selectedFundType).get(0);

        String orderType = intent.getStringExtra(KEY_ORDER_TYPE);
        if (!TextUtils.isEmpty(orderType) && selectedFundType.getOrder(orderType) != null)
            selectedOrderType = selectedFundType.getOrder(orderType);
        else selectedOrderType = selectedFundType.orderTypeList.get(0);

        // The menu titles come from the resolved selections, so they match what the first load
        // will request.
        popMenu = (SelectPopMenuView) findViewById(R.id.top_pop_menu);
        popMenu.setTitleText(selectedCurrency.titleName, selectedFundType.titleName, selectedOrderType.titleName);
        popView = findViewById(R.id.pop_view);
        popView.findViewById(R.id.other_area).setOnClickListener(this::onOtherAreaClick);
        // The provider builds each column fresh whenever the menu asks, so the lists follow the
        // current selections: the centre column depends on the selected currency, and the other
        // two depend on the selected fund type.
        popMenu.setPopGetContent(popView, new TripleListProvider() {
            @Override
            public ArrayList<SelectItem> getCenterList() {
                return buildFundTypeItems();
            }

            @Override
            public ArrayList<SelectItem> getLeftList() {
                return buildCurrencyItems();
            }

            @Override
            public ArrayList<SelectItem> getRightList() {
                return buildOrderTypeItems();
            }
        });
        // Left, centre and right column clicks map to the currency, fund type and order type
        // handlers, in that order.
        popMenu.setPopClickCallback(this::onCurrencySelected, this::onWalletSelected, this::onOrderTypeSelected);
    }

    /**
     * Runs after initPopMenu so the selections exist before the first load. The no-data view
     * starts visible and is swapped out by onHistoryLoaded. With no network, the no-network view
     * is shown instead and the first load waits for the try-again button.
     */
    private void initViews() {
        initPopMenu();
        noDataView = findViewById(R.id.layout_funds_history_no_data);
        noDataView.setVisibility(View.VISIBLE);
        noNetworkView = findViewById(R.id.noNetworkLayout);
        noNetworkView.setVisibility(View.GONE);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.layout_funds_history_refresh);
        refreshLayout.setOnRefreshListener(this::onRefreshAction);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreAction);
        historyList = (ListView) findViewById(R.id.transfer_history_list);
        // The adapter is given translateOrderTitle, so rows map order type codes through whichever
        // fund type is selected when they are drawn.
        historyAdapter = new FundsHistoryAdapter(this, this::translateOrderTitle);
        historyList.setAdapter(historyAdapter);

        if (NetworkUtils.isNetworkConnected(this)) {
            loadHistory();
        } else {
            noDataView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
            findViewById(R.id.tryAgainBtn).setOnClickListener(this::onTryAgainClick);
        }
    }

    /**
     * Launches the screen with optional preselections; a null context does nothing. Empty values
     * are left out of the intent so initPopMenu applies its defaults. FLAG_ACTIVITY_CLEAR_TOP
     * removes any activities above an existing instance of this screen in the task.
     */
    public static void start(Context context, String currency, String fundType, String orderType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FundsHistoryActivity.class);
        if (!TextUtils.isEmpty(currency)) {
            intent.putExtra(KEY_CURRENCY, currency);
        }
        if (!TextUtils.isEmpty(fundType)) {
            intent.putExtra(KEY_FUND_TYPE, fundType);
        }
        if (!TextUtils.isEmpty(orderType)) {
            intent.putExtra(KEY_ORDER_TYPE, orderType);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Convenience entry points pass null for the selections they don't set.
     */
    public static void startWithCurrency(Context context, String currency) {
        start(context, currency, null, null);
    }

    public static void startWithFundType(Context context, String fundType) {
        start(context, null, fundType, null);
    }

    public static void startWithOrderType(Context context, String fundType, String orderType) {
        start(context, null, fundType, orderType);
    }

    // Picks the loader matching the selected fund type code
    private void loadHistory() {
        // Codes route as follows: "0" wallet, "1" and "7" contract, "2" investment, "3"
        // launchpool, "4" spot margin, "5" fiat, "6" lending, "8" on-chain. Any other code starts
        // no request.
        String orderType = selectedFundType.type;
        if (orderType.equals("0")) {
            loadWalletHistory();
        } else if (orderType.equals("1") ||
                orderType.equals("7")) {
            loadContractHistory();
        } else if (orderType.equals("2")) {
            loadInvestmentHistory();
        } else if (orderType.equals("3")) {
            loadLaunchpoolHistory();
        } else if (orderType.equals("4")) {
            loadSpotMarginHistory();
        } else if (orderType.equals("5")) {
            loadFiatHistory();
        } else if (orderType.equals("6")) {
            loadLendingHistory();
        } else if (orderType.equals("8")) {
            loadOnChainHistory();
        }
    }

    /**
     * Offset-based loader: it passes loadedCount as the offset, so with 20 rows held the next
     * request starts at record 20. The count is copied into currentLoadedCount before the call, so
     * the callback decides between replace and append by the offset it actually requested. On
     * error the message is shown and the refresh state is closed through the non-final branch.
     */
    public final void loadWalletHistory() {
        String currency = getSelectedCurrencyCode();
        String type = getSelectedOrderTypeCode();
        int currentLoadedCount = loadedCount;
        TradeManager.getInstance().getWalletFundsHistoryInfo(currency, type, pageSize, loadedCount, new ResultCallback<ArrayList<TransactionRecord>>() {
            @Override
            public void onSuccess(ArrayList<TransactionRecord> list) {
                onHistoryLoaded(list, currentLoadedCount);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                finishLoadingState(false);
            }
        });
    }

    /**
     * Same offset-based flow as loadWalletHistory, serving both codes "1" and "7" with the
     * selected currency and order type.
     */
    public final void loadContractHistory() {
        String currency = getSelectedCurrencyCode();
        String type = getSelectedOrderTypeCode();
        int currentLoadedCount = loadedCount;
        TradeManager.getInstance().getContractFundsHistoryInfo(currency, type, pageSize, loadedCount, new ResultCallback<ArrayList<TransactionRecord>>() {
            @Override
            public void onSuccess(ArrayList<TransactionRecord> list) {
                onHistoryLoaded(list, currentLoadedCount);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                finishLoadingState(false);
            }
        });
    }

    /**
     * Same offset-based flow as loadWalletHistory, for code "2".
     */
    public final void loadInvestmentHistory() {
        String currency = getSelectedCurrencyCode();
        String type = getSelectedOrderTypeCode();
        int currentLoadedCount = loadedCount;
        TradeManager.getInstance().getInvestmentFundsHistoryInfo(currency, type, pageSize, loadedCount, new ResultCallback<ArrayList<TransactionRecord>>() {
            @Override
            public void onSuccess(ArrayList<TransactionRecord> list) {
                onHistoryLoaded(list, currentLoadedCount);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                finishLoadingState(false);
            }
        });
    }

    /**
     * Offset-based loader for code "3". It also rewrites each record's typeStr in place to the
     * title defined by fund type "3"; a record whose code has no title keeps its raw value.
     */
    public final void loadLaunchpoolHistory() {
        String currency = getSelectedCurrencyCode();
        String type = getSelectedOrderTypeCode();
        int currentLoadedCount = loadedCount;
        TradeManager.getInstance().getLaunchpoolHistoryInfo(currency, type, pageSize, loadedCount, new ResultCallback<ArrayList<TransactionRecord>>() {
            @Override
            public void onSuccess(ArrayList<TransactionRecord> list) {
                FundFilter.FundType fundType = fundsHelper.getFundType("3");
                for (TransactionRecord item : list) {
                    String s = fundType.getOrderTitle(item.typeStr);
                    if (!TextUtils.isEmpty(s)) {
                        item.typeStr = s;
                    }
                }
                onHistoryLoaded(list, currentLoadedCount);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                finishLoadingState(false);
            }
        });
    }

    /**
     * Page-based loader: the page comes from the held count, so loadedCount 20 with pageSize 10
     * gives page 3, and 0 gives page 1. Response items are converted into TransactionRecord rows
     * before the shared handler runs.
     */
    public final void loadSpotMarginHistory() {
        String currency = getSelectedCurrencyCode();
        String type = getSelectedOrderTypeCode();
        int currentLoadedCount = loadedCount;
        int page = currentLoadedCount / pageSize + 1;
        TradeManager.getInstance().spotMarginTradeFundsHistory(currency, type, page, pageSize, new ResultCallback<List<TSpotMarginFundsHistory>>() {
            @Override
            public void onSuccess(List<TSpotMarginFundsHistory> data) {
                FundFilter.FundType fundType = fundsHelper.getFundType("4");
                ArrayList<TransactionRecord> list = new ArrayList<>();
                for (TSpotMarginFundsHistory item : data) {
                    TransactionRecord record = new TransactionRecord();
                    // Amount and balance are both formatted to the currency's configured value
                    // precision.
                    int priceScale = ConfigManager.getInstance().currencyValuePrecision(item.currency);
                    double amount = DecimalUtils.safeDouble(item.amountRv);
                    record.amountStr = DecimalUtils.safeFixed(amount, priceScale);
                    record.balanceStr = DecimalUtils.safeFixed(DecimalUtils.safeDouble(item.balanceRv), priceScale);
                    record.currency = item.currency;
                    record.typeStr = String.valueOf(item.bizCode);
                    record.type = String.valueOf(item.bizCode);
                    // Converts nanoseconds to milliseconds; for example, 5,000,000 ns becomes 5
                    // ms.
                    record.createTime = item.transactTimeNs / 1000000;
                    // Only a strictly positive amount counts as a rise, so zero is displayed like
                    // an outflow.
                    record.isRise = amount > 0;
                    // typeStr starts as the raw biz code and is replaced by the fund type "4"
                    // title when one exists, while type keeps the raw code.
                    String s = fundType.getOrderTitle(record.typeStr);
                    if (!TextUtils.isEmpty(s)) {
                        record.typeStr = s;
                    }
                    list.add(record);
                }
                onHistoryLoaded(list, currentLoadedCount);
                // A short page also marks no more data here, after onHistoryLoaded has already
                // applied the same size check.
                if (data.size() < pageSize) {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                finishLoadingState(false);
            }
        });
    }

    /**
     * Page-based loader for code "5", using the same page formula as loadSpotMarginHistory; this
     * manager takes page and size before currency and type.
     */
    public final void loadFiatHistory() {
        String currency = getSelectedCurrencyCode();
        String type = getSelectedOrderTypeCode();
        int currentLoadedCount = loadedCount;
        int page = currentLoadedCount / pageSize + 1;
        FiatTradeManager.getInstance().getFundHistoryData(page, pageSize, currency, type, new ResultCallback<List<FiatFundHistory>>() {
            @Override
            public void onSuccess(List<FiatFundHistory> data) {
                ArrayList<TransactionRecord> list = new ArrayList<>();
                for (FiatFundHistory item : data) {
                    TransactionRecord record = new TransactionRecord();
                    // A "+" is added only for a positive change; any other value gets no added
                    // sign, so the formatter's output is shown as it is.
                    String positive = DecimalUtils.parseDoubleSafe(item.changeAmount) > 0 ? "+" : "";
                    record.amountStr = positive + FiatCurrencyUtils.formatAmount(item.currency, item.changeAmount);
                    record.balanceStr = FiatCurrencyUtils.formatAmount(item.currency, item.balance);
                    record.currency = item.currency;
                    record.typeStr = item.opCategoryName;
                    record.type = item.opCategory;
                    record.createTime = item.thirdPartyTime;
                    record.isRise = DecimalUtils.parseDoubleSafe(item.changeAmount) > 0;
                    // Marks the row as fiat for the adapter; the category name comes straight from
                    // the response instead of going through fund type titles.
                    record.isFiat = true;
                    list.add(record);
                }
                onHistoryLoaded(list, currentLoadedCount);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                finishLoadingState(false);
            }
        });
    }

    /**
     * Page-based loader for code "6". A non-empty currency name is converted to its numeric
     * currency code before the request. Each response item's code is mapped back to a currency,
     * whose display precision then formats the amount and balance.
     */
    public final void loadLendingHistory() {
        String currency = getSelectedCurrencyCode();
        if (!TextUtils.isEmpty(currency)) {
            currency = String.valueOf(CurrencyUtils.getCurrencyCode(currency));
        }
        String type = getSelectedOrderTypeCode();
        int currentLoadedCount = loadedCount;
        int page = currentLoadedCount / pageSize + 1;
        LendingHttpApi.getFundHistory(currency, type, page, pageSize, new ResultCallback<List<LendingFundHistory>>() {
            @Override
            public void onSuccess(List<LendingFundHistory> data) {
                List<TransactionRecord> list = new ArrayList<>();
                for (LendingFundHistory item : data) {
                    TransactionRecord record = new TransactionRecord();
                    CurrencyInfo currenciesInfo = CurrencyUtils.getCurrenciesByCode(item.currency);
                    int precision = CurrencyUtils.getAssetDisplayPrecision(currenciesInfo.currency);
                    record.currency = currenciesInfo.currency;
                    record.type = String.valueOf(item.bizCode);
                    // Amounts whose magnitude is below the smallest unit for this precision are
                    // shown as a sign plus "(< unit)" instead of a rounded value. The sign test is
                    // > 0, so an amount of exactly zero takes this path and is shown with "-".
                    if (Math.abs(DecimalUtils.parseDoubleSafe(item.amountRv)) < DecimalUtils.getMinUnitDouble(precision)) {
                        if (DecimalUtils.parseDoubleSafe(item.amountRv) > 0) {
                            record.amountStr = "+" + "(<" + " " + DecimalUtils.getMinUnitStr(precision) + ")";
                        } else {
                            record.amountStr = "-" + "(<" + " " + DecimalUtils.getMinUnitStr(precision) + ")";
                        }
                    } else {
                        record.amountStr = DecimalUtils.safeFixed(item.amountRv, precision);
                    }
                    record.balanceStr = DecimalUtils.safeFixed(item.balanceRv, precision);
                    // Transaction time arrives in nanoseconds and is stored in milliseconds.
                    record.createTime = TimeUnit.NANOSECONDS.toMillis(item.txnTimeNs);
                    record.isRise = DecimalUtils.parseDoubleSafe(item.amountRv) > 0.0;
                    list.add(record);
                }
                onHistoryLoaded(list, currentLoadedCount);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                finishLoadingState(false);
            }
        });
    }

    /**
     * Page-based loader for code "8". It passes size before page and retitles each record's
     * typeStr through fund type "8", as loadLaunchpoolHistory does.
     */
    public final void loadOnChainHistory() {
        String currency = getSelectedCurrencyCode();
        String type = getSelectedOrderTypeCode();
        int currentLoadedCount = loadedCount;
        int page = currentLoadedCount / pageSize + 1;
        TradeManager.getInstance().getOnChainHistoryInfo(currency, type, pageSize, page, new ResultCallback<ArrayList<TransactionRecord>>() {
            @Override
            public void onSuccess(ArrayList<TransactionRecord> list) {
                FundFilter.FundType fundType = fundsHelper.getFundType("8");
                for (TransactionRecord item : list) {
                    String s = fundType.getOrderTitle(item.typeStr);
                    if (!TextUtils.isEmpty(s)) {
                        item.typeStr = s;
                    }
                }
                onHistoryLoaded(list, currentLoadedCount);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                finishLoadingState(false);
            }
        });
    }

    /**
     * Closes whichever of load-more or refresh is in progress. With noMoreData, the footer
     * switches to its no-more-data state and refresh finishes after a 500 ms delay. Otherwise
     * load-more finishes after 500 ms and refresh finishes at once, both with false as the success
     * flag. Error callbacks and full pages from onHistoryLoaded both take this second branch.
     */
    public final void finishLoadingState(boolean noMoreData) {
        if (noMoreData) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(500);
            }
        } else {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(500, false, false);
            }

            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * Builds the currency column from the currencies listed for the selected fund type, carrying
     * each currency code as the item value.
     */
    public final ArrayList buildCurrencyItems() {
        ArrayList<SelectItem> selectItems = new ArrayList<>();
        List<FundFilter.CurrencyType> allCurrencyTypeList = fundsHelper.getCurrencyTypeList(selectedFundType);
        for (FundFilter.CurrencyType data : allCurrencyTypeList) {
            selectItems.add(new SelectItem(data.titleName, data.listName, data.currency));
        }
        return selectItems;
    }

    /**
     * Builds the fund type column for the selected currency, in a fixed order. "0", "3" and "8"
     * are always added. "1", "7" and "2" are added when the currency code is empty or passes its
     * check. "6", "4" and "5" depend on feature or user flags, not on the currency. For example,
     * currency "PUSD" adds "7", and adds "1" or "2" only if its contract-settle or investment
     * check passes.
     */
    public final ArrayList buildFundTypeItems() {
        String currencyCode = selectedCurrency.currency;
        List<String> fundTypesCode = new ArrayList<>();
        fundTypesCode.add("0");
        if (currencyCode.equals("") || CurrencyUtils.isSupportContractSettle(currencyCode)) {
            fundTypesCode.add("1");
        }
        if (currencyCode.equals("") || currencyCode.equals("PUSD")) {
            fundTypesCode.add("7");
        }

        if (LendingHelper.INSTANCE.isFeatureSupport()) {
            fundTypesCode.add("6");
        }
        if (SpotMarginHelper.INSTANCE.isUserEnable()) {
            fundTypesCode.add("4");
        }
        if (FiatTradeManager.getInstance().isFeatureEnable()) {
            fundTypesCode.add("5");
        }
        if (currencyCode.equals("") || CurrencyUtils.isSupportInvestment(currencyCode)) {
            fundTypesCode.add("2");
        }
        fundTypesCode.add("3");
        fundTypesCode.add("8");

        ArrayList<SelectItem> fundTypes = new ArrayList<>();
        for (String fundTypeCode : fundTypesCode) {
            // Each code is looked up in fundsHelper, so every code added above needs a matching
            // fund type there.
            FundFilter.FundType fundType = fundsHelper.getFundType(fundTypeCode);
            fundTypes.add(new SelectItem(fundType.titleName, fundType.listName, fundType.type));
        }
        return fundTypes;
    }

    /**
     * Builds the order type column from the selected fund type's order list, in its stored order.
     */
    public final ArrayList buildOrderTypeItems() {
        ArrayList<SelectItem> selectItems = new ArrayList<>();
        List<FundFilter.OrderType> orderTypeList = selectedFundType.orderTypeList;
        for (FundFilter.OrderType orderType : orderTypeList) {
            selectItems.add(new SelectItem(orderType.titleName, orderType.listName, orderType.type));
        }
        return selectItems;
    }

    public final String getSelectedCurrencyCode() {
        return selectedCurrency.currency;
    }

    public final String getSelectedOrderTypeCode() {
        return selectedOrderType.type;
    }

    // A request made at offset 0 replaces the list; later pages are appended
    public final void onHistoryLoaded(List list, int currentLoadedCount) {
        // The offset passed in is the one captured when the request was made. For example, a first
        // page of 10 rows gives 10 items and loadedCount 10, with more data still possible. A next
        // page of 4 rows sets no more data because 4 < 10, and loadedCount becomes 14.
        if (currentLoadedCount == 0) {
            // Clearing the no-more-data flag re-enables load-more after a new selection or a
            // refresh.
            refreshLayout.setNoMoreData(false);
            items.clear();
        }

        boolean noMoreData = false;

        // An empty page after earlier pages only closes loading as finished and returns, leaving
        // the list and views untouched. An empty first page shows the no-data view and then
        // continues, so the short-page check and the adapter update still run.
        if (list.isEmpty()) {
            if (!items.isEmpty() && currentLoadedCount > 0) {
                noMoreData = true;
                finishLoadingState(noMoreData);
                return;
            }

            noDataView.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        }

        if (list.size() < pageSize) {
            noMoreData = true;
            refreshLayout.setNoMoreData(noMoreData);
        }

        items.addAll(list);
        loadedCount = items.size();
        historyAdapter.update(items);
        finishLoadingState(noMoreData);
    }

    /**
     * Checks whether the selected currency, matched by code and fiat flag, appears in the given
     * fund type's currency list; returns false when no currency is selected. onWalletSelected uses
     * it to decide whether the current currency can be kept.
     */
    public final boolean hasCurrencyInFundType(FundFilter.FundType fundType) {
        if (selectedCurrency == null) {
            return false;
        }

        List<FundFilter.CurrencyType> currencyList = fundsHelper.getCurrencyTypeList(fundType);
        for (FundFilter.CurrencyType currency : currencyList) {
            if (currency.currency == selectedCurrency.currency &&
                    currency.isFiat == selectedCurrency.isFiat) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks whether the given currency's code appears in the selected fund type's list, without
     * comparing the fiat flag; returns false when no fund type is selected.
     */
    public final boolean isCurrencyInSelectedFundType(FundFilter.CurrencyType currency) {
        if (selectedFundType == null) {
            return false;
        }

        List<FundFilter.CurrencyType> currencyList = fundsHelper.getCurrencyTypeList(selectedFundType);
        for (FundFilter.CurrencyType curr : currencyList) {
            if (curr.currency == currency.currency) {
                return true;
            }
        }

        return false;
    }

    /**
     * The FundFilter is created before setContentView and initViews because initPopMenu reads it
     * immediately.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(FundsHistoryActivity.this);
        super.onCreate(savedInstanceState);
        fundsHelper = new FundFilter(this);
        setContentView(R.layout.activity_funds_history);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Tapping outside the menu hides the drop-down and resets all three column labels to their
     * closed state.
     */
    public final void onOtherAreaClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        popView.setVisibility(View.GONE);
        popMenu.setAllTxtDownStatus();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Resolves the currency by the left column's displayed title rather than by the passed item.
     * If that currency isn't listed for the current fund type, the fund type switches to "5" for a
     * fiat currency or to the first fund type otherwise. The order type always resets to the first
     * entry, and the list and count are cleared before loading so the response replaces the rows.
     */
    public final void onCurrencySelected(SelectItem selectItem) {
        selectedCurrency = fundsHelper.getCurrencyTypeByTitle(selectedFundType, popMenu.getLeftText());

        if (!isCurrencyInSelectedFundType(selectedCurrency)) {
            if (selectedCurrency.isFiat) {
                selectedFundType = fundsHelper.getFundType("5");
            } else {
                selectedFundType = fundsHelper.getFundTypeList().get(0);
            }
        }

        selectedOrderType = selectedFundType.orderTypeList.get(0);
        popMenu.getCenterTv().setText(selectedFundType.titleName);
        popMenu.getRightTv().setText(selectedOrderType.titleName);
        items.clear();
        historyAdapter.notifyDataSetChanged();
        loadedCount = 0;
        loadHistory();

        Analytics2.click("funds", "funds_coins");
        Analytics2.event("app_assets_button_click", Arrays.asList("funds", "select_coin"));
    }

    /**
     * Resolves the fund type by the centre column's title. The current currency is kept only if
     * the new fund type lists it; otherwise that type's first currency is taken. The order type
     * resets to the first entry and the list reloads from offset 0.
     */
    public final void onWalletSelected(SelectItem selectItem) {
        selectedFundType = fundsHelper.getFundTypeByTitle(popMenu.getCenterText());

        if (!hasCurrencyInFundType(selectedFundType)) {
            selectedCurrency = fundsHelper.getCurrencyTypeList(selectedFundType).get(0);
        }

        selectedOrderType = selectedFundType.orderTypeList.get(0);
        popMenu.getLeftTv().setText(selectedCurrency.titleName);
        popMenu.getRightTv().setText(selectedOrderType.titleName);
        items.clear();
        historyAdapter.notifyDataSetChanged();
        loadedCount = 0;
        loadHistory();

        Analytics2.click("funds", "funds_wallet");
        Analytics2.event("app_assets_button_click", Arrays.asList("funds", "select_wallet"));
    }

    /**
     * Changes only the order type, resolved by the right column's title within the current fund
     * type, then reloads from offset 0; the other two labels are set again from the current
     * selections.
     */
    public final void onOrderTypeSelected(SelectItem selectItem) {
        selectedOrderType = selectedFundType.getOrderByTitle(popMenu.getRightText());
        popMenu.getLeftTv().setText(selectedCurrency.titleName);
        popMenu.getCenterTv().setText(selectedFundType.titleName);
        items.clear();
        historyAdapter.notifyDataSetChanged();
        loadedCount = 0;
        loadHistory();

        Analytics2.click("funds", "funds_type");
        Analytics2.event("app_assets_button_click", Arrays.asList("funds", "select_type"));
    }

    /**
     * Pull-to-refresh restarts from offset 0, so onHistoryLoaded replaces the list.
     */
    public final void onRefreshAction(RefreshLayout refreshLayout) {
        loadedCount = 0;
        loadHistory();
    }

    /**
     * Load-more keeps loadedCount, so offset loaders continue after the held rows and page loaders
     * request the next page.
     */
    public final void onLoadMoreAction(RefreshLayout refreshLayout) {
        loadHistory();
    }

    /**
     * Row title lookup for the adapter, resolved against the fund type selected at call time.
     */
    public final String translateOrderTitle(String orderType) {
        return selectedFundType.getOrderTitle(orderType);
    }

    /**
     * Retries only when a connection is present, restoring the no-data view as the placeholder
     * until results arrive; without a connection the tap does nothing.
     */
    public final void onTryAgainClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (NetworkUtils.isNetworkConnected(this)) {
            noNetworkView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            loadHistory();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Touch and key events are reported to the instrumentation before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle callback brackets the superclass call with instrumentation begin and end
     * markers, while onStop reports once before calling super.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(FundsHistoryActivity.this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(FundsHistoryActivity.this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(FundsHistoryActivity.this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(FundsHistoryActivity.this);
        super.onStop();
    }
}
