/*
 * Shows spot categories in a RecyclerView through CategoryAdapter2 and switches to an empty view
 * when there are none. updateCategory filters an incoming list into mAllList, which holds every
 * spot-eligible entry, and mList, which holds the entries after a leading All entry. It then posts
 * refreshViews to the RecyclerView's queue. Before the adapter gets data, updateTopSymbols stamps
 * each mList entry with its best-performing spot ticker from MarketManager. The sort button
 * re-sorts mList with the comparator for the adapter's current sort type, and refreshData repeats
 * the ticker pass at most once a second.
 */
package com.selnenor.app.ui.main.tabmarket.category;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.net.callback.SymbolChooseListener;
import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.MarketTicker;

public class DiscoverCategoryView extends FrameLayout {

    private RecyclerView recyclerView;
    private CategoryAdapter2 adapter;
    private View emptyView;
    /**
     * The same list object is given to the adapter's constructor and later to setData.
     */
    protected List<MarketCategoryEntity> mAllList = new ArrayList<>();
    protected List<MarketCategoryEntity> mList = new ArrayList<>();
    protected final SortType sortType = SortType.byDefault;
    private long lastRefreshTime = 0;

    public DiscoverCategoryView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DiscoverCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiscoverCategoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Synchronized with updateCategory on this view, so the scan and the list rebuild do not
     * interleave. Only symbols that the config reports as Spot and that have a ticker are
     * considered. The highest changeRateS wins, and ties keep the first symbol. A category with no
     * such ticker keeps its previous top values.
     */
    private synchronized void updateTopSymbols() {
        for (MarketCategoryEntity entity : mList) {
            double maxChangeRate = -99999;
            MarketTicker topModel = null;
            for (String symbol : entity.symbols) {
                BaseProduct baseProduct = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
                if (baseProduct != null && Objects.equals("Spot", baseProduct.type)) {
                    MarketTicker model = MarketManager.getInstance().getSpotItemModel(symbol);
                    if (model != null && model.changeRateS > maxChangeRate) {
                        maxChangeRate = model.changeRateS;
                        topModel = model;
                    }
                }
            }
            if (topModel != null) {
                entity.topSymbol = topModel.symbol;
                entity.changeRateS = topModel.changeRateS;
                entity.topPrice = topModel.close;
                entity.sortValue = topModel.sortValue;
            }
        }
    }

    /**
     * byRiseDown orders by changeRateS descending, byRiseUp orders ascending, and any other type
     * orders by descending order. Under byRiseDown, rates 2.0, -1.0 and 5.0 sort as 5.0, 2.0,
     * -1.0. A null on either side returns 1.
     */
    public Comparator<MarketCategoryEntity> getSortComparator() {
        SortType sortType = adapter.getSortType();
        if (sortType == SortType.byRiseDown) {
            return (o1, o2) -> {
                if (o1 == null || o2 == null) {
                    return 1;
                }
                return Double.compare(o2.changeRateS, o1.changeRateS);
            };
        } else if (sortType == SortType.byRiseUp) {
            return (o1, o2) -> {
                if (o1 == null || o2 == null) {
                    return 1;
                }
                return Double.compare(o1.changeRateS, o2.changeRateS);
            };
        }
        return (o1, o2) -> {
            if (o1 == null || o2 == null) {
                return 1;
            }
            return Double.compare(o2.order, o1.order);
        };
    }

    private void refreshViews() {
        // Visibility follows mAllList, so a list holding only the All entry still shows the
        // RecyclerView.
        if (mAllList.isEmpty()) {
            emptyView.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        } else {
            emptyView.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }
        updateTopSymbols();
        adapter.setData(mAllList, mList);
    }

    private void postRefreshViews() {
        // Runs refreshViews through the RecyclerView's message queue instead of inside
        // updateCategory's call.
        recyclerView.post(this::refreshViews);
    }

    protected void initView(Context context) {
        inflate(context, R.layout.layout_discover_category, this);
        emptyView = findViewById(R.id.nodata_layout);
        recyclerView = findViewById(R.id.recyclerView);
        // The cast requires this view to be created with an Activity context; any other context
        // throws ClassCastException.
        adapter = new CategoryAdapter2((Activity) context, sortType, mAllList);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(context));
        // Without an item animator, frequent ticker rebinds redraw rows in place with no change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnSortClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(mList, getSortComparator());
                adapter.setSortData(mList);
            }
        });
    }

    @MainThread
    public void refreshData(UiEvent event) {
        // Calls within one second of the last accepted refresh are dropped, not deferred. Events
        // at 0, 600 and 1200 ms run only the first and the third.
        if (System.currentTimeMillis() - lastRefreshTime > 1000) {
            lastRefreshTime = System.currentTimeMillis();
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    updateTopSymbols();
                    adapter.setSortData(mList);
                    adapter.refreshData(event);
                }
            });
        }
    }


    public void setOnSymbolChooseListener(SymbolChooseListener onSymbolChooseListener) {
        adapter.setOnSymbolChooseListener(onSymbolChooseListener);
    }

    public int getSortType() {
        return 0;
    }

    public void onRefresh() {
    }

    public synchronized void updateCategory(List<MarketCategoryEntity> list) {
        List<MarketCategoryEntity> tempList = CategoryManager.get().filterCategoryList(true, list);
        mList.clear();
        mAllList.clear();
        mAllList.addAll(tempList);
        // mList stays empty unless the first filtered entry is the All entry, which
        // parseCategories places first.
        if (!tempList.isEmpty() && tempList.get(0).isAll) {
            mList.addAll(tempList.subList(1, tempList.size()));
        }
        postRefreshViews();
    }
}
