/*
 * Shows the user's favorite tickers in a recycler list, filtered either to spot symbols
 * (optionally only margin-tradable ones) or to non-spot, non-pilot symbols. setParam, reload and
 * the favorites-changed event rebuild the whole list from MarketManager's favorites, sort it and
 * attach a new adapter. Live ticker pushes arrive through onUIEvent, hop to the main thread and
 * patch single entries via upsertDisplayItem. Redraws from those pushes are throttled with
 * separate spot and contract timestamps, and the list, header and empty view are switched as items
 * appear.
 */
package com.selnenor.app.ui.main.slide;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.TaskExecutor;

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.ui.view.CustomEmptyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.market2.MarketManager;

import app.event.UiEvent;

import app.model.ContractTicker;
import app.model.MarketTicker;

import app.net.callback.SymbolChooseListener;

import app.favorite.FavoriteManager;

public class SlideFavorView extends SlideBaseView {
    /**
     * When true only spot favorites are shown; when false only non-spot, non-pilot ones, and
     * marginTradingOnly is then ignored.
     */
    public boolean spotOnly;
    public boolean marginTradingOnly;
    public String sourceTag;
    public Context context;
    public SymbolChooseListener symbolChooseListener;
    public CustomEmptyView emptyView;
    public View marketTitleLayout;


    public SlideFavorView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The market title header starts hidden and is shown only once the list has at least one
        // item.
        inflate(getContext(), R.layout.view_fin_child, this);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_layout);
        // The empty state is configured once here; later code only toggles its visibility.
        emptyView.showEmpty(new CustomEmptyView.EmptyUIType.ImageTextType(R.drawable.svg_empty_data, null, StringUtil.getString(R.string.shareNavorites)));
        final SelnenorLinearLayoutManager layoutManager = new SelnenorLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        ((TextView)findViewById(R.id.changeTv2)).setText(getResources().getString(R.string.marketPrice)+"/"+ getResources().getString(R.string.market24Hchange));
        marketTitleLayout = findViewById(R.id.slideMarketTitleLayout);
        marketTitleLayout.setVisibility(GONE);
        initPageTitle();
    }

    /**
     * 局部刷新：匹配且价格或涨跌幅变化时替换该项；未找到则插入并排序；无变化返回 false
     */
    /** 记录上次刷新的时间(contract和spot分开) */
    public long lastSpotUpdateTime = 0;
    /**
     * Kept apart from the spot stamp so a burst of spot pushes never delays a contract redraw, and
     * vice versa.
     */
    public long lastContractUpdateTime = 0;

    /**
     * Returns true when the list changed: a symbol already present with a new price or change rate
     * is replaced in place, an absent symbol is appended; a present but unchanged ticker returns
     * false.
     */
    private boolean upsertDisplayItem(final MarketTicker m) {
        if (displayList == null) return false;

        boolean found = false;
        boolean changed = false;

        for (int j = 0; j < displayList.size(); j++) {
            MarketTicker old = displayList.get(j);

            if (old.symbol.equals(m.symbol)) {
                found = true;
                if (old.price != m.price || old.changeRateS != m.changeRateS) {
                    // The incoming ticker, not the old entry, is flagged, since it is the object
                    // that replaces it in the list.
                    m.needChangeAnim = true;
                    // 替换
                    displayList.set(j, m);
                    changed = true;
                    break;
                }
            }
        }

        if (!found) {
            // 插入并排序
            displayList.add(m);
            // An insert re-sorts the whole list by the current sortType and redraws at once,
            // bypassing the caller's throttle; the caller may then redraw again.
            Collections.sort(displayList, MarketManager.getInstance().getSortComparator(sortType));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            recyclerView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            marketTitleLayout.setVisibility(VISIBLE);
            return true;
        }
        // A replacement redraws nothing here; whether it shows now depends on the caller's 300 ms
        // window.
        return changed;
    }

    public final void refreshList() {
        // Each rebuild uses a new list and a new adapter, so pending in-place updates made to the
        // old list are discarded.
        displayList = new ArrayList<>();
        //刷新自选数据
        List<MarketTicker> lists = MarketManager.getInstance().getFavorProductList();
        for (int i = 0; i < lists.size(); i++) {
            // Example: with spotOnly true and marginTradingOnly true, a spot favorite lacking
            // margin support is skipped; with spotOnly false, a pilot contract is skipped.
            if (spotOnly) {
                if (lists.get(i).isSpot) {
                    if (marginTradingOnly) {
                        if (SymbolUtils.isSupportMarginTrading(lists.get(i).symbol)) {
                            displayList.add(lists.get(i));
                        }
                    } else {
                        displayList.add(lists.get(i));
                    }
                }
            } else {
                if (!lists.get(i).isSpot && !SymbolUtils.isPilot(lists.get(i).symbol)) {
                    displayList.add(lists.get(i));
                }
            }

        }
        // 初始全量排序
        Collections.sort(displayList, MarketManager.getInstance().getSortComparator(sortType));
        adapter = new SlideMarketAdapter(context, displayList, true, sourceTag);
        recyclerView.setAdapter(adapter);
        // The adapter was just recreated, so a listener stored earlier must be attached again.
        if (symbolChooseListener != null && adapter != null) {
            adapter.setOnSymbolChooseListener(symbolChooseListener);
        }
        if (displayList.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            marketTitleLayout.setVisibility(VISIBLE);
        } else {
            recyclerView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            marketTitleLayout.setVisibility(GONE);
        }
    }

    /**
     * spot刷新UI：全量刷新
     */
    public final void notifySpotChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * contract刷新UI：全量刷新
     */
    public final void notifyContractChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void reload() {
        refreshList();
    }

    /**
     * activeState gates only the ticker pushes; a favorites change always triggers a rebuild.
     */
    public void onUIEvent(UiEvent event, boolean activeState) {
        if (event.msg.equals("_ui_event_spot_24h")) {
            if (activeState && spotOnly && event.data instanceof MarketTicker) {
                MarketTicker ticker = (MarketTicker) event.data;
                // Pushes for symbols that are not favorites, or not margin-tradable in margin
                // mode, are dropped before any main-thread work is queued.
                if (!FavoriteManager.getInstance().isFavorSymbol(ticker.symbol)) {
                    return;
                }
                if (marginTradingOnly && !SymbolUtils.isSupportMarginTrading(ticker.symbol)) {
                    return;
                }
                // 局部刷新
                TaskExecutor.executeOnMainThread(() -> {
                    if (upsertDisplayItem(ticker)) {
                        // 节流刷新
                        long now = System.currentTimeMillis();
                        // Example: a redraw at 1000 ms stamps 1000; a change at 1200 ms updates
                        // the list but does not redraw; one at 1300 ms redraws and stamps 1300.
                        if (now - lastSpotUpdateTime >= 300) { // 300ms 时间窗
                            // The stamp is taken on the main thread when the redraw runs.
                            lastSpotUpdateTime = now;
                            notifySpotChanged();
                        }
                    }
                });
            }
        } else if (event.msg.equals("_ui_event_Contract_24h")) {
            // The data is checked as a MarketTicker but read as a ContractTicker, and tickers
            // settled in PUSD are excluded.
            if (activeState && !spotOnly && event.data instanceof MarketTicker
                    && !"PUSD".equals(((ContractTicker) event.data).settleCurrency)) { // 过滤掉PUSD币种
                ContractTicker ticker = (ContractTicker) event.data;
                if (!FavoriteManager.getInstance().isFavorSymbol(ticker.symbol)
                        || SymbolUtils.isPilot(ticker.symbol)) {
                    return;
                }
                // 先局部刷新
                TaskExecutor.executeOnMainThread(() -> {
                    if (upsertDisplayItem(ticker)) {
                        // 节流刷新
                        long now = System.currentTimeMillis();
                        if (now - lastContractUpdateTime >= 300) { // 300ms 时间窗
                            lastContractUpdateTime = now;
                            notifyContractChanged();
                        }
                    }
                });
            }
        } else if (event.msg.equals("_ui_event_favor_symbol_changed")) {
            // The rebuild touches views and the adapter, so it is posted to the main thread like
            // the ticker updates.
            TaskExecutor.executeOnMainThread(() -> {
                reload();
            });
        }
    }

    /**
     * The listener is stored so refreshList can hand it to adapters created later, and is applied
     * at once if an adapter already exists.
     */
    public void setOnSymbolChooseListener(SymbolChooseListener listener) {
        this.symbolChooseListener = listener;
        if (this.adapter != null) {
            adapter.setOnSymbolChooseListener(listener);
        }
    }

    /**
     * Each call rebuilds the list immediately with the new filters, so the tag passed here also
     * reaches the new adapter.
     */
    public void setParam(String tag, boolean spotOnly, boolean marginTradingOnly) {
        this.sourceTag = tag;
        this.spotOnly = spotOnly;
        this.marginTradingOnly = marginTradingOnly;
        refreshList();
    }
}
