/*
 * Shows the contract order history as a filtered, paged list. bindViews wires refresh, load-more
 * and the filter menus, then setupFilters builds the account, contract, type and state lists,
 * fills symbolMap and tags the menu views with defaults. reloadOrders reads those tags plus
 * selectedSymbol, selectedCurrency and offset to request 10 rows. Each filter change resets offset
 * to 0 and reloads, and appendOrders merges the response into items and moves offset to the row
 * count. requestSeq lets only the newest request's callback take effect.
 */
package com.selnenor.app.ui.trade.contract.tabview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.SelnenorRecyclerView;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.item.TContractOrderHistory;
import com.selnenor.app.ui.main.tabcontract.trade.TradeSymbolManager;
import com.selnenor.app.ui.trade.contract.ContractOrderDetailActivity;
import com.selnenor.app.ui.widget.SelectPopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.contract.ContractOrderHistoryAdapter;

import app.analytics.Analytics2;

import app.net.callback.ResultCallback;

import app.config.TradeConfig;

import app.util.currency.CurrencyUtils;

import app.wallet.popup.SelectItem;

import app.funds.FundsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.popup.TripleListProvider;
import app.popup.TwoColumnListProvider;

import app.product.ContractProduct;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 委托历史
 */
public class OrderHistoryTab extends ContractTabPage {

    /**
     * Rows loaded across all pages so far. They are cleared only when a load with offset 0
     * returns rows.
     */
    public ArrayList<TContractOrderHistory.TContractOrderHistoryItem> items = new ArrayList<TContractOrderHistory.TContractOrderHistoryItem>();

    public ContractOrderHistoryAdapter adapter;

    public SmartRefreshLayout refreshLayout;
    public SelnenorRecyclerView historyList;
    public View emptyView;

    public View popView;
    public SelectPopMenuView topPopMenu;
    public View symbolView;


    /**
     * offset counts rows, not pages. appendOrders sets it to the count of loaded
     * items, and refresh and filter changes reset it to 0.
     */
    public int offset = 0;
    /**
     * Incremented for each request; a callback whose captured number differs from this value
     * belongs to an older request and is dropped.
     */
    private int requestSeq = 0;
    /**
     * Maps an account's currency id to its symbol items, filled by buildAccountList and read by
     * setupFilters and the two-column menu. Each list starts with an All item, except the PUSD
     * list built when isNewPilotMode is set.
     */
    public Map<String, List<SelectItem>> symbolMap = new HashMap<String, List<SelectItem>>();

    /**
     * Empty means no symbol filter; onSymbolSelected maps the All item to empty.
     */
    public String selectedSymbol = "";
    /**
     * Set by setupFilters and onSymbolSelected; empty when no account item is passed.
     */
    public String selectedCurrency = "";
    public ArrayList<SelectItem> contractList;
    public ArrayList<SelectItem> typeList;
    public ArrayList<SelectItem> stateList;
    public ArrayList<SelectItem> accountList;


    public OrderHistoryTab(Context context, int scene) {
        super(context, scene);
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.trade_order_history);
    }

    @Override
    public View onCreateView(ViewGroup container) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_contract_page_history_orders, container, false);
        bindViews(contentView);
        return contentView;
    }

    /**
     * Order matters: the adapter and menu views are bound before setupFilters tags the menus, and
     * reloadOrders runs last because it returns early until those tags exist.
     */
    private void bindViews(View contentView) {
        emptyView = contentView.findViewById(R.id.empty_layout);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        // Refresh clears the no-more-data mark and restarts from row 0.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.resetNoMoreData();
                offset = 0;
                reloadOrders();
            }
        });
        // Load-more leaves offset as it is, because it already holds the value after the last
        // append.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                reloadOrders();
            }
        });

        historyList = contentView.findViewById(R.id.history_list);
        historyList.setLayoutManager(new SelnenorLinearLayoutManager(mContext));

        adapter = new ContractOrderHistoryAdapter(mContext);
        historyList.setAdapter(adapter);
        adapter.setOnItemClickListener((viewHolder, object) -> openOrderDetail(viewHolder, object));
        // 币指筛选项
        symbolView = contentView.findViewById(R.id.symbol_view);
        // 合约 类型 状态 筛选项
        popView = contentView.findViewById(R.id.pop_view);
        // topActionSheet
        topPopMenu = contentView.findViewById(R.id.top_pop_menu);

        // Tapping outside either dropdown hides it through hideSymbolView or hidePopView.
        symbolView.findViewById(R.id.other_area).setOnClickListener(this::hideSymbolView);
        popView.findViewById(R.id.other_area).setOnClickListener(this::hidePopView);
        ((TextView) symbolView.findViewById(R.id.txt_dropdown_left_item_name1)).setText(R.string.marketsPerpetual);

        setupFilters();
        reloadOrders();
    }

    /**
     * Builds every filter list first; if any is empty it returns before tagging the menus, which
     * leaves reloadOrders doing nothing.
     */
    public void setupFilters() {
        accountList = buildAccountList();
        contractList = buildContractList();
        typeList = buildTypeList();
        stateList = buildStateList();
        if (accountList.isEmpty() || contractList.isEmpty() || typeList.isEmpty() || stateList.isEmpty()) {
            return;
        }
        String defaultSymbol = TradeSymbolManager.INSTANCE.getDefaultSymbol();
        String defaultCurrency = ConfigManager.getInstance().contractCurrency(defaultSymbol);
        // The default symbol's settlement currency picks the starting account, with USDT when none
        // is configured.
        if (defaultCurrency == null) {
            defaultCurrency = "USDT";
        }
        // index is the first account whose id matches the currency ignoring case, or 0 if none
        // does.
        int index = 0;
        for (int i = 0; i < accountList.size(); i++) {
            SelectItem accountItem = accountList.get(i);
            if (StringUtil.equalsIgnoreCase(accountItem.extraStr, defaultCurrency)) {
                index = i;
                break;
            }
        }
        // Pilot mode overrides the currency with PUSD and mock trading with MUSDT; mock is checked
        // last, so it wins when both hold.
        selectedCurrency = defaultCurrency;
        if (mIsPilot) {
            selectedCurrency = "PUSD";
        }
        if (TradeConfig.isInMockTrading()) {
            selectedCurrency = "MUSDT";
        }

        // The left menu is tagged with the first item of the chosen account's symbol list, the All
        // item for lists that have one; selectedSymbol is not changed here and stays empty.
        topPopMenu.setTitleText(accountList.get(index).titleStr,
                typeList.get(0).titleStr,
                stateList.get(0).titleStr);
        topPopMenu.getLeftTv().setTag(symbolMap.get(accountList.get(index).extraStr).get(0));
        topPopMenu.getCenterTv().setTag(typeList.get(0));
        topPopMenu.getRightTv().setTag(stateList.get(0));

        // The triple list backs popView; the two-column provider below backs symbolView, resolving
        // each account's symbols from symbolMap by the account id.
        topPopMenu.setPopGetContent(popView, new TripleListProvider() {
            @Override
            public ArrayList<SelectItem> getLeftList() {
                return contractList;
            }

            @Override
            public ArrayList<SelectItem> getCenterList() {
                return typeList;
            }

            @Override
            public ArrayList<SelectItem> getRightList() {
                return stateList;
            }
        });

        topPopMenu.setDoubleListContent(new TwoColumnListProvider() {

            @Override
            public List<SelectItem> getSelectRightList(String leftid) {

                // Returns null for an account id with no entry in symbolMap.
                return symbolMap.get(leftid);
            }

            @Override
            public List<SelectItem> getLeftList() {
                return accountList;
            }

            @Override
            public List<SelectItem> getRightList() {
                return contractList;
            }
        });

        topPopMenu.setCurLeftItem(accountList.get(index));
        topPopMenu.setCurRightItem(symbolMap.get(accountList.get(index).extraStr).get(0));
        topPopMenu.setLeftView(symbolView, true);
        // The first callback is empty, so a pick in popView's left list changes no filter; symbol
        // choices come through the two-column callback registered below.
        topPopMenu.setPopClickCallback(item -> {
        }, item -> {
            //类型
            onTypeSelected(item);
        }, item -> {
            //状态
            onStateSelected(item);
        });
        topPopMenu.setTwoLeftCallback((leftItem, rightItem) -> onSymbolSelected(leftItem, rightItem));

    }

    /**
     * Resets offset so the response replaces the list. Example: the All item under the USDT
     * account gives selectedSymbol empty and selectedCurrency USDT.
     */
    public final void onSymbolSelected(SelectItem currency, SelectItem selectItem) {
        Analytics2.click("contract_order_history", "order_history_symbol");
        offset = 0;
        if ("All".equals(selectItem.extraStr)) {
            selectedSymbol = "";
        } else {
            selectedSymbol = selectItem.extraStr;
        }
        if (currency == null) {
            selectedCurrency = "";
        } else {
            selectedCurrency = currency.extraStr;
        }

        reloadOrders();
    }

    /**
     * The view holder is unused; only the row model goes to the detail screen.
     */
    public final void openOrderDetail(BaseViewHolder2 viewHolder, TContractOrderHistory.TContractOrderHistoryItem model) {
        ContractOrderDetailActivity.startHistoryOrderDetail(mContext, model);
    }

    public final void hideSymbolView(View view) {
        // The enter and exit calls bracket the handler for the click instrumentation library.
        NBSActionInstrumentation.onClickEventEnter(view);
        symbolView.setVisibility(View.GONE);
        topPopMenu.setAllTxtDownStatus();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void hidePopView(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        popView.setVisibility(View.GONE);
        topPopMenu.setAllTxtDownStatus();
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Requests 10 orders from the current offset with the current filters. It does nothing until
     * setupFilters has tagged the type and state menus.
     */
    private void reloadOrders() {
        // Filters come from the menu views' tags, not from the arguments passed to the selection
        // callbacks.
        SelectItem typeFilter = (SelectItem) topPopMenu.getCenterTv().getTag();
        SelectItem stateFilter = (SelectItem) topPopMenu.getRightTv().getTag();
        if (typeFilter == null || stateFilter == null) {
            return;
        }

        String ordType = "";
        String ordStatus = "";
        // The all item, id 0, expands to every other id in its list, joined with commas. Example:
        // the state list gives 2,4,7,8 and the type list 1,2,3,4,5,6,-11,-12, with substring
        // dropping the trailing comma.
        if (stateFilter.extraStr.equals("0")) {
            for (SelectItem item : stateList) {
                if (!item.extraStr.equals("0")) {
                    ordStatus = ordStatus + item.extraStr + ",";
                }
            }
            ordStatus = ordStatus.substring(0, ordStatus.length() - 1);
        } else {
            ordStatus = stateFilter.extraStr;
        }

        if (typeFilter.extraStr.equals("0")) {
            for (SelectItem item : typeList) {
                if (!item.extraStr.equals("0")) {
                    ordType = ordType + item.extraStr + ",";
                }
            }
            ordType = ordType.substring(0, ordType.length() - 1);
        } else {
            ordType = typeFilter.extraStr;
        }
        // seq is captured for the callbacks; any later reloadOrders bumps requestSeq, and this
        // request's result is then ignored.
        final int seq = ++requestSeq;
        // offset counts rows, and the page size is fixed at 10.
        TradeManager.getInstance().getContractOrderHistory(selectedSymbol, selectedCurrency, ordType, ordStatus,
                offset, 10, new ResultCallback<TContractOrderHistory>() {

                    public void onSuccess(TContractOrderHistory result) {
                        if (seq != requestSeq) {
                            return;
                        }
                        appendOrders(result.rows);
                    }

                    @Override
                    public void onError(SelnenorException error) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed first page clears the list so rows from the old filter are not
                        // shown.
                        if (offset == 0) {
                            appendOrders(new ArrayList<>());
                            return;
                        }
                        // For later pages, failure ends whichever animation is running and keeps
                        // offset and the shown rows, so the next load-more retries the same
                        // offset.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh(false);
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Ends only animations that are running. With no more data it marks load-more finished for
     * good and ends refresh after 500 ms; otherwise it ends load-more successfully after 500 ms
     * without the no-more-data mark.
     */
    public final void finishRefreshing(boolean hasNoMoreData) {
        // 无数据，取消onLoadMore的刷新状态
        if (hasNoMoreData) {
            if (refreshLayout.isLoading()) {
                // 没有更多了
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(500);
            }
        } else {//完成加载，说明有新的数据
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(500, true, false);
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(true);
            }
        }
    }


    /**
     * Builds the account items and fills symbolMap as it goes. In pilot mode there is a single
     * PUSD account, whose list is All followed by the PUSD-settled symbols.
     */
    public final ArrayList<SelectItem> buildAccountList() {
        ArrayList<SelectItem> accountList = new ArrayList<>();
        if (mIsPilot) {
            SelectItem usdtPerpItem = new SelectItem("USDT-M", "USDT", "PUSD");
            accountList.add(usdtPerpItem);

            List<String> symbols = ConfigManager.getInstance().contractSymbols();
            List<SelectItem> allList = new ArrayList<>();
            String allString = StringUtil.getString(R.string.accountAll);
            SelectItem allItem = new SelectItem(allString, allString, "All");
            allList.add(allItem);
            for (String id : symbols) {
                String displayName = ConfigManager.getInstance().getDisplayName(id);
                String settleCurrency = ConfigManager.getInstance().contractCurrency(id);
                if ("PUSD".equals(settleCurrency)) {
                    SelectItem subItem = new SelectItem(displayName, displayName, id);
                    subItem.endStr = "USDT-" + mContext.getResources().getString(R.string.tradeMargin);
                    allList.add(subItem);
                }
            }
            symbolMap.put("PUSD", allList);
            return accountList;
        }
        // Otherwise there is one account per sorted ledger currency, or only MUSDT in mock
        // trading. USDT goes to the front and the others keep their order. Example: BTC, USDT, ETH
        // gives USDT-M, BTC-M, ETH-M.
        List<String> ledgerCurrencyList = FundsManager.getInstance().getContractSortedAccounts();
        if (TradeConfig.isInMockTrading()) {
            ledgerCurrencyList = Arrays.asList(new String[]{"MUSDT"});
        }
        List<String> symbols = ConfigManager.getInstance().contractSymbols();
        String allString = StringUtil.getString(R.string.accountAll);

        for (String ledgerCurrency : ledgerCurrencyList) {
            // USDT需要放在最前
            if ("USDT".equals(ledgerCurrency)) {
                SelectItem supItem = new SelectItem(ledgerCurrency + "-M", ledgerCurrency, ledgerCurrency);
                accountList.add(0, supItem);
            } else {
                SelectItem supItem = new SelectItem(ledgerCurrency + "-M", ledgerCurrency, ledgerCurrency);
                accountList.add(supItem);
            }


            // Each account's list starts with All, then the symbols settled in that currency;
            // PUSD-settled symbols are left out here.
            List<SelectItem> allList = new ArrayList<>();
            SelectItem allItem = new SelectItem(allString, allString, "All");
            allList.add(allItem);
            for (String id : symbols) {
                String displayName = ConfigManager.getInstance().getDisplayName(id);
                String settleCurrency = ConfigManager.getInstance().contractCurrency(id);
                if ("PUSD".equals(settleCurrency)) {
                    continue;
                }
                if (!ledgerCurrency.equals(settleCurrency)) {
                    continue;
                }
                SelectItem subItem = new SelectItem(displayName, displayName, id);
                subItem.endStr = ledgerCurrency + "-" + mContext.getResources().getString(R.string.tradeMargin);
                allList.add(subItem);
            }

            symbolMap.put(ledgerCurrency, allList);
        }


        // New pilot mode appends a PUSD account last and replaces any PUSD entry in symbolMap; its
        // list has no All item.
        if (TradeConfig.isNewPilotMode) {
            SelectItem usdtPerpItem = new SelectItem("Pilot-USDT", "Pilot-USDT", "PUSD");
            accountList.add(usdtPerpItem);

            List<SelectItem> allList = new ArrayList<>();
            for (String id : symbols) {
                String displayName = ConfigManager.getInstance().getDisplayName(id);
                String settleCurrency = ConfigManager.getInstance().contractCurrency(id);
                if ("PUSD".equals(settleCurrency)) {
                    SelectItem subItem = new SelectItem(displayName, displayName, id);
                    subItem.endStr = "USDT-" + mContext.getResources().getString(R.string.tradeMargin);
                    allList.add(subItem);
                }
            }
            symbolMap.put("PUSD", allList);
        }
        return accountList;
    }

    /**
     * The first item, id 0, stands for all states and is expanded by reloadOrders into the other
     * ids.
     */
    public final ArrayList<SelectItem> buildStateList() {
        Resources res = mContext.getResources();
        ArrayList<SelectItem> data = new ArrayList<>();
        data.add(new SelectItem(res.getString(R.string.InformationStatus), res.getString(R.string.pnlAll), "0"));
        data.add(new SelectItem(res.getString(R.string.orderDeactivated), res.getString(R.string.orderDeactivated), "2"));
        data.add(new SelectItem(res.getString(R.string.orderRejected), res.getString(R.string.orderRejected), "4"));
        data.add(new SelectItem(res.getString(R.string.orderFilled), res.getString(R.string.orderFilled), "7"));
        data.add(new SelectItem(res.getString(R.string.orderCanceled), res.getString(R.string.orderCanceled), "8"));
        return data;
    }

    /**
     * Pilot mode keeps only pilot symbols, new pilot mode keeps all, and otherwise pilot symbols
     * are dropped.
     */
    public final ArrayList<SelectItem> buildContractList() {
        ArrayList<ContractProduct> allContractProducts = ConfigManager.getInstance().getAllContractProducts();
        ArrayList<SelectItem> data = new ArrayList<>();
        for (ContractProduct contractData : allContractProducts) {
            if (mIsPilot) {
                if (SymbolUtils.isPilot(contractData.symbol)) {
                    String name = ConfigManager.getInstance().getDisplayName(contractData.symbol);
                    SelectItem item = new SelectItem(name, name, contractData.symbol);
                    item.endStr = CurrencyUtils.getDisplayName(contractData.settleCurrency) + "-" + mContext.getResources().getString(R.string.tradeMargin);
                    data.add(item);
                }
            } else {
                if (TradeConfig.isNewPilotMode) {
                    String name = ConfigManager.getInstance().getDisplayName(contractData.symbol);
                    SelectItem item = new SelectItem(name, name, contractData.symbol);
                    item.endStr = CurrencyUtils.getDisplayName(contractData.settleCurrency) + "-" + mContext.getResources().getString(R.string.tradeMargin);
                    data.add(item);
                } else {
                    if (!SymbolUtils.isPilot(contractData.symbol)) {
                        String name = ConfigManager.getInstance().getDisplayName(contractData.symbol);
                        SelectItem item = new SelectItem(name, name, contractData.symbol);
                        item.endStr = CurrencyUtils.getDisplayName(contractData.settleCurrency) + "-" + mContext.getResources().getString(R.string.tradeMargin);
                        data.add(item);
                    }
                }
            }
        }
        // Sorted by listStr with String.compareTo, which is case-sensitive, so uppercase letters
        // sort before lowercase.
        Collections.sort(data, new Comparator<SelectItem>() {
            @Override
            public int compare(SelectItem lhs, SelectItem rhs) {
                return lhs.listStr.compareTo(rhs.listStr);
            }
        });
        return data;
    }

    /**
     * Id 0 stands for all types and is expanded by reloadOrders; the other ids, negative ones
     * included, are sent as given.
     */
    public final ArrayList<SelectItem> buildTypeList() {
        Resources res = mContext.getResources();
        ArrayList<SelectItem> data = new ArrayList<>();
        data.add(new SelectItem(res.getString(R.string.orderType), res.getString(R.string.pnlAll), "0"));
        data.add(new SelectItem(res.getString(R.string.orderMarket), res.getString(R.string.orderMarket), "1"));
        data.add(new SelectItem(res.getString(R.string.orderLimit), res.getString(R.string.orderLimit), "2"));
        data.add(new SelectItem(res.getString(R.string.contractStopS), res.getString(R.string.contractStopS), "3"));
        data.add(new SelectItem(res.getString(R.string.contractStopLimit), res.getString(R.string.contractStopLimit), "4"));
        data.add(new SelectItem(res.getString(R.string.contractMarketIfTouched), res.getString(R.string.contractMarketIfTouched), "5"));
        data.add(new SelectItem(res.getString(R.string.contractLimitIfTouched), res.getString(R.string.contractLimitIfTouched), "6"));
        data.add(new SelectItem(res.getString(R.string.contractLiquida), res.getString(R.string.contractLiquida), "-11"));
        data.add(new SelectItem(res.getString(R.string.trade_trailing_stop), res.getString(R.string.trade_trailing_stop), "-12"));
        return data;
    }

    /**
     * An empty page after earlier rows only ends load-more and keeps the list. An empty first page
     * shows the empty view. With offset 0, old rows are cleared and the no-more-data state is
     * reset before appending.
     */
    public final void appendOrders(ArrayList<TContractOrderHistory.TContractOrderHistoryItem> orderList) {
        // An empty page after shown rows, with offset past 0, only ends load-more with no more
        // data and keeps the list.
        if (orderList.size() == 0) {
            if (items.size() > 0 && offset > 0) {
                finishRefreshing(true);
                return;
            }
            // Any other empty response shows the empty view and falls through, so with offset 0
            // items are cleared and the adapter gets an empty list.
            emptyView.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        }
        // Offset 0 means a first load, refresh or filter change, so stale rows go and load-more
        // reopens.
        if (offset == 0) {
            refreshLayout.setNoMoreData(false);
            items.clear();
        }

        // finishRefreshing(false) runs even for a short page, so load-more stays open until a page
        // comes back empty. Example: pages of 10 then 4 rows move offset to 10 then 14, and an
        // empty reply at 14 ends load-more.
        items.addAll(orderList);
        finishRefreshing(false);
        adapter.setData(items);
        // 下次请求从已加载的条数开始
        offset = items.size();
    }

    /**
     * The argument is unused, since reloadOrders reads the type from the center menu's tag; offset
     * 0 makes the response replace the list.
     */
    public final void onTypeSelected(SelectItem dateItem) {
        Analytics2.click("contract_order_history", "order_history_type");
        offset = 0;
        reloadOrders();
    }

    /**
     * Same as onTypeSelected, but for the state filter read from the right menu's tag.
     */
    public final void onStateSelected(SelectItem dateItem) {
        Analytics2.click("contract_order_history", "order_history_state");
        offset = 0;
        reloadOrders();
    }
}
