/*
 * A card that shows savings products in a GridView. Its inner adapter reads the card's own
 * products list. setData copies the given entries into that list and notifies the adapter, so the
 * caller's list is not kept. Each cell is an EarnProductItemView that is reused when the grid
 * passes back a convertView and is rebound to the product at its position.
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
import com.selnenor.app.manager.trade.item.FinProductData;

import java.util.ArrayList;
import java.util.List;

public class EarnProductCard extends FrameLayout {
    public GridView gridView;
    public EarnProductAdapter2 adapter;
    /**
     * Starts out empty rather than null, so the adapter can report zero items before setData runs.
     */
    public List<FinProductData.FinHomeItem> products = new ArrayList<>();

    public EarnProductCard(Context context) {
        this(context, null);
    }

    public EarnProductCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EarnProductCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_asset_hot_product_card, this);
        gridView = (GridView) findViewById(R.id.grid_view);
        adapter = new EarnProductAdapter2();
        gridView.setAdapter(adapter);
    }

    /**
     * The argument must not be null, because addAll would throw; the old entries are cleared first
     * so the grid shows only the new list.
     */
    public void setData(List<FinProductData.FinHomeItem> list) {
        products.clear();
        products.addAll(list);
        adapter.notifyDataSetChanged();
    }


    /**
     * An inner, non-static class, so it reads the enclosing card's products list directly.
     */
    public class EarnProductAdapter2 extends BaseAdapter {
        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public FinProductData.FinHomeItem getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FinProductData.FinHomeItem data = products.get(position);
            // Cells are created only when the grid has none to recycle; setData then rebinds the
            // cell either way.
            if (convertView == null) {
                convertView = new EarnProductItemView(getContext());
            }
            EarnProductItemView view = (EarnProductItemView) convertView;
            view.setData(data);
            return view;
        }
    }
}
