/*
 * Contract for trade tab views: reacting to the tab being shown or hidden, taking a top view with
 * its app bar, and switching the symbol with a flag.
 */
package com.selnenor.app.ui.main.tabspot.trade;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public interface TradeTabView {
    void onVisibleToUser(boolean isVisibleToUser);    //current tab show / hide state
    void setTopView(View view, AppBarLayout appBarLayout);
    void setSymbol(String symbol, boolean update);
}
