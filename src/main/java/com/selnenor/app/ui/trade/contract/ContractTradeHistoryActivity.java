/*
 * Shows a paged, filterable history of perpetual contract orders. onCreate builds the header and
 * views, and setupPopMenu fills three filter lists (symbol, order type, status) and tags each
 * dropdown label with its first item. requestHistory reads those tags, turns an "all" choice into
 * a comma-joined list of the other codes, and asks TradeManager for a page starting at offset.
 * Replies pass through onHistoryLoaded into orderList, which HistoryAdapter renders.
 * Pull-to-refresh and every filter change reset offset to 0, load-more keeps it, and requestSeq
 * discards replies overtaken by a newer request.
 */
package com.selnenor.app.ui.trade.contract;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.item.TContractOrderHistory;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.SelectPopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.popup.TripleListProvider;
import app.product.ContractProduct;
import app.wallet.popup.SelectItem;
import app.util.DrawableUtils2;

@NBSInstrumented
public class ContractTradeHistoryActivity extends BaseActivity {
    /**
     * Index 0 is the "all" entry with an empty extraStr; the remaining entries are sorted by
     * listStr.
     */
    public ArrayList<SelectItem> productList;//币对的弹窗列表
    /**
     * Index 0 carries code "0"; requestHistory expands that code into every other code, and
     * findTypeLabel maps an order's ordType back to a label here.
     */
    public ArrayList<SelectItem> typeList;//类型弹窗
    /**
     * Index 0 carries code "0"; requestHistory expands it into every other status code, and
     * findStatusLabel reads this list to label rows.
     */
    public ArrayList<SelectItem> stateList;//状态弹窗
    /**
     * Its three label views hold the selected SelectItem as their tag, and requestHistory reads
     * filters only from these tags, so setupPopMenu must tag them before the first request.
     */
    public SelectPopMenuView popMenuView;
    public View noDataView, symbolView, popView;
    public ListView listView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Shared by HistoryAdapter and the row click handler; it is cleared only when a page for
     * offset 0 arrives.
     */
    public ArrayList<TContractOrderHistory.TContractOrderHistoryItem> orderList = new ArrayList<>();
    public HistoryAdapter adapter;

    /**
     * Number of rows already held, which is also the start index of the next page; after two full
     * pages of 10 it is 20.
     */
    public int offset = 0;
    /**
     * Bumped on every request; a callback whose captured number no longer matches is ignored, so a
     * slow reply for an old filter cannot overwrite a newer one.
     */
    private int requestSeq = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_trade_history);

        Analytics2.view("contract_order_history","");

        initHeader();
        initViews();
        requestHistory();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void requestHistory() {
        SelectItem symbol = (SelectItem) popMenuView.getLeftTv().getTag();
        SelectItem type = (SelectItem) popMenuView.getCenterTv().getTag();
        SelectItem state = (SelectItem) popMenuView.getRightTv().getTag();
        // Page size; a short page does not end paging, only an empty page after the first one
        // does.
        int limit = 10;
        String ordType = type.extraStr;
        String cstatus = state.extraStr;

        String orderStatus;
        // Code "0" means all statuses: with codes 0,2,4,7,8 the loop builds "2,4,7,8," and the
        // substring below cuts the trailing comma, giving "2,4,7,8".
        if(cstatus.equals("0")){//全部时
            orderStatus="";
            for (int i = 0; i < stateList.size(); i++) {
                if(!stateList.get(i).extraStr.equals("0")) {
                    orderStatus = orderStatus + stateList.get(i).extraStr + ",";
                }
            }
            orderStatus = orderStatus.substring(0, orderStatus.length() - 1);

        }else{
            orderStatus=cstatus;
        }
        // Same expansion for types: with the codes in typeList this yields "1,2,3,4,5,6,-11".
        if(type.extraStr.equals("0")){
            ordType="";
            for (int i = 0; i < typeList.size(); i++) {
                if(!typeList.get(i).extraStr.equals("0")) {
                    ordType = ordType + typeList.get(i).extraStr + ",";
                }
            }
            ordType = ordType.substring(0, ordType.length() - 1);
        }else{
            ordType=type.extraStr;
        }

        // Captured so each callback can tell whether it still belongs to the latest request.
        final int seq = ++requestSeq;
        // The symbol tag's extraStr is passed unchanged, so the "all" entry sends its empty
        // string; offset and limit pick the page.
        TradeManager.getInstance().getContractOrderHistory(symbol.extraStr, "", ordType, orderStatus, offset, limit, new ResultCallback<TContractOrderHistory>() {
            @Override
            public void onSuccess(TContractOrderHistory thistory) {
                // A reply from an earlier request is dropped, so switching filters quickly cannot
                // mix rows from two filters.
                if (seq != requestSeq) {
                    return;
                }
                onHistoryLoaded(thistory.rows);
            }

            @Override
            public void onError(SelnenorException e) {
                // A failed first page clears the list so rows from the old filter are not shown.
                if (seq == requestSeq && offset == 0) {
                    onHistoryLoaded(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Merges one page into orderList: an empty page after data already loaded only marks the end
     * of paging, while a page for offset 0 replaces the list and shows either the rows or the
     * no-data view.
     */
    public final void onHistoryLoaded(ArrayList<TContractOrderHistory.TContractOrderHistoryItem> orders) {
        if (orders.size() == 0) {
            // Both conditions are needed; an empty page with offset 0 falls through and shows the
            // no-data view and an empty list.
            if (orderList.size() > 0 && offset > 0) {
                //不是第一页,到底了
                finishLoading(true);
                return;
            }
            noDataView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

        // A first page, from refresh or a filter change, re-enables load-more and drops rows from
        // the previous query.
        if (offset == 0) {
            refreshLayout.setNoMoreData(false);
            orderList.clear();
        }

        orderList.addAll(orders);
        // Called before the adapter changes so the pull-to-refresh or load-more animation ends as
        // a success that still has more data.
        finishLoading(false);
        if (offset == 0) {
            // A new adapter on the first page makes the list rebuild its rows from the replaced
            // data instead of updating the old ones.
            adapter = new HistoryAdapter();
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Taken from the list size, not from offset plus the page size, so a short page of 7 after
        // 10 rows gives 17.
        offset = orderList.size();
    }

    /**
     * With hasNoMore true, load-more ends in the no-more-data state, so further pulls stop asking,
     * and any refresh closes after 500 ms; otherwise load-more closes after 500 ms as a success
     * with more data possible.
     */
    private void finishLoading(boolean hasNoMore) {
        if (hasNoMore) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(500);
            }
        } else {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(500, true, false);
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(true);
            }
        }
    }

    private void initHeader() {
        ((TextView) findViewById(R.id.activity_header_title)).setText(R.string.orderOrderHistory);
        ImageView btnBack = findViewById(R.id.activity_header_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The no-data view starts visible and stays until the first reply shows rows; the adapter set
     * here is replaced when that first page arrives.
     */
    private void initViews() {
        noDataView = findViewById(R.id.layout_contractorder_history_no_data);
        noDataView.setVisibility(View.VISIBLE);
        TextView tipText = noDataView.findViewById(R.id.txt_no_data);
        tipText.setText(R.string.orderNoRecord);
        ImageView img = noDataView.findViewById(R.id.img_no_data);

        img.setImageResource(R.drawable.svg_empty_data);

        refreshLayout = findViewById(R.id.layout_contractorder_history_refresh);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before requesting, so the reply counts as a first page and replaces the
                // list.
                offset = 0;
                requestHistory();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps offset, so the request asks for the rows after those already held.
                requestHistory();
            }
        });

        listView = findViewById(R.id.contractorder_history_list);
        adapter = new HistoryAdapter();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position);
                // The position indexes orderList directly, because the adapter reads rows from the
                // same list.
                ContractOrderDetailActivity.startHistoryOrderDetail(ContractTradeHistoryActivity.this, orderList.get(position));
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        symbolView = findViewById(R.id.symbol_view);
        popView = findViewById(R.id.pop_view);
        popMenuView = findViewById(R.id.top_pop_menu);
        // Tapping outside a dropdown hides it and sets every menu label back to its closed state.
        symbolView.findViewById(R.id.other_area).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            symbolView.setVisibility(View.GONE);
            popMenuView.setAllTxtDownStatus();
            NBSActionInstrumentation.onClickEventExit();
        });
        popView.findViewById(R.id.other_area).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            popView.setVisibility(View.GONE);
            popMenuView.setAllTxtDownStatus();
            NBSActionInstrumentation.onClickEventExit();
        });

        ((TextView) symbolView.findViewById(R.id.txt_dropdown_left_item_name1)).setText(R.string.marketsPerpetual);
        setupPopMenu();
    }

    /**
     * Builds the three option lists, selects index 0 of each as the default, and connects the
     * menu's taps to the selection handlers.
     */
    public void setupPopMenu() {
        productList = buildProductOptions();
        typeList = buildTypeOptions();
        stateList = buildStateOptions();

        // Index 0 of each list is its "all" entry, so the first request runs without filters.
        popMenuView.setTitleText(productList.get(0).titleStr, typeList.get(0).titleStr, stateList.get(0).titleStr);
        popMenuView.getLeftTv().setTag(productList.get(0));
        popMenuView.getCenterTv().setTag(typeList.get(0));
        popMenuView.getRightTv().setTag(stateList.get(0));

        // The provider returns the fields themselves each time it is called, so the menu always
        // sees the current lists.
        popMenuView.setPopGetContent(popView, new TripleListProvider() {
            @Override
            public ArrayList<SelectItem> getLeftList() {
                return productList;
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
        popMenuView.setLeftView(symbolView, false);

        // Each callback only logs an analytics event and reloads from the first page.
        popMenuView.setPopClickCallback((item) -> {
            onProductSelected(item);
        }, (item) -> {
            onTypeSelected(item);
        }, (item) -> {
            onStateSelected(item);
        });
    }

    /**
     * The item argument is not read; requestHistory takes the filter from the label tags instead.
     * Setting offset to 0 makes the reply replace the list.
     */
    public final void onProductSelected(SelectItem item) {
        Analytics2.click("contract_order_history","order_history_symbol");
        offset = 0;
        requestHistory();
    }

    public final void onTypeSelected(SelectItem item) {
        Analytics2.click("contract_order_history","order_history_type");
        offset = 0;
        requestHistory();
    }

    public final void onStateSelected(SelectItem item) {
        Analytics2.click("contract_order_history","order_history_state");
        offset = 0;
        requestHistory();
    }

    //弹窗数据
    public final ArrayList<SelectItem> buildStateOptions() {
        ArrayList<SelectItem> list = new ArrayList<>();
        String allStr = getResources().getString(R.string.pnlAll);

        list.add(new SelectItem(getResources().getString(R.string.InformationStatus), allStr, "0"));
        String deactivatedStr = getResources().getString(R.string.orderDeactivated);
        list.add(new SelectItem(deactivatedStr, deactivatedStr, "2"));
        String rejectedStr = getResources().getString(R.string.orderRejected);
        list.add(new SelectItem(rejectedStr, rejectedStr, "4"));
        String filledStr = getResources().getString(R.string.orderFilled);
        list.add(new SelectItem(filledStr, filledStr, "7"));
        String canceledStr = getResources().getString(R.string.orderCanceled);
        list.add(new SelectItem(canceledStr, canceledStr, "8"));

        return list;
    }

    /**
     * One entry per contract product from ConfigManager, keyed by its symbol, with the settle
     * currency and margin text as trailing text.
     */
    public final ArrayList<SelectItem> buildProductOptions() {
        ArrayList<ContractProduct> allProductList = ConfigManager.getInstance().getAllContractProducts();
        ArrayList<SelectItem> list = new ArrayList<>();

        for (ContractProduct product : allProductList) {
            String displayName = ConfigManager.getInstance().getDisplayName(product.symbol);
            SelectItem newItem = new SelectItem(displayName, displayName, product.symbol);
            newItem.endStr = product.settleCurrency + "-" + getResources().getString(R.string.tradeMargin);
            list.add(newItem);
        }
        // Sorting happens before the "all" entry is inserted, so that entry stays at index 0.
        Collections.sort(list, new Comparator<SelectItem>() {
            @Override
            public int compare(SelectItem o1, SelectItem o2) {
                return o1.listStr.compareTo(o2.listStr);
            }
        });

        // The empty extraStr is the symbol that requestHistory sends when no product is chosen.
        list.add(0, new SelectItem(getResources().getString(R.string.orderSymbol), getResources().getString(R.string.accountAll), ""));

        return list;
    }

    public final ArrayList<SelectItem> buildTypeOptions() {
        //类型：0-全部	1-市价	2-限价	3-止损市价	4-止损限价	5-触发市价	6-触发限价	-11-强平
        ArrayList<SelectItem> list = new ArrayList<>();
        String allStr = getResources().getString(R.string.pnlAll);
        list.add(new SelectItem(getResources().getString(R.string.orderType), allStr, "0"));

        String limitStr = getResources().getString(R.string.orderMarket);
        list.add(new SelectItem(limitStr, limitStr, "1"));
        String marketStr = getResources().getString(R.string.orderLimit);
        list.add(new SelectItem(marketStr, marketStr, "2"));
        String sltStr = getResources().getString(R.string.contractStopS);
        list.add(new SelectItem(sltStr, sltStr, "3"));
        String slStr = getResources().getString(R.string.contractStopLimit);
        list.add(new SelectItem(slStr, slStr, "4"));
        String stStr = getResources().getString(R.string.contractMarketIfTouched);
        list.add(new SelectItem(stStr, stStr, "5"));
        String sStr = getResources().getString(R.string.contractLimitIfTouched);
        list.add(new SelectItem(sStr, sStr, "6"));

        String liqStr = getResources().getString(R.string.contractLiquida);
        list.add(new SelectItem(liqStr, liqStr, "-11"));

        return list;
    }

    /**
     * Compares the code as text, so 7 matches "7"; a code not in stateList, such as 1, gives "--",
     * while 0 matches the "all" entry and gives its label.
     */
    public final String findStatusLabel(int status) {
        for (SelectItem item : stateList) {
            if (item.extraStr.equals(String.valueOf(status))) {
                return item.listStr;
            }
        }
        return "--";
    }

    /**
     * Negative codes match too, since String.valueOf(-11) is "-11"; unknown codes give "--".
     */
    public final String findTypeLabel(int type) {
        for (SelectItem item : typeList) {
            if (item.extraStr.equals(String.valueOf(type))) {
                return item.listStr;
            }
        }
        return "--";
    }

    /**
     * The input and lifecycle overrides below only wrap the superclass call with instrumentation
     * hooks.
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

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /**
     * Reads orderList live, so every change to that list must be followed by notifyDataSetChanged
     * or a new adapter.
     */
    public class HistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return orderList.size();
        }

        @Override
        public Object getItem(int position) {
            return orderList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids are not stable across a refresh.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows reuse the holder stored in their tag, which skips repeated
            // findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(ContractTradeHistoryActivity.this).inflate(R.layout.line_item_contract_order_history, null);
                holder = new ViewHolder();
                holder.symbolText = convertView.findViewById(R.id.txt_contract_order_symbol);
                holder.actionText = convertView.findViewById(R.id.txt_contract_order_action);
                holder.statusText = convertView.findViewById(R.id.txt_contract_order_status);
                holder.marginText = convertView.findViewById(R.id.txt_contract_order_margin);
                holder.fillHintText = convertView.findViewById(R.id.txt_contract_order_fill_hint);
                holder.amountFillText = convertView.findViewById(R.id.txt_contract_order_amount_fill);

                holder.priceHintText = convertView.findViewById(R.id.txt_contract_order_price_hint);
                holder.priceText = convertView.findViewById(R.id.txt_contract_order_price);

                holder.triggerPriceText = convertView.findViewById(R.id.txt_contract_order_amount_triggerprice);

                holder.typeText = convertView.findViewById(R.id.txt_contract_order_type);
                holder.timeText = convertView.findViewById(R.id.txt_contract_order_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            TContractOrderHistory.TContractOrderHistoryItem item = orderList.get(position);
            holder.symbolText.setText(ConfigManager.getInstance().getDisplayName(item.symbol) + " " + getResources().getString(R.string.contractPerpetual));
            // Side 1 is shown as long in the up colour; every other value is shown as short in the
            // down colour.
            if (item.side == 1) {
                holder.actionText.setText(getResources().getString(R.string.placeOrderLong));
                holder.actionText.setTextColor(getResources().getColor(R.color.upColor));
            } else {
                holder.actionText.setText(getResources().getString(R.string.placeOrderShort));
                holder.actionText.setTextColor(getResources().getColor(R.color.downColor));
            }

            holder.marginText.setText(item.margin + "-" + getResources().getString(R.string.tradeMargin));

            // The looked-up label is also written back into the item each time the row is drawn.
            item.status = findStatusLabel(item.ordStatus);
            holder.statusText.setText(item.status);
            // Only status 7 gets the highlighted badge; every other status uses the neutral
            // background.
            if (item.ordStatus == 7) {
                holder.statusText.setBackground(DrawableUtils2.createSolidDrawable(ContractTradeHistoryActivity.this, 4f, getResources().getColor(R.color.upColor)));
                holder.statusText.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.statusText.setBackground(DrawableUtils2.createSolidDrawable(ContractTradeHistoryActivity.this, 4f, getResources().getColor(R.color.keyboardBg)));
                holder.statusText.setTextColor(getResources().getColor(R.color.text_h3));
            }

            holder.fillHintText.setText(getResources().getString(R.string.orderFilled) + "/" + getResources().getString(R.string.tradeSize));
            holder.amountFillText.setText(item.execQtyStr + "/" + item.orderQtyStr);

            String priceStr;
            // Liquidation rows show orderPrice in both places, in place of the fill price.
            if(item.isLiq){
                priceStr =  item.orderPrice + "/" + item.orderPrice;
            }else {
                priceStr = item.fillPrice + "/" + item.orderPrice;
            }
            holder.priceHintText.setText(getResources().getString(R.string.orderFillP) + "/" + getResources().getString(R.string.orderconfirmOrderPrice));
            holder.priceText.setText(priceStr);

            holder.triggerPriceText.setText(item.triggerPrice);

            // Like status, the type label is written back into the item on each bind.
            item.type = findTypeLabel(item.ordType);
            holder.typeText.setText(item.type);

            holder.timeText.setText(item.timeStr);

            return convertView;
        }
    }

    /**
     * Caches one row's text views so a recycled row can be refilled without lookups.
     */
    public static class ViewHolder {
        public TextView symbolText, actionText, statusText, marginText, fillHintText, amountFillText, priceHintText, priceText, triggerPriceText, typeText, timeText;
    }
}
