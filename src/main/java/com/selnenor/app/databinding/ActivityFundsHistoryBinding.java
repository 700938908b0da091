/*
 * Binds the activity_funds_history layout: a LinearLayout root with an empty-state view, a
 * SmartRefreshLayout, a pop-up menu view, a ListView and two included sub-layouts. bind looks up
 * each child by id, and for the two includes it passes the found view to the nested binding's own
 * bind, so their fields are resolved as well. Any missing view at the top level ends binding with
 * an exception, and exceptions from the nested binds propagate out too.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.selnenor.app.ui.widget.SelectPopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityFundsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEmptyStateView layoutFundsHistoryNoData;

  @NonNull
  public final SmartRefreshLayout layoutFundsHistoryRefresh;

  /**
   * Holds a nested binding rather than a View; its root is the view found under
   * R.id.noNetworkLayout.
   */
  @NonNull
  public final LayoutNoNetworkBinding noNetworkLayout;

  @NonNull
  public final LayoutPopdownListviewBinding popView;

  @NonNull
  public final SelectPopMenuView topPopMenu;

  @NonNull
  public final ListView transferHistoryList;

  private ActivityFundsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyStateView layoutFundsHistoryNoData,
      @NonNull SmartRefreshLayout layoutFundsHistoryRefresh,
      @NonNull LayoutNoNetworkBinding noNetworkLayout, @NonNull LayoutPopdownListviewBinding popView,
      @NonNull SelectPopMenuView topPopMenu, @NonNull ListView transferHistoryList) {
    this.rootView = rootView;
    this.layoutFundsHistoryNoData = layoutFundsHistoryNoData;
    this.layoutFundsHistoryRefresh = layoutFundsHistoryRefresh;
    this.noNetworkLayout = noNetworkLayout;
    this.popView = popView;
    this.topPopMenu = topPopMenu;
    this.transferHistoryList = transferHistoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so bind always receives the
    // inflated layout root.
    View root = inflater.inflate(R.layout.activity_funds_history, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_funds_history_no_data;
      CommonEmptyStateView layoutFundsHistoryNoData = (CommonEmptyStateView) ViewBindings.findChildViewById(rootView, id);
      if (layoutFundsHistoryNoData == null) {
        break missingId;
      }

      id = R.id.layout_funds_history_refresh;
      SmartRefreshLayout layoutFundsHistoryRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFundsHistoryRefresh == null) {
        break missingId;
      }

      id = R.id.noNetworkLayout;
      // Looked up as a plain View with no cast, because it is handed straight to the nested
      // binding's bind.
      View noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLayout == null) {
        break missingId;
      }
      // Runs the nested bind right after the include is found; any exception thrown by
      // LayoutNoNetworkBinding.bind propagates out of this method, and the lookups below never
      // run.
      LayoutNoNetworkBinding binding_noNetworkLayout = LayoutNoNetworkBinding.bind(noNetworkLayout);

      id = R.id.pop_view;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }
      // Same pattern for the pop_view include, whose binding is stored in the popView field.
      LayoutPopdownListviewBinding binding_popView = LayoutPopdownListviewBinding.bind(popView);

      id = R.id.top_pop_menu;
      SelectPopMenuView topPopMenu = (SelectPopMenuView) ViewBindings.findChildViewById(rootView, id);
      if (topPopMenu == null) {
        break missingId;
      }

      id = R.id.transfer_history_list;
      ListView transferHistoryList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryList == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed and both nested binds have returned.
      return new ActivityFundsHistoryBinding((LinearLayout) rootView, layoutFundsHistoryNoData,
          layoutFundsHistoryRefresh, binding_noNetworkLayout, binding_popView, topPopMenu,
          transferHistoryList);
    }
    // id still holds the first top-level id that was not found; failures inside the nested binds
    // never reach this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
