/*
 * Declares the filter contract that WalletListView calls on every wallet adapter, along with a
 * slot for the filter menu that the view hands over in setAdapter.
 */
package com.selnenor.app.ui.main.tabwallet.widget;

import android.content.Context;

import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;

import java.util.List;

public abstract class WalletListAdapter<T> extends BaseRecyclerAdapter<T> {
    public AssetListFilterMenuView filterMenuView;

    public WalletListAdapter(Context context) {
        super(context);
    }

    public WalletListAdapter(Context context, int adapterId) {
        super(context, adapterId);
    }

    /**
     * Implementations return the rows to display and set the footer to match; showDebtOnly is only
     * acted on by adapters that support debt.
     */
    public abstract List<T> filterData(List<T> data, String searFilterText, boolean hideZero, boolean showDebtOnly);

    public AssetListFilterMenuView getFilterMenuView() {
        return filterMenuView;
    }

    public void setFilterMenuView(AssetListFilterMenuView filterMenuView) {
        this.filterMenuView = filterMenuView;
    }
}
