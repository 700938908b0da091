/*
 * Shows pre-listed products, spot or contract depending on isSpot, as a plain list with the header
 * row hidden. Each refreshProductList call, from setParam or onVisible, rebuilds products from
 * ConfigManager sorted by list time and creates a new adapter. A listener set earlier is
 * reattached to that adapter, and the empty view replaces the list when there are no products.
 */
package com.selnenor.app.ui.main.slide;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.ui.view.CustomEmptyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.callback.SymbolChooseListener;

import app.model.MarketTicker;

public class SlideComingSoonView extends FrameLayout {
    public Context context;
    public RecyclerView recyclerView;
    public SlideMarketAdapter adapter;
    public CustomEmptyView emptyView;
    public boolean isSpot;
    public List products;
    public SymbolChooseListener symbolChooseListener;

    public SlideComingSoonView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Hides the sort header row, since this list offers no sorting.
     */
    public final void initView() {
        inflate(getContext(), R.layout.view_fin_child, this);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_layout);
        emptyView.showEmpty(new CustomEmptyView.EmptyUIType.ImageTextType(R.drawable.ic_fav_empty, null, StringUtil.getString(R.string.orderNoRecord)));
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        findViewById(R.id.slideMarketTitleLayout).setVisibility(View.GONE);
    }


    /**
     * Rows get only symbol and isSpot, with no price data. recyclerView must already exist, so
     * this needs initView to have run first.
     */
    public final void refreshProductList() {

        if (products == null)
            products = new CopyOnWriteArrayList<>();

        products.clear();
        List<MarketTicker> list = new ArrayList<>();
        List<BaseProduct> productList;
        if (isSpot) {
            productList = ConfigManager.getInstance().getSpotPreListProduct();
        } else {
            productList = ConfigManager.getInstance().getContractPreListProduct();
        }
        // Reorders the list object ConfigManager returned, ascending by listTime: listTime 100
        // comes before 200.
        Collections.sort(productList, (o1, o2) -> Long.compare(o1.listTime, o2.listTime)
        );
        products.clear();
        for (BaseProduct product : productList) {
            MarketTicker model = new MarketTicker();
            model.symbol = product.symbol;
            // Only the exact type string "Spot" marks a spot ticker; any other value, null
            // included, gives false.
            model.isSpot = "Spot".equals(product.type);
            products.add(model);
        }

        // A fresh adapter on every refresh, so the stored listener has to be attached again below.
        adapter = new SlideMarketAdapter(context, products, false, "");
        recyclerView.setAdapter(adapter);
        if (symbolChooseListener != null && adapter != null) {
            adapter.setOnSymbolChooseListener(symbolChooseListener);
        }
        if (products.size() <= 0) {
            recyclerView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * Rebuilds the list on every visibility rather than once.
     */
    public void onVisible() {
        refreshProductList();
    }


    /**
     * Stored so later refreshes can reattach it to each new adapter.
     */
    public void setOnSymbolChooseListener(SymbolChooseListener listener) {
        this.symbolChooseListener = listener;
        if (this.adapter != null) {
            adapter.setOnSymbolChooseListener(listener);
        }
    }

    /**
     * Triggers an immediate rebuild with the new market kind.
     */
    public void setParam(boolean isSpot) {
        this.isSpot = isSpot;
        refreshProductList();
    }
}
