/*
 * Binds the spot order history layout: inflate() creates R.layout.activity_spot_trade_history and
 * bind() finds its six required children by ID. Two of them come from included layouts, so bind()
 * wraps those views in their own binding classes, and callers reach their children through those
 * nested objects. Any missing ID ends binding with a NullPointerException that names it.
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
import com.selnenor.app.ui.widget.SelectPopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class ActivitySpotTradeHistoryBinding implements ViewBinding {
  /**
   * The root LinearLayout that getRoot() returns; cast only when the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included no-data layout rather than the raw view found by ID.
   */
  @NonNull
  public final LayoutCommonNoDataBinding layoutSpotorderHistoryNoData;

  @NonNull
  public final SmartRefreshLayout layoutSpotorderHistoryRefresh;

  @NonNull
  public final View layoutSpotorderHistorySeperate;

  /**
   * Nested binding wrapping the view found under pop_view, built the same way as the no-data one.
   */
  @NonNull
  public final LayoutPopdownListviewBinding popView;

  @NonNull
  public final ListView spotorderHistoryList;

  @NonNull
  public final SelectPopMenuView topPopMenu;

  /**
   * Reached only from bind(), after all six lookups have found their views and both nested
   * bindings exist.
   */
  private ActivitySpotTradeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonNoDataBinding layoutSpotorderHistoryNoData,
      @NonNull SmartRefreshLayout layoutSpotorderHistoryRefresh,
      @NonNull View layoutSpotorderHistorySeperate, @NonNull LayoutPopdownListviewBinding popView,
      @NonNull ListView spotorderHistoryList, @NonNull SelectPopMenuView topPopMenu) {
    this.rootView = rootView;
    this.layoutSpotorderHistoryNoData = layoutSpotorderHistoryNoData;
    this.layoutSpotorderHistoryRefresh = layoutSpotorderHistoryRefresh;
    this.layoutSpotorderHistorySeperate = layoutSpotorderHistorySeperate;
    this.popView = popView;
    this.spotorderHistoryList = spotorderHistoryList;
    this.topPopMenu = topPopMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotTradeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotTradeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the root to it happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_spot_trade_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotTradeHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID for the error message.
    int id;
    // id is set before each lookup so that a break leaves it on the missing view; the block
    // returns on success, so the lines after it form the failure path.
    missingId: {
      id = R.id.layout_spotorder_history_no_data;
      View layoutSpotorderHistoryNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpotorderHistoryNoData == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the later IDs are looked up.
      LayoutCommonNoDataBinding binding_layoutSpotorderHistoryNoData = LayoutCommonNoDataBinding.bind(layoutSpotorderHistoryNoData);

      id = R.id.layout_spotorder_history_refresh;
      SmartRefreshLayout layoutSpotorderHistoryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpotorderHistoryRefresh == null) {
        break missingId;
      }

      id = R.id.layout_spotorder_history_seperate;
      View layoutSpotorderHistorySeperate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpotorderHistorySeperate == null) {
        break missingId;
      }

      id = R.id.pop_view;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }
      // Same pattern as the no-data include: the plain View is found first, checked for null, then
      // handed to the nested bind.
      LayoutPopdownListviewBinding binding_popView = LayoutPopdownListviewBinding.bind(popView);

      id = R.id.spotorder_history_list;
      ListView spotorderHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (spotorderHistoryList == null) {
        break missingId;
      }

      id = R.id.top_pop_menu;
      SelectPopMenuView topPopMenu = ViewBindings.findChildViewById(rootView, id);
      if (topPopMenu == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed, so a different
      // root type fails with ClassCastException.
      return new ActivitySpotTradeHistoryBinding((LinearLayout) rootView,
          binding_layoutSpotorderHistoryNoData, layoutSpotorderHistoryRefresh,
          layoutSpotorderHistorySeperate, binding_popView, spotorderHistoryList, topPopMenu);
    }
    // Lookups stop at the first missing ID in the order listed above, so the message names one
    // view even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
