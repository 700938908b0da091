/*
 * Wraps the contract trade history layout, a LinearLayout holding a ListView, a
 * SmartRefreshLayout, a separator view, a SelectPopMenuView and three included sub-layouts. bind
 * looks up each view by id in a fixed order. Included sub-layouts are wrapped in their own binding
 * classes, so callers reach their children through nested bindings. Any missing view aborts with
 * an exception naming it; inflate always routes through bind, so the checks also run on fresh
 * inflation.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.SelectPopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityContractTradeHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView contractorderHistoryList;

  /**
   * Holds the binding of the included no-data layout rather than the raw view, so its inner views
   * are available through this field.
   */
  public final LayoutCommonNoDataBinding layoutContractorderHistoryNoData;

  public final SmartRefreshLayout layoutContractorderHistoryRefresh;

  /**
   * Kept as a plain View because only its presence and id are used here, not a specific widget
   * type.
   */
  public final View layoutContractorderHistorySeperate;

  public final LayoutPopdownListviewBinding popView;

  public final LayoutPordownWithLeftPannelBinding symbolView;

  public final SelectPopMenuView topPopMenu;

  private ActivityContractTradeHistoryBinding(LinearLayout rootView,
      ListView contractorderHistoryList,
      LayoutCommonNoDataBinding layoutContractorderHistoryNoData,
      SmartRefreshLayout layoutContractorderHistoryRefresh,
      View layoutContractorderHistorySeperate,
      LayoutPopdownListviewBinding popView,
      LayoutPordownWithLeftPannelBinding symbolView,
      SelectPopMenuView topPopMenu) {
    this.rootView = rootView;
    this.contractorderHistoryList = contractorderHistoryList;
    this.layoutContractorderHistoryNoData = layoutContractorderHistoryNoData;
    this.layoutContractorderHistoryRefresh = layoutContractorderHistoryRefresh;
    this.layoutContractorderHistorySeperate = layoutContractorderHistorySeperate;
    this.popView = popView;
    this.symbolView = symbolView;
    this.topPopMenu = topPopMenu;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityContractTradeHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityContractTradeHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is created against parent but not attached by the inflater, so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_contract_trade_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityContractTradeHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contractorder_history_list;
      ListView contractorderHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (contractorderHistoryList == null) {
        break missingId;
      }

      id = R.id.layout_contractorder_history_no_data;
      // Included layouts are found as plain Views first and then passed to their own binding's
      // bind. That nested call checks the included layout's children and may throw naming an id
      // inside the include instead of one listed here.
      View layoutContractorderHistoryNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractorderHistoryNoData == null) {
        break missingId;
      }
      LayoutCommonNoDataBinding binding_layoutContractorderHistoryNoData = LayoutCommonNoDataBinding.bind(layoutContractorderHistoryNoData);

      id = R.id.layout_contractorder_history_refresh;
      SmartRefreshLayout layoutContractorderHistoryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractorderHistoryRefresh == null) {
        break missingId;
      }

      id = R.id.layout_contractorder_history_seperate;
      View layoutContractorderHistorySeperate = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractorderHistorySeperate == null) {
        break missingId;
      }

      id = R.id.pop_view;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; the same order
      // applies to symbol_view below.
      LayoutPopdownListviewBinding binding_popView = LayoutPopdownListviewBinding.bind(popView);

      id = R.id.symbol_view;
      View symbolView = ViewBindings.findChildViewById(rootView, id);
      if (symbolView == null) {
        break missingId;
      }
      LayoutPordownWithLeftPannelBinding binding_symbolView = LayoutPordownWithLeftPannelBinding.bind(symbolView);

      id = R.id.top_pop_menu;
      SelectPopMenuView topPopMenu = ViewBindings.findChildViewById(rootView, id);
      if (topPopMenu == null) {
        break missingId;
      }

      // The separator is passed as found, while the three includes are passed as their bindings,
      // matching the constructor's field types.
      return new ActivityContractTradeHistoryBinding((LinearLayout) rootView,
          contractorderHistoryList, binding_layoutContractorderHistoryNoData,
          layoutContractorderHistoryRefresh, layoutContractorderHistorySeperate, binding_popView,
          binding_symbolView, topPopMenu);
    }
    // id holds whichever lookup failed last, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
