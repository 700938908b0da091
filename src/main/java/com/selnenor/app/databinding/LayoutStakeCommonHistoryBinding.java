/*
 * Gives typed access to the views of one layout: a RecyclerView, a SmartRefreshLayout, a top popup
 * menu, and two nested layout bindings for a pop-down list and an empty-state view. Callers either
 * inflate the layout through inflate, or wrap an already inflated view with bind. bind looks up
 * every child by id and fails fast when one is absent. getRoot hands back the outer LinearLayout
 * for use as screen or item content.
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

import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutStakeCommonHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private LayoutStakeCommonHistoryBinding(@NonNull LinearLayout rootView,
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
  public static LayoutStakeCommonHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStakeCommonHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so bind receives the
    // layout's own root rather than the parent. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_stake_common_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStakeCommonHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding class, which checks that layout's children
      // in turn.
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

      // This is reached only when all five lookups succeed. The cast requires the layout's root
      // element to be a LinearLayout.
      return new LayoutStakeCommonHistoryBinding((LinearLayout) rootView, binding_emptyLayout,
          binding_popView, recyclerView, refreshLayout, topPopMenu);
    }
    // Control arrives here after any break, with id still holding the failed lookup. For example,
    // a layout without R.id.pop_view reports that resource's name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
