/*
 * Side panel listing the trading pairs a strategy supports, with a sortable main list and a search
 * list. setParams drives setup: it fixes the strategy type, the spot flag and fav/flag hiding,
 * inflates the layout through initView, then calls setVisible(true). That runs refreshList, which
 * loads the supported symbols and builds the searchable tickers and the filtered, sorted display
 * list. While attached, the view receives ticker events through EventBus and merges them with
 * updateItem, redrawing at most once per 300 ms. Typing in the search box switches to the search
 * list built by filterSymbols, and clearing the box brings the main list back.
 */
package com.selnenor.app.ui.trade.strategy;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.slide.SlideMarketAdapter;
import com.selnenor.app.ui.trade.strategy.bean.StrategyType;

import app.net.callback.SymbolChooseListener;
import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.strategy3.StrategyManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 策略侧滑币对列表
 */
@NBSInstrumented
public class StrategySlideView extends LinearLayout {

    protected RecyclerView recyclerView;
    /**
     * Null until refreshList creates it as a CopyOnWriteArrayList. updateItem and the sort
     * handlers check for that null.
     */
    protected List<MarketTicker> displayList;//显示的数据
    protected SlideMarketAdapter adapter;

    /**
     * Gate for ticker events: onUIEvent ignores updates while this is false.
     */
    public boolean visible = false;

    protected SortType sortType = SortType.byDefault;
    public Context context;
    public View marketTitleLayout;
    public View emptyView;
    /**
     * Handed to each adapter when it is created, so a change takes effect from the next
     * refreshList or the first search.
     */
    public String selectedSymbol;
    /**
     * Tickers of the supported symbols, rebuilt by loadItemModels. Searching works only on this
     * list, not on displayList.
     */
    public List allItems = new ArrayList();
    public SymbolChooseListener symbolChooseListener;
    public EditText searchEditText;
    public View clearTextView;
    protected RecyclerView searchRecyclerView;
    public SlideMarketAdapter searchAdapter;
    /**
     * Shared with the search adapter when that adapter is first made, and cleared and refilled on
     * each search.
     */
    public List searchResults = new ArrayList();
    public boolean isSpot = false;
    //隐藏fav和flag
    public boolean hideFavAndFlag = false;

    public StrategySlideView(Context context) {
        super(context);
        this.context = context;
    }

    public StrategySlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Each column header cycles its own sort. The arrows are passed with the clicked column's
     * arrow last, so the handler resets the other two and sets that one.
     */
    public void initPageTitle() {

        TextView filterTv = findViewById(R.id.filterTv);
        filterTv.setText("Pairs/Vol");

        ImageView changeArrow1 = findViewById(R.id.changeArrow1);
        ImageView changeArrow2 = findViewById(R.id.changeArrow2);
        ImageView changeArrow3 = findViewById(R.id.changeArrow3);
        findViewById(R.id.changeLayout1).setOnClickListener(v -> {
            onVolumeSortClick(changeArrow2, changeArrow3, changeArrow1, v);
        });

        TextView changeRate24H1 = findViewById(R.id.changeTv2);
        changeRate24H1.setText(getResources().getString(R.string.marketPrice));
        findViewById(R.id.changeLayout2).setOnClickListener(v -> {
            onPriceSortClick(changeArrow1, changeArrow3, changeArrow2, v);
        });

        TextView changeRate24H2 = findViewById(R.id.changeTv3);

        String tip = "/ " + getResources().getString(R.string.market24Hchange);
        changeRate24H2.setText(tip);
        findViewById(R.id.changeLayout3).setOnClickListener(v -> {
            onChangeSortClick(changeArrow1, changeArrow2, changeArrow3, v);
        });

    }


    /**
     * Reads strategyType to choose the title, which is why setParams sets the type before calling
     * this. The title row stays hidden until refreshList finds items.
     */
    public final void initView() {
        View.inflate(getContext(), R.layout.layout_strategy_slide, this);
        TextView title = findViewById(R.id.slideTitleTv);
        if(strategyType == StrategyType.SpotGrid.INSTANCE){
            title.setText(StringUtil.getString(R.string.investmentSpot));
        }else if(strategyType == StrategyType.SpotDCA.INSTANCE){
            title.setVisibility(GONE);
        }else{
            title.setText(StringUtil.getString(R.string.investmentContract));
        }
        recyclerView = findViewById(R.id.recyclerView);
        searchRecyclerView = findViewById(R.id.searchRecyclerView);
        emptyView = findViewById(R.id.emptyLayout);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        searchRecyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));

        marketTitleLayout = findViewById(R.id.slideMarketTitleLayout);
        marketTitleLayout.setVisibility(GONE);

        initPageTitle();
        searchEditText = findViewById(R.id.searchEt);
        // Forces typed text to upper case, and filterSymbols also upper-cases the key.
        searchEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        searchEditText.setHint("  " + StringUtil.getString(R.string.transactionTreatySearchcoinpairs));
        clearTextView = findViewById(R.id.clearTextIv);
        clearTextView.setOnClickListener(this::onClearClick);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and trims it, so spaces alone count as empty and
                // bring back the main list.
                String key = searchEditText.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    clearTextView.setVisibility(GONE);
                    emptyView.setVisibility(GONE);
                    searchRecyclerView.setVisibility(GONE);
                    recyclerView.setVisibility(VISIBLE);
                } else {
                    clearTextView.setVisibility(VISIBLE);
                    filterSymbols(key);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Resolves each supported symbol to a spot or contract ticker by the isSpot flag and keeps
     * only the tickers found, so symbols without a ticker drop out.
     */
    public final void loadItemModels() {
        allItems = new ArrayList();
        for (String item : (List<String>) supportSymbols) {
            MarketTicker marketTicker;
            if (isSpot) {
                marketTicker = MarketManager.getInstance().getSpotItemModel(item);
            } else {
                marketTicker = MarketManager.getInstance().getContractItemModel(item);
            }
            if (marketTicker != null) {
                allItems.add(marketTicker);
            }
        }
    }

    /**
     * Time of the last redraw caused by a ticker event, used for the 300 ms throttle.
     */
    public long lastRefreshTime = 0L;
    /**
     * Futures grid until setParams sets the real type.
     */
    public StrategyType strategyType = StrategyType.FuturesGrid.INSTANCE;
    public List supportSymbols;

    /**
     * 刷新列表
     */
    public final void refreshList() {
        supportSymbols = StrategyManager.getSupportSymbols(strategyType);
        loadItemModels();
        // Clearing the search text fires the text watcher with an empty key, which hides the
        // search list before the main list is rebuilt.
        searchEditText.setText("");
        // The list is created once and then cleared and refilled on each refresh.
        if (displayList == null) {
            displayList = new CopyOnWriteArrayList<>();
        }
        displayList.clear();
        if (isSpot) {
            displayList.addAll(MarketManager.getInstance().getSpotProductItemList());
        } else {
            displayList.addAll(MarketManager.getInstance().getContractProductItemList());
        }
        // Filtering and sorting work on a plain copy, whose result then replaces the shared list's
        // contents.
        List<MarketTicker> tmpList = new ArrayList<>();
        for (MarketTicker m : displayList) {
            if (matchesSupportSymbols(m)) {
                tmpList.add(m);
            }
        }
        Collections.sort(tmpList, MarketManager.getInstance().getSortComparator(sortType));
        displayList.clear();
        displayList.addAll(tmpList);
        // A new adapter on every refresh, carrying the current selection, the fav/flag setting
        // and, below, the stored listener.
        adapter = new SlideMarketAdapter(context, displayList, false, selectedSymbol);
        adapter.hideFavAndFlag = hideFavAndFlag;
        recyclerView.setAdapter(adapter);
        if (symbolChooseListener != null && adapter != null) {
            adapter.setOnSymbolChooseListener(symbolChooseListener);
        }
        if (displayList.isEmpty()) {
            recyclerView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            marketTitleLayout.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            marketTitleLayout.setVisibility(VISIBLE);
        }
    }

    public final boolean matchesSupportSymbols(MarketTicker m) {
        // A null or empty support list means no restriction, so every ticker matches.
        if (supportSymbols != null && supportSymbols.size() > 0) {
            return supportSymbols.contains(m.symbol);
        } else {
            return true;
        }
    }

    public final void onClearClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        searchEditText.setText("");
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Registered only while attached, so ticker events stop once the view leaves the window.
     * onUIEvent runs on the main thread.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UiEvent e) {
        // Handles only the 24h event of the current market kind: contract events for contract
        // strategies and spot events for spot ones.
        if (!isSpot && e.msg.equals("_ui_event_Contract_24h")
                || isSpot && e.msg.equals("_ui_event_spot_24h")) {
            if (visible && e.data instanceof MarketTicker) {
                MarketTicker item = (MarketTicker) e.data;
                if (matchesSupportSymbols(item)) {
                    //有更新才做下排序重绘
                    boolean needResort = updateItem(item);
                    if (needResort) {
                        long now = System.currentTimeMillis();
                        // With a redraw at 1000 ms, a change at 1200 ms updates displayList but is
                        // not drawn. The next changed update from 1300 ms on redraws everything.
                        if (now - lastRefreshTime >= 300L) {
                            lastRefreshTime = now;
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            // Brings the main list back only when no search is active, so a
                            // running search is not hidden.
                            if (!displayList.isEmpty() && TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                                recyclerView.setVisibility(VISIBLE);
                                emptyView.setVisibility(GONE);
                                marketTitleLayout.setVisibility(VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cycles volume sorting: any other sort goes to descending, descending goes to ascending, and
     * ascending goes back to default. The first two arrows are reset and the third shows the new
     * state. Nothing happens while the list is empty or not yet loaded.
     */
    public final void onVolumeSortClick(ImageView changeArrow1, ImageView changeArrow2, ImageView changeArrow3, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (displayList != null && displayList.size() > 0) {
            changeArrow1.setImageResource(R.drawable.ic_market_rank_normal);
            changeArrow2.setImageResource(R.drawable.ic_market_rank_normal);
            if (sortType == SortType.byVolumeDown) {
                sortType = SortType.byVolumeUp;
                changeArrow3.setImageResource(R.drawable.ic_market_rank_up);
            } else if (sortType == SortType.byVolumeUp) {
                sortType = SortType.byDefault;
                changeArrow3.setImageResource(R.drawable.ic_market_rank_normal);
            } else {
                sortType = SortType.byVolumeDown;
                changeArrow3.setImageResource(R.drawable.ic_market_rank_down);
            }
            sortAndSet();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The same three-step cycle as volume sorting, applied to price.
     */
    public final void onPriceSortClick(ImageView changeArrow1, ImageView changeArrow2, ImageView changeArrow3, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (displayList != null && displayList.size() > 0) {
            changeArrow1.setImageResource(R.drawable.ic_market_rank_normal);
            changeArrow2.setImageResource(R.drawable.ic_market_rank_normal);
            if (sortType == SortType.byPriceDown) {
                sortType = SortType.byPriceUp;
                changeArrow3.setImageResource(R.drawable.ic_market_rank_up);
            } else if (sortType == SortType.byPriceUp) {
                sortType = SortType.byDefault;
                changeArrow3.setImageResource(R.drawable.ic_market_rank_normal);
            } else {
                sortType = SortType.byPriceDown;
                changeArrow3.setImageResource(R.drawable.ic_market_rank_down);
            }
            sortAndSet();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The same three-step cycle, applied to the 24h change column.
     */
    public final void onChangeSortClick(ImageView changeArrow1, ImageView changeArrow2, ImageView changeArrow3, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (displayList != null && displayList.size() > 0) {
            changeArrow1.setImageResource(R.drawable.ic_market_rank_normal);
            changeArrow2.setImageResource(R.drawable.ic_market_rank_normal);
            if (sortType == SortType.byRiseDown) {
                sortType = SortType.byRiseUp;
                changeArrow3.setImageResource(R.drawable.ic_market_rank_up);
            } else if (sortType == SortType.byRiseUp) {
                sortType = SortType.byDefault;
                changeArrow3.setImageResource(R.drawable.ic_market_rank_normal);
            } else {
                sortType = SortType.byRiseDown;
                changeArrow3.setImageResource(R.drawable.ic_market_rank_down);
            }
            sortAndSet();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Ranks matches by where the key occurs in the currency name, earliest first. For example, the
     * key BT puts BTC (index 0) before WBTC (index 1). Within the same index, a higher sortValue
     * comes first.
     */
    public final void filterSymbols(String key) {
        key = key.toUpperCase(Locale.ROOT);
        searchResults.clear();
        Map<String, List<MarketTicker>> map = new HashMap<>();
        // 遍历列表，根据匹配位置生成键
        for (MarketTicker marketTicker : (List<MarketTicker>) allItems) {
            String currencyUpper = marketTicker.currency.toUpperCase(Locale.ROOT);
            int index = currencyUpper.indexOf(key);
            if (index >= 0) {
                List<MarketTicker> list;
                // Groups are keyed by the match index as a string, so they are later ordered by
                // parsing the keys back to integers rather than by string order, in which "10"
                // would come before "2".
                if (map.get(String.valueOf(index)) == null) {
                    list = new ArrayList<>();
                } else {
                    list = map.get(String.valueOf(index));
                }
                list.add(marketTicker);
                //sortValue大的排前面
                Collections.sort(list, (o1, o2) -> {
                    double v1 = o1.sortValue;
                    double v2 = o2.sortValue;
                    if (v1 == v2) {
                        return 0;
                    } else if ((v1 - v2) > 0) {
                        return -1;
                    } else {
                        return 1;
                    }
                });
                map.put(String.valueOf(index), list);
            }
        }
        // 按照key的顺序，取出列表
        Set<String> keySet = map.keySet();
        List<String> keyList = new ArrayList<>(keySet);
        Collections.sort(keyList, (o1, o2) -> {
            return Integer.parseInt(o1) - Integer.parseInt(o2);
        });
        for (String k : keyList) {
            List<MarketTicker> okxInstruments1 = map.get(k);
            searchResults.addAll(okxInstruments1);
        }
        //重排，ST币对排到后面
        Collections.sort(searchResults, new Comparator<MarketTicker>() {
            @Override
            public int compare(MarketTicker o1, MarketTicker o2) {
                boolean isSpotSTO1 = ConfigManager.getInstance().isSpotSTSymbol(o1.symbol);
                boolean isSpotSTO2 = ConfigManager.getInstance().isSpotSTSymbol(o2.symbol);
                if (isSpotSTO1 && !isSpotSTO2) {
                    return 1;
                } else if (!isSpotSTO1 && isSpotSTO2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        searchRecyclerView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        // The search adapter is made once and then reused with each new key and result list.
        if (searchAdapter == null) {
            searchAdapter = new SlideMarketAdapter(getContext(), searchResults, false, selectedSymbol);
            searchAdapter.hideFavAndFlag = hideFavAndFlag;
            searchAdapter.setIsSearchPage(true, key);
            searchRecyclerView.setAdapter(searchAdapter);
            if (symbolChooseListener != null && searchAdapter != null) {
                searchAdapter.setOnSymbolChooseListener(symbolChooseListener);
            }
        } else {
            searchAdapter.setSearchKey(key);
            searchAdapter.setData(searchResults);
        }
        if (searchResults.isEmpty()) {
            emptyView.setVisibility(VISIBLE);
            searchRecyclerView.setVisibility(GONE);
        } else {
            emptyView.setVisibility(GONE);
            searchRecyclerView.setVisibility(VISIBLE);
        }
    }


    /**
     * 设置币对选择回调
     */
    public void setOnSymbolChooseListener(SymbolChooseListener listener) {
        // Stored so that adapters created later by refreshList or the first search get it. Only
        // the current main adapter is updated here, not an existing search adapter.
        this.symbolChooseListener = listener;
        if (adapter != null) {
            adapter.setOnSymbolChooseListener(listener);
        }
    }

    /**
     * Sets the type before initView and the refresh, since both read it.
     */
    public void setParams(StrategyType strategyType) {
        this.strategyType = strategyType;
        this.isSpot = strategyType.isSpotType();
        // Only SpotDCA hides fav and flag.
        this.hideFavAndFlag = strategyType == StrategyType.SpotDCA.INSTANCE;
        initView();
        setVisible(true);
    }

    /**
     * 设置选择的币对
     */
    public void setSelectSymbol(String currentSymbol) {
        this.selectedSymbol = currentSymbol;
    }

    /**
     * Showing triggers a full refreshList, while hiding only clears the flag, which stops event
     * handling.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible) {
            refreshList();
        }
    }

    /**
     * Re-sorts a copy by the current sortType, writes it back, then scrolls to the top so the new
     * order is seen from its start.
     */
    public void sortAndSet() {
        List<MarketTicker> list = new ArrayList<>(displayList);
        Collections.sort(list, MarketManager.getInstance().getSortComparator(sortType));
        displayList.clear();
        displayList.addAll(list);
        if (adapter != null)
            adapter.setData(displayList);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Returns true when the display list changed. An existing symbol whose price or changeRateS
     * differs is replaced by the new object and marked to flash on its next bind. An unknown
     * symbol is appended. An existing symbol with equal values returns false, and so does a list
     * that is not yet loaded.
     */
    public final synchronized boolean updateItem(MarketTicker item) {
        if (displayList == null) {
            return false;
        }
        boolean updated = false;
        boolean exist = false;
        for (int i = 0; i < displayList.size(); i++) {
            MarketTicker m = displayList.get(i);
            if (m.symbol.equals(item.symbol)) {
                //一样的对象更新就行
                exist = true;
                if (m.price != item.price || m.changeRateS != item.changeRateS) {
                    //下次绑定需要闪烁
                    item.needChangeAnim = true;
                    displayList.set(i, item);
                    updated = true;
                    break;
                }
            }
        }
        // A new symbol does not stay at the end: the re-sort places it by the current sortType.
        if (!exist) {
            displayList.add(item);
            List<MarketTicker> list = new ArrayList<>(displayList);
            Collections.sort(list, MarketManager.getInstance().getSortComparator(sortType));
            displayList.clear();
            displayList.addAll(list);
            return true;
        }
        return updated;
    }
}
