/*
 * Shows a paged list of past spot orders, filtered by symbol, order type and status. Each filter
 * choice is kept as the tag of one of the top menu's three text views. fetchOrders reads those
 * tags and the current offset, asks for 10 rows, and passes the result to updateOrderList, which
 * replaces or extends the shared orders list that the adapter and the item-click handler read.
 * Pull-to-refresh and every filter change set offset back to 0 to start over, while load-more
 * keeps it. A request counter lets only the newest request's callback change the list.
 */
package com.selnenor.app.ui.trade.spot;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.util.DrawableUtils2;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.NetworkUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.wallet.item.TSpotOrderHistory;
import com.selnenor.app.manager.funds.wallet.item.TSpotOrderHistoryItem;
import com.selnenor.app.manager.trade.SpotOrderManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.SelectPopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.popup.TripleListProvider;
import app.product.ProductConfig;
import app.wallet.popup.SelectItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@NBSInstrumented
public class SpotTradeHistoryActivity extends BaseActivity {
    /**
     * Hidden when a page comes back empty with nothing already loaded, and shown again as soon as
     * rows arrive.
     */
    public ListView listView;                      //history list
    /**
     * Overlay that holds the filter lists; tapping its area outside the lists hides it.
     */
    public View popView;                           //filter overlay
    public View noDataView;                        //no data view

    public SmartRefreshLayout refreshLayout;
    public SpotOrderAdapter adapter;
    public ArrayList<SelectItem> symbolList;       //symbol filter list
    public ArrayList<SelectItem> typeList;         //order type list
    public ArrayList<SelectItem> stateList;        //order state list
    public SelectPopMenuView topPopMenu;           //top filter menu
    /**
     * Single backing list shared by the adapter, the item-click handler and the paging logic; it
     * is cleared only when a first page (offset 0) succeeds or a first-page request fails.
     */
    public final ArrayList<TSpotOrderHistoryItem> orders = new ArrayList<>();
    /**
     * Count of rows already loaded and the offset sent with the next request; 0 means the next
     * reply replaces the list. After two full pages of 10 it is 20.
     */
    public int offset = 0;
    /**
     * Bumped by each fetch so a callback can tell whether a newer request has been sent since it
     * started.
     */
    private int requestSeq = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_trade_history);

        Analytics2.view("spot_order_history_detail", null);
        initHeader();
        initViews();

        // When offline no request is made and the no-network layout stays visible; the retry
        // button only hides it and loads once a connection is found, so a tap while still offline
        // does nothing.
        View httpNoWorkLayout = findViewById(R.id.noNetworkLayout);
        if (NetworkUtils.isNetworkConnected(this)) {
            httpNoWorkLayout.setVisibility(View.GONE);
            fetchOrders();
        } else {
            findViewById(R.id.tryAgainBtn).setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(httpNoWorkLayout);
                if (NetworkUtils.isNetworkConnected(SpotTradeHistoryActivity.this)) {
                    httpNoWorkLayout.setVisibility(View.GONE);
                    fetchOrders();
                }
                NBSActionInstrumentation.onClickEventExit();
            });
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Closes whichever refresh or load-more animation is running. With noMoreData the footer is
     * put into its no-more-data state, so load-more stops until a first page resets it; otherwise
     * load-more ends after 500 ms as a success that still allows more pages.
     */
    private void finishLoading(boolean noMoreData) {
        if (noMoreData) {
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

    /**
     * The three tags are set in initPopMenu and are read here without a null check, so initPopMenu
     * must run before the first fetch; initViews calls it before onCreate fetches.
     */
    private void fetchOrders() {
        SelectItem curSymbolItem = (SelectItem) topPopMenu.getLeftTv().getTag();
        SelectItem curTypeItem = (SelectItem) topPopMenu.getCenterTv().getTag();
        SelectItem curStateItem = (SelectItem) topPopMenu.getRightTv().getTag();
        // Example: a load-more starts as request 3, then the user picks a new symbol, which starts
        // request 4; when request 3 replies, seq is 3 but requestSeq is 4, so its rows are dropped
        // instead of being appended to the new filter's list.
        final int seq = ++requestSeq;
        SpotOrderManager.getsInstance().requestHistoryOrders(curSymbolItem.extraStr,
                curTypeItem.extraStr, curStateItem.extraStr, offset, 10,
                new ResultCallback<TSpotOrderHistory>() {
                    @Override
                    public void onError(SelnenorException error) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed first page clears the list so rows from the old filter are not
                        // shown.
                        if (offset == 0) {
                            updateOrderList(new ArrayList<>());
                            return;
                        }
                        // A failed load-more keeps the current rows and offset, so the next
                        // load-more retries the same page.
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore(500, false, false);
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onSuccess(TSpotOrderHistory data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // The rows go to updateOrderList, which decides from offset whether they
                        // replace or extend the list.
                        updateOrderList(data.rows);
                    }
                });
    }

    /**
     * The first entry is the default selection, with the menu title as its title text and the
     * "all" label as its list text; the other entries show the same localized text in both places
     * and carry the status code that localizeStatus maps back to the same strings.
     */
    private ArrayList<SelectItem> buildStateList() {
        ArrayList<SelectItem> stateList = new ArrayList<>();
        String mainListAll = getResources().getString(R.string.pnlAll);
        stateList.add(new SelectItem(getResources().getString(R.string.InformationStatus), mainListAll, ""));
        String mainListDeactivated = getResources().getString(R.string.orderDeactivated);
        stateList.add(new SelectItem(mainListDeactivated, mainListDeactivated, "Deactivated"));
        String mainListRejected = getResources().getString(R.string.orderRejected);
        stateList.add(new SelectItem(mainListRejected, mainListRejected, "Rejected"));
        String mainListFilled = getResources().getString(R.string.orderFilled);
        stateList.add(new SelectItem(mainListFilled, mainListFilled, "Filled"));
        String mainListCanceled = getResources().getString(R.string.orderCanceled);
        stateList.add(new SelectItem(mainListCanceled, mainListCanceled, "Canceled"));
        return stateList;
    }

    /**
     * Builds one entry per spot product from the config, showing displaySymbol and carrying the
     * trading symbol as the filter value.
     */
    private ArrayList<SelectItem> buildSymbolList() {
        ArrayList<ProductConfig> products = ConfigManager.getInstance().getAllSpotProducts();
        ArrayList<SelectItem> list = new ArrayList<>();
        for (ProductConfig item : products) {
            list.add(new SelectItem(item.displaySymbol, item.displaySymbol, item.symbol));
        }
        // Sort the symbols by their list text
        Collections.sort(list, new Comparator<SelectItem>() {
            @Override
            public int compare(SelectItem o1, SelectItem o2) {
                return o1.listStr.compareTo(o2.listStr);
            }
        });

        // Inserted after sorting so the "all" entry stays first whatever the symbol names are;
        // initPopMenu depends on index 0 being this default.
        list.add(0,
                new SelectItem(getResources().getString(R.string.orderSymbol)
                        , getResources().getString(R.string.accountAll),
                        ""));

        return list;
    }

    /**
     * Same layout as the state list: a default entry first, then one entry per order type whose
     * last argument is the type code such as "Limit" or "StopLimit".
     */
    private ArrayList<SelectItem> buildTypeList() {
        ArrayList<SelectItem> typeList = new ArrayList<>();
        String typeAll = getResources().getString(R.string.pnlAll);
        typeList.add(new SelectItem(getResources().getString(R.string.orderType), typeAll, ""));
        String typeMarket = getResources().getString(R.string.orderMarket);
        typeList.add(new SelectItem(typeMarket, typeMarket, "Market"));
        String typeLimit = getResources().getString(R.string.orderLimit);
        typeList.add(new SelectItem(typeLimit, typeLimit, "Limit"));

        String typeStopLoss = getResources().getString(R.string.contractStopS);
        typeList.add(new SelectItem(typeStopLoss, typeStopLoss, "Stop"));

        String typeStopLossLimit = getResources().getString(R.string.contractStopLimit);
        typeList.add(new SelectItem(typeStopLossLimit, typeStopLossLimit, "StopLimit"));

        String typeTakeProfit = getResources().getString(R.string.contractMarketIfTouched);
        typeList.add(new SelectItem(typeTakeProfit, typeTakeProfit, "MarketIfTouched"));

        String typeTakeProfitLimit = getResources().getString(R.string.contractLimitIfTouched);
        typeList.add(new SelectItem(typeTakeProfitLimit, typeTakeProfitLimit, "LimitIfTouched"));
        return typeList;
    }

    /**
     * An empty page after rows are loaded (offset > 0) only marks the end of the data and returns,
     * leaving rows, offset and views as they were. An empty first page shows the empty view and
     * still runs the rest, so old rows are cleared and offset stays 0.
     */
    private void updateOrderList(ArrayList<TSpotOrderHistoryItem> curOrders) {
        if (curOrders.size() == 0) {
            if (orders.size() > 0 && offset > 0) {
                finishLoading(true);
                return;
            }
            noDataView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

        // A first page also turns the no-more-data flag off, so load-more works again after an
        // earlier page ran out.
        if (offset == 0) {
            refreshLayout.setNoMoreData(false);
            orders.clear();
        }
        orders.addAll(curOrders);

        // A first page gets a new adapter set on the list; later pages only notify the existing
        // adapter, since it reads the same orders list.
        if (offset == 0) {
            adapter = new SpotOrderAdapter();
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        finishLoading(false);

        // Set after appending, so after 10 rows then 7 more, offset is 17 and the next load-more
        // asks from row 17.
        offset = orders.size();
    }

    private void initHeader() {
        TextView mainTextView = findViewById(R.id.activity_header_title);
        mainTextView.setText(R.string.orderOrderHistory);
        ImageView backBtn = findViewById(R.id.activity_header_back);
        backBtn.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    /**
     * Each list's first entry becomes both the title text of its menu column and that column's
     * starting tag, which fetchOrders reads.
     */
    private void initPopMenu() {
        symbolList = buildSymbolList();
        typeList = buildTypeList();
        stateList = buildStateList();

        topPopMenu.setTitleText(symbolList.get(0).titleStr,
                typeList.get(0).titleStr, stateList.get(0).titleStr);
        topPopMenu.getLeftTv().setTag(symbolList.get(0));
        topPopMenu.getCenterTv().setTag(typeList.get(0));
        topPopMenu.getRightTv().setTag(stateList.get(0));

        // The provider hands the menu the same list objects held in these fields, not copies.
        topPopMenu.setPopGetContent(popView, new TripleListProvider() {
            @Override
            public ArrayList<SelectItem> getLeftList() {
                return symbolList;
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

        // All three callbacks restart paging from offset 0 with a new fetch.
        topPopMenu.setPopClickCallback(this::onSymbolSelected, this::onTypeSelected,this::onStateSelected);
    }

    private void initViews() {
        noDataView = findViewById(R.id.layout_spotorder_history_no_data);
        TextView noDataTxt = noDataView.findViewById(R.id.txt_no_data);
        noDataTxt.setText(R.string.orderNoRecord);
        ((ImageView) noDataView.findViewById(R.id.img_no_data)).setImageResource(R.drawable.svg_empty_data);

        refreshLayout = findViewById(R.id.layout_spotorder_history_refresh);
        // A refresh resets offset so the reply replaces the list; load-more leaves offset alone so
        // the reply is appended.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            offset = 0;
            fetchOrders();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> fetchOrders());

        listView = findViewById(R.id.spotorder_history_list);
        adapter = new SpotOrderAdapter();
        listView.setAdapter(adapter);
        // position indexes straight into orders, which relies on the list having no header rows.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            NBSActionInstrumentation.onItemClickEnter(view, position);
            SpotOrderDetailActivity.startHistoryOrderDetail(SpotTradeHistoryActivity.this,
                    orders.get(position));
            NBSActionInstrumentation.onItemClickExit();
        });

        topPopMenu = findViewById(R.id.top_pop_menu);
        popView = findViewById(R.id.pop_view);

        View otherAreaView = popView.findViewById(R.id.other_area);
        otherAreaView.setOnClickListener(this::onPopOtherAreaClick);

        // Runs last because it needs topPopMenu and popView, which are looked up just above.
        initPopMenu();
    }

    /**
     * The selected item is not used here; fetchOrders reads the current choice from the menu's
     * tags.
     */
    private void onSymbolSelected(SelectItem item) {
        Analytics2.click("spot_order_history", "order_history_symbol");
        offset = 0;
        fetchOrders();
    }

    private void onTypeSelected(SelectItem item) {
        Analytics2.click("spot_order_history", "order_history_type");
        offset = 0;
        fetchOrders();
    }

    private void onStateSelected(SelectItem item) {
        Analytics2.click("spot_order_history", "order_history_state");
        offset = 0;
        fetchOrders();
    }

    /**
     * Hides the filter overlay and calls setAllTxtDownStatus on the menu, with the click wrapped
     * in the instrumentation hooks.
     */
    private void onPopOtherAreaClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        popView.setVisibility(View.GONE);
        topPopMenu.setAllTxtDownStatus();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reports each touch to the gesture instrumentation before normal dispatch; the result comes
     * from the super call unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Records the key code for instrumentation, then handles the key as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lifecycle overrides below only wrap the super call in begin and end instrumentation
     * hooks; onStop reports once, before the super call.
     */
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
     * Caches one row's views so that reused rows skip the findViewById lookups; it is stored as
     * the row view's tag.
     */
    public static class OrderViewHolder {
        public TextView symbolText;
        public TextView actionText;
        public TextView statusText;
        public TextView amountHintText;
        public TextView priceHintText;
        public TextView filledText;
        public TextView amountText;
        public TextView priceText;
        public TextView triggerPriceText;
        public TextView timeText;
        public TextView typeText;
    }

    /**
     * Reads the activity's orders list directly, so a change to that list is shown only after
     * notifyDataSetChanged or after a new adapter is set.
     */
    public class SpotOrderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id because the rows have no stable key of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            OrderViewHolder holder;
            if (convertView == null) {
                // Inflated with no parent, so the row is not attached here; the ListView adds it.
                convertView = LayoutInflater.from(SpotTradeHistoryActivity.this).inflate(R.layout.line_item_spot_order_history, null);
                holder = new OrderViewHolder();
                holder.symbolText = convertView.findViewById(R.id.txt_spot_order_symbol);
                holder.actionText = convertView.findViewById(R.id.txt_spot_order_action);
                holder.statusText = convertView.findViewById(R.id.txt_spot_order_status);
                holder.filledText = convertView.findViewById(R.id.txt_spot_order_amount_fill);
                holder.amountText = convertView.findViewById(R.id.txt_spot_order_amount_num);
                holder.priceText = convertView.findViewById(R.id.txt_spot_order_price);
                holder.timeText = convertView.findViewById(R.id.txt_spot_order_time);
                holder.amountHintText = convertView.findViewById(R.id.txt_spot_order_amount_hint);
                holder.priceHintText = convertView.findViewById(R.id.txt_spot_order_price_hint);
                holder.triggerPriceText = convertView.findViewById(R.id.txt_spot_order_trigger_price);
                holder.typeText = convertView.findViewById(R.id.txt_spot_order_type);
                convertView.setTag(holder);
            } else {
                holder = (OrderViewHolder) convertView.getTag();
            }

            TSpotOrderHistoryItem order = orders.get(position);
            holder.symbolText.setText(order.displaySymbol);

            // Any side other than exactly "Buy" is shown as a sell in the down color.
            if (order.side.equals("Buy")) {
                holder.actionText.setText(getResources().getString(R.string.orderBuy));
                holder.actionText.setTextColor(getResources().getColor(R.color.upColor));
            } else {
                holder.actionText.setText(getResources().getString(R.string.orderSell));
                holder.actionText.setTextColor(getResources().getColor(R.color.downColor));
            }

            String status = localizeStatus(order.ordStatus);
            holder.statusText.setText(status);

            // Both branches set the background and the text color, so a reused row never keeps the
            // previous row's style: "Filled" gets a solid up-color badge with white text, and
            // every other status a solid keyboardBg badge with text_h3 text.
            if ("Filled".equals(order.ordStatus)) {
                Drawable bg = DrawableUtils2.createSolidDrawable(SpotTradeHistoryActivity.this, 4.0F,
                        getResources().getColor(R.color.upColor));
                holder.statusText.setBackground(bg);
                holder.statusText.setTextColor(getResources().getColor(R.color.white));
            } else {
                Drawable bg = DrawableUtils2.createSolidDrawable(SpotTradeHistoryActivity.this, 4.0F,
                        getResources().getColor(R.color.keyboardBg));
                holder.statusText.setBackground(bg);
                holder.statusText.setTextColor(getResources().getColor(R.color.text_h3));
            }

            // Example: with currency "BTC" the hint reads the amount label followed by "(BTC)".
            holder.amountHintText.setText(getString(R.string.tradeAmount) + "(" + order.currency + ")");
            holder.filledText.setText(order.filledAmount);
            // The leading slash makes the two views read together as filled over ordered, such as
            // "3" then "/10".
            holder.amountText.setText("/" + order.amount);

            holder.priceHintText.setText(getString(R.string.orderFillP) + "/" + getString(R.string.orderconfirmOrderPrice));
            // Fill price and order price are joined with a slash under the matching hint, for
            // example "100.5/101".
            holder.priceText.setText(order.fillPrice + "/" + order.orderPrice);
            holder.triggerPriceText.setText(order.triggerPrice);
            // The raw order type code is shown without localization, unlike the status.
            holder.typeText.setText(order.ordType);
            holder.timeText.setText(order.timeStr);
            return convertView;
        }

        /**
         * Maps the four status codes used by the state filter to the same strings shown in its
         * menu; any other code is returned as it is.
         */
        public final String localizeStatus(String status) {
            switch (status) {
                case "Filled":
                    return getResources().getString(R.string.orderFilled);
                case "Rejected":
                    return getResources().getString(R.string.orderRejected);
                case "Deactivated":
                    return getResources().getString(R.string.orderDeactivated);
                case "Canceled":
                    return getResources().getString(R.string.orderCanceled);
                default:
                    return status;
            }
        }
    }
}
