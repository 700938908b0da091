/*
 * Binds the layout_spot_margin_common_history layout into one object: a LinearLayout root, an
 * empty-state view, a nested binding for the pop_view include, a RecyclerView, a
 * SmartRefreshLayout and a single-select pop menu. Both inflate overloads end in bind, and bind is
 * the only place an instance is built. bind finds every child by id and builds the nested binding.
 * If any child is absent it throws, so a returned binding always has all six fields set.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutSpotMarginCommonHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEmptyStateView emptyLayout;

  /**
   * Holds a binding for the included layout rather than a View; the include's own root and
   * children are reached through it.
   */
  @NonNull
  public final LayoutPopdownListviewBinding popView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectPopMenuSingleView topPopMenu;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private LayoutSpotMarginCommonHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyStateView emptyLayout, @NonNull LayoutPopdownListviewBinding popView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SelectPopMenuSingleView topPopMenu) {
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
  public static LayoutSpotMarginCommonHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotMarginCommonHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root. When attachToParent is true, parent must be non-null; it then receives the root
    // through addView.
    View root = inflater.inflate(R.layout.layout_spot_margin_common_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotMarginCommonHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The label and the later local variable share the name missingId, which Java allows because
    // labels live in their own namespace. Every break leaves id holding the lookup that failed.
    missingId: {
      id = R.id.empty_layout;
      CommonEmptyStateView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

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

      // The cast runs only after all five children are found; a layout whose root is not a
      // LinearLayout would fail here with a ClassCastException.
      return new LayoutSpotMarginCommonHistoryBinding((LinearLayout) rootView, emptyLayout,
          binding_popView, recyclerView, refreshLayout, topPopMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
