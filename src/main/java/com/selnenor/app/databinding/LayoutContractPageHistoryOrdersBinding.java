/*
 * Binds the history orders page layout, a LinearLayout root with an empty-state view, a list, a
 * refresh layout, a pop menu view and two included sub-layouts. bind looks up six children by ID
 * in order. For the two included ones it hands the found view to that layout's own binding class
 * and keeps the nested binding rather than the raw view. The binding is built only after all six
 * lookups and both nested binds succeed. A missing ID here ends in a NullPointerException naming
 * it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorRecyclerView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.selnenor.app.ui.widget.SelectPopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractPageHistoryOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEmptyStateView emptyLayout;

  @NonNull
  public final SelnenorRecyclerView historyList;

  /**
   * This field and symbolView hold nested binding objects rather than views. The inner views of
   * each included layout are reached through them.
   */
  @NonNull
  public final LayoutPopdownListviewBinding popView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutPordownWithLeftPannelBinding symbolView;

  @NonNull
  public final SelectPopMenuView topPopMenu;

  private LayoutContractPageHistoryOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyStateView emptyLayout, @NonNull SelnenorRecyclerView historyList,
      @NonNull LayoutPopdownListviewBinding popView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutPordownWithLeftPannelBinding symbolView,
      @NonNull SelectPopMenuView topPopMenu) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.historyList = historyList;
    this.popView = popView;
    this.refreshLayout = refreshLayout;
    this.symbolView = symbolView;
    this.topPopMenu = topPopMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractPageHistoryOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractPageHistoryOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning this layout's root for bind. If attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_contract_page_history_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractPageHistoryOrdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_layout;
      CommonEmptyStateView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.history_list;
      SelnenorRecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.pop_view;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the later lookups. Any
      // exception it raises propagates out of this method unchanged, and the remaining lookups
      // here do not run.
      LayoutPopdownListviewBinding popView_binding = LayoutPopdownListviewBinding.bind(popView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.symbol_view;
      View symbolView = ViewBindings.findChildViewById(rootView, id);
      if (symbolView == null) {
        break missingId;
      }
      // As with popView, this nested binding is created before top_pop_menu is checked. A missing
      // top_pop_menu therefore still throws after both nested bindings were made, and both are
      // discarded.
      LayoutPordownWithLeftPannelBinding symbolView_binding = LayoutPordownWithLeftPannelBinding.bind(symbolView);

      id = R.id.top_pop_menu;
      SelectPopMenuView topPopMenu = ViewBindings.findChildViewById(rootView, id);
      if (topPopMenu == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The nested bindings are passed in place of the raw
      // views found for pop_view and symbol_view.
      return new LayoutContractPageHistoryOrdersBinding((LinearLayout) rootView, emptyLayout,
          historyList, popView_binding, refreshLayout, symbolView_binding, topPopMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
