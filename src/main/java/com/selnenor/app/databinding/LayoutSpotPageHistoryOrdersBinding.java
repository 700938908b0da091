/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes five of its child views as
 * final fields, one of them as a nested binding. Both inflate overloads funnel into bind, which is
 * the only path to the private constructor, so a binding object exists only after every required
 * child has been found. bind checks the children in a fixed order and throws on the first one
 * absent, naming it by its resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.selnenor.app.ui.widget.SelectPopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotPageHistoryOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEmptyStateView emptyLayout;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Holds the wrapper built from the pop_view child rather than the raw view, so that child's own
   * views are reached through this nested binding.
   */
  @NonNull
  public final LayoutPopdownListviewBinding popView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectPopMenuView topPopMenu;

  private LayoutSpotPageHistoryOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyStateView emptyLayout, @NonNull RecyclerView historyList,
      @NonNull LayoutPopdownListviewBinding popView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SelectPopMenuView topPopMenu) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.historyList = historyList;
    this.popView = popView;
    this.refreshLayout = refreshLayout;
    this.topPopMenu = topPopMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotPageHistoryOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotPageHistoryOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching is
    // always left to the explicit addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_spot_page_history_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotPageHistoryOrdersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw with id still set to the missing view.
    missingId: {
      id = R.id.empty_layout;
      CommonEmptyStateView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.pop_view;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }
      LayoutPopdownListviewBinding binding_popView = LayoutPopdownListviewBinding.bind(popView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_pop_menu;
      SelectPopMenuView topPopMenu = ViewBindings.findChildViewById(rootView, id);
      if (topPopMenu == null) {
        break missingId;
      }

      return new LayoutSpotPageHistoryOrdersBinding((LinearLayout) rootView, emptyLayout,
          historyList, binding_popView, refreshLayout, topPopMenu);
    }
    // getResourceName gives a string of the form package:id/entry, so a missing history_list
    // yields a message ending in :id/history_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
