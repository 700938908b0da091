/*
 * A card that lists market tickers in a GridView, whose HotProductAdapter reads the card's
 * products list and builds HotProductItemView cells. A cell receives marginEnabled only when it is
 * constructed. The two-argument setData therefore reattaches the adapter when the flag flips,
 * while the one-argument form keeps the current flag and only notifies.
 */
package com.selnenor.app.ui.asset.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.selnenor.app.R;

import app.model.MarketTicker;

import java.util.ArrayList;
import java.util.List;

public class HotProductCard extends FrameLayout {
    public GridView gridView;
    /**
     * The list is owned by the card; setData copies entries into it, so the caller's list is not
     * kept.
     */
    public List<MarketTicker> products = new ArrayList<>();
    public HotProductAdapter adapter;
    public boolean marginEnabled = false;

    public HotProductCard(Context context) {
        this(context, null);
    }

    public HotProductCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProductCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_asset_hot_product_card, this);
        gridView = (GridView) findViewById(R.id.grid_view);
        adapter = new HotProductAdapter();
        gridView.setAdapter(adapter);
    }

    /**
     * The generic bound lets callers pass lists of any MarketTicker subtype.
     */
    public <T extends MarketTicker> void setData(List<T> list) {
        products.clear();
        products.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Tiles are rebuilt when the flag changes, because a recycled view is not given the new
     * value.
     */
    public <T extends MarketTicker> void setData(List<T> list,boolean marginEnabled) {
        boolean flagChanged = this.marginEnabled != marginEnabled;
        // The new value is stored before the adapter is reattached, so cells created on the
        // rebuild read the updated flag.
        this.marginEnabled = marginEnabled;
        products.clear();
        products.addAll(list);
        if (flagChanged) {
            // Setting the same adapter again makes the grid drop its recycled views, so getView
            // gets null convertViews and builds fresh cells.
            gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public class HotProductAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MarketTicker data = products.get(position);
            if (convertView == null) {
                // marginEnabled is read only here, when a cell is created; recycled cells keep the
                // value they were built with.
                convertView = new HotProductItemView(getContext(),marginEnabled);
            }
            HotProductItemView view = (HotProductItemView) convertView;
            view.setData(data);
            return view;
        }
    }
}
