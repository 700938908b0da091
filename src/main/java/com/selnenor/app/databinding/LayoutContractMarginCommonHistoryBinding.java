/*
 * Wraps layout_contract_margin_common_history: three direct views (a RecyclerView, a
 * SmartRefreshLayout and a SelectPopMenuSingleView) plus two included sub-layouts, each exposed as
 * its own nested binding object rather than a raw view. bind resolves all five IDs in order and
 * builds each nested binding as soon as its container view is found. It throws on the first
 * missing ID, and the root must be a LinearLayout.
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
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractMarginCommonHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View; the included layout's children are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutTradeTabEmptyLayoutBinding emptyLayout;

  @NonNull
  public final LayoutPopdownListviewBinding popView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectPopMenuSingleView topPopMenu;

  private LayoutContractMarginCommonHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTradeTabEmptyLayoutBinding emptyLayout,
      @NonNull LayoutPopdownListviewBinding popView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SelectPopMenuSingleView topPopMenu) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.popView = popView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topPopMenu = topPopMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractMarginCommonHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is attached before bind runs,
   * so a lookup failure leaves it already added to parent.
   */
  @NonNull
  public static LayoutContractMarginCommonHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_contract_margin_common_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractMarginCommonHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_layout;
      // Looked up as a plain View because the ID marks an included layout; this step checks only
      // that the view exists, and the nested bind handles its contents.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before pop_view is looked up, so any failure it raises
      // surfaces ahead of the later checks in this method.
      LayoutTradeTabEmptyLayoutBinding binding_emptyLayout = LayoutTradeTabEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.pop_view;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }
      LayoutPopdownListviewBinding binding_popView = LayoutPopdownListviewBinding.bind(popView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_pop_menu;
      SelectPopMenuSingleView topPopMenu = ViewBindings.findChildViewById(rootView, id);
      if (topPopMenu == null) {
        break missingId;
      }

      // The fields receive the nested binding objects built above, not the raw included views
      // found by ID.
      return new LayoutContractMarginCommonHistoryBinding((LinearLayout) rootView,
          binding_emptyLayout, binding_popView, recyclerView, refreshLayout, topPopMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
