/*
 * Keeps a sorted list of contract market tickers in a RecyclerView and updates it live.
 * setVisible(true) triggers updateList, which loads the tickers from MarketManager, sorts them by
 * the current sortType and builds a new adapter over displayList. While the panel is visible and
 * attached, "_ui_event_Contract_24h" events are merged into that same list by updateTicker, and
 * redraws are throttled. The three header columns cycle sortType and re-sort the list in place, so
 * the list instance the adapter holds never changes between rebuilds.
 */
package com.selnenor.app.ui.mocktrading;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.ui.main.slide.SlideMarketAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.market2.MarketManager;
import app.model.MarketTicker;
import app.net.callback.SymbolChooseListener;
import app.event.UiEvent;

/**
 * MockSlideView — 侧滑行情面板，只显示合约行情表（交易对/价格/涨跌幅）。
 */
@NBSInstrumented
public class MockSlideView extends LinearLayout {

    /**
     * Cast from the inflating context in initLayout, so this view must be created with an Activity
     * context or the cast throws ClassCastException.
     */
    public Activity activity;
    protected RecyclerView recyclerView;
    protected SlideMarketAdapter adapter;
    /**
     * Kept so it can be applied again to each adapter that updateList builds.
     */
    public SymbolChooseListener symbolChooseListener;
    /**
     * Only read when updateList builds a new adapter, so a value set through setSelectSymbol takes
     * effect after the next updateList.
     */
    public String selectSymbol;

    /**
     * Shared by the list build, live inserts and the three header sort cycles.
     */
    protected SortType sortType = SortType.byDefault;

    /**
     * Null until the first updateList, which is why updateTicker and the sort handlers check for
     * null. The same instance is handed to the adapter and afterwards only refilled in place.
     */
    protected List<MarketTicker> displayList;
    /**
     * Time of the last throttled redraw in onUIEvent. It starts at 0, so the first change redraws
     * at once.
     */
    public long lastRefreshTime;
    public View emptyView;
    public View marketTitleLayout;
    /**
     * Live ticker events are ignored while this is false. It is set through setVisible.
     */
    public boolean visible = false;

    public MockSlideView(Context context) {
        super(context);
        initLayout();
    }

    public MockSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public final void initLayout() {
        View.inflate(getContext(), R.layout.layout_mock_slide, this);
        activity = (Activity) getContext();

        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_layout);

        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));

        marketTitleLayout = findViewById(R.id.slideMarketTitleLayout);
        // The title row starts hidden and is shown only once updateList or refreshAdapter finds
        // tickers.
        marketTitleLayout.setVisibility(View.GONE);

        initPageTitle();
    }

    // ==================== 数据加载 ====================

    public final void updateList() {
        if (displayList == null) {
            displayList = new CopyOnWriteArrayList<>();
        }
        // Reloads MarketManager's contract list, sorts a plain ArrayList copy with the comparator
        // for sortType and writes that order back. The adapter therefore receives the list already
        // in order.
        displayList.clear();
        displayList.addAll(MarketManager.getInstance().getContractProductItemList());

        List<MarketTicker> copy = new ArrayList<>();
        copy.addAll(displayList);
        Collections.sort(copy, MarketManager.getInstance().getSortComparator(sortType));
        displayList.clear();
        displayList.addAll(copy);

        // A new adapter is built on every call, which is why the stored listener is applied again
        // below.
        adapter = new SlideMarketAdapter(activity, displayList, false, selectSymbol);
        recyclerView.setAdapter(adapter);

        if (symbolChooseListener != null && adapter != null) {
            adapter.setOnSymbolChooseListener(symbolChooseListener);
        }

        // An empty result shows the empty view and hides the list and the title row; a non-empty
        // result does the reverse.
        if (displayList.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            marketTitleLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            marketTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    // ==================== 事件 ====================

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so events arrive only while the view is
        // attached, and the view leaves the bus on detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UiEvent event) {
        // Ticker changes are merged into displayList on every matching event, but redraws are
        // limited to one per 300 ms. Example: with lastRefreshTime at 600, changes at 1000, 1100
        // and 1350 ms redraw at 1000 and 1350. The 1100 change stays in the list and appears with
        // the 1350 redraw.
        if (event.msg.equals("_ui_event_Contract_24h")) {
            if (visible && event.data instanceof MarketTicker) {
                boolean change = updateTicker((MarketTicker) event.data);
                if (change) {
                    long now = System.currentTimeMillis();
                    if (now - lastRefreshTime >= 300L) {
                        lastRefreshTime = now;
                        // The subscriber already runs on the main thread, so runOnUiThread calls
                        // refreshAdapter immediately.
                        activity.runOnUiThread(this::refreshAdapter);
                    }
                }
            }
        }
    }

    /**
     * Synchronized so that concurrent callers cannot interleave list edits. An existing symbol
     * whose price or changeRateS differs (compared with !=) is replaced by the incoming ticker,
     * flagged needChangeAnim. An existing symbol with equal values changes nothing. An unknown
     * symbol is appended and the whole list is re-sorted by sortType. Returns true for a replace
     * or insert, and false otherwise or before the first updateList.
     */
    public final synchronized boolean updateTicker(MarketTicker ticker) {
        boolean change = false;
        boolean exist = false;
        if (displayList == null) {
            return false;
        }
        for (int i = 0; i < displayList.size(); i++) {
            MarketTicker var = displayList.get(i);
            if (var.symbol.equals(ticker.symbol)) {
                exist = true;
                if (var.price != ticker.price || var.changeRateS != ticker.changeRateS) {
                    ticker.needChangeAnim = true;
                    displayList.set(i, ticker);
                    change = true;
                    break;
                }
            }
        }
        if (!exist) {
            displayList.add(ticker);
            List<MarketTicker> copy = new ArrayList<>(displayList);
            Collections.sort(copy, MarketManager.getInstance().getSortComparator(sortType));
            displayList.clear();
            displayList.addAll(copy);
            change = true;
        }
        return change;
    }

    public final void refreshAdapter() {
        // This only switches to the list view when there are items. It never switches back to the
        // empty view; only updateList does that.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (displayList != null && displayList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            marketTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    // ==================== 排序 ====================

    public final void onVolumeSortClick(ImageView unUseView1, ImageView unUseView2,
                                        ImageView useView, View view) {
        // Each column cycles through its own Down, Up and default states. Example starting from
        // byDefault: the first click gives byVolumeDown, the second byVolumeUp, the third
        // byDefault. If another column's mode is active, such as byPriceDown, the else branch
        // starts this column at byVolumeDown and resets the other two arrows. With no tickers, the
        // click changes neither sortType nor the icons.
        NBSActionInstrumentation.onClickEventEnter(view);
        if (displayList != null && displayList.size() > 0) {
            unUseView1.setImageResource(R.drawable.ic_market_rank_normal);
            unUseView2.setImageResource(R.drawable.ic_market_rank_normal);
            if (sortType == SortType.byVolumeDown) {
                sortType = SortType.byVolumeUp;
                useView.setImageResource(R.drawable.ic_market_rank_up);
            } else if (sortType == SortType.byVolumeUp) {
                sortType = SortType.byDefault;
                useView.setImageResource(R.drawable.ic_market_rank_normal);
            } else {
                sortType = SortType.byVolumeDown;
                useView.setImageResource(R.drawable.ic_market_rank_down);
            }
            sortAndSet();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onPriceSortClick(ImageView unUseView1, ImageView unUseView2,
                                       ImageView useView, View view) {
        // Same three-state cycle as onVolumeSortClick, using byPriceDown and byPriceUp.
        NBSActionInstrumentation.onClickEventEnter(view);
        if (displayList != null && displayList.size() > 0) {
            unUseView1.setImageResource(R.drawable.ic_market_rank_normal);
            unUseView2.setImageResource(R.drawable.ic_market_rank_normal);
            if (sortType == SortType.byPriceDown) {
                sortType = SortType.byPriceUp;
                useView.setImageResource(R.drawable.ic_market_rank_up);
            } else if (sortType == SortType.byPriceUp) {
                sortType = SortType.byDefault;
                useView.setImageResource(R.drawable.ic_market_rank_normal);
            } else {
                sortType = SortType.byPriceDown;
                useView.setImageResource(R.drawable.ic_market_rank_down);
            }
            sortAndSet();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onRiseSortClick(ImageView unUseView1, ImageView unUseView2,
                                      ImageView useView, View view) {
        // Same three-state cycle as onVolumeSortClick, using byRiseDown and byRiseUp.
        NBSActionInstrumentation.onClickEventEnter(view);
        if (displayList != null && displayList.size() > 0) {
            unUseView1.setImageResource(R.drawable.ic_market_rank_normal);
            unUseView2.setImageResource(R.drawable.ic_market_rank_normal);
            if (sortType == SortType.byRiseDown) {
                sortType = SortType.byRiseUp;
                useView.setImageResource(R.drawable.ic_market_rank_up);
            } else if (sortType == SortType.byRiseUp) {
                sortType = SortType.byDefault;
                useView.setImageResource(R.drawable.ic_market_rank_normal);
            } else {
                sortType = SortType.byRiseDown;
                useView.setImageResource(R.drawable.ic_market_rank_down);
            }
            sortAndSet();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // ==================== 公开方法 ====================

    public void setOnSymbolChooseListener(SymbolChooseListener listener) {
        // Also passes the listener to the current adapter if one exists; adapters built later
        // receive it from updateList.
        this.symbolChooseListener = listener;
        if (adapter != null) {
            adapter.setOnSymbolChooseListener(listener);
        }
    }

    /**
     * Each header passes its own arrow as useView and the other two arrows as the ones to reset.
     * The first column, labelled Pairs/Vol, sorts by volume.
     */
    public void initPageTitle() {
        TextView filterTv = findViewById(R.id.filterTv);
        filterTv.setText("Pairs/Vol");

        ImageView changeArrow1 = findViewById(R.id.changeArrow1);
        ImageView changeArrow2 = findViewById(R.id.changeArrow2);
        ImageView changeArrow3 = findViewById(R.id.changeArrow3);
        findViewById(R.id.changeLayout1).setOnClickListener(v -> onVolumeSortClick(changeArrow2, changeArrow3, changeArrow1, v));

        TextView changeTv2 = findViewById(R.id.changeTv2);
        changeTv2.setText(getResources().getString(R.string.marketPrice));
        findViewById(R.id.changeLayout2).setOnClickListener(v -> onPriceSortClick(changeArrow1, changeArrow3, changeArrow2, v));

        TextView changeTv3 = findViewById(R.id.changeTv3);
        changeTv3.setText("/ " + getResources().getString(R.string.market24Hchange));
        findViewById(R.id.changeLayout3).setOnClickListener(v -> onRiseSortClick(changeArrow1, changeArrow2, changeArrow3, v));
    }

    public void setSelectSymbol(String symbol) {
        selectSymbol = symbol;
    }

    /**
     * True rebuilds the list from MarketManager. False only makes onUIEvent ignore ticker events.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible) {
            updateList();
        }
    }

    /**
     * displayList must be non-null here, which the sort handlers check before calling. Sorting a
     * copy and refilling in place keeps the instance the adapter holds, and scrolling to position
     * 0 shows the new first row.
     */
    public void sortAndSet() {
        List<MarketTicker> copy = new ArrayList<>(displayList);
        Collections.sort(copy, MarketManager.getInstance().getSortComparator(sortType));
        displayList.clear();
        displayList.addAll(copy);
        if (adapter != null) {
            adapter.setData(displayList);
        }
        recyclerView.scrollToPosition(0);
    }
}
