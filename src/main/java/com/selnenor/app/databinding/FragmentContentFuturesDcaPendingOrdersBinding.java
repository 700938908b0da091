/*
 * Wraps the fragment_content_futures_dca_pending_orders layout, whose root is itself a
 * SmartRefreshLayout holding a no-data layout and a RecyclerView. bind resolves the no-data child
 * through LayoutCommonNoDataBinding.bind and finds the list under the ID recycler_view. It then
 * reuses the root as the refresh layout, so only two IDs are looked up and only those two can be
 * reported missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentContentFuturesDcaPendingOrdersBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Stores a nested binding rather than the raw view, so callers reach the no-data layout's
   * children through it.
   */
  @NonNull
  public final LayoutCommonNoDataBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object that getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentContentFuturesDcaPendingOrdersBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutCommonNoDataBinding emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFuturesDcaPendingOrdersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params, so the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFuturesDcaPendingOrdersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the SmartRefreshLayout root rather than
    // parent; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_content_futures_dca_pending_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFuturesDcaPendingOrdersBinding bind(@NonNull View rootView) {
    int id;
    // emptyLayout is looked up before recycler_view, so a missing emptyLayout is reported even if
    // the list is missing too.
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The raw view found by ID is passed to LayoutCommonNoDataBinding.bind, and the resulting
      // binding, not the View, is what gets stored.
      LayoutCommonNoDataBinding binding_emptyLayout = LayoutCommonNoDataBinding.bind(emptyLayout);

      // The XML ID is recycler_view while the field is recyclerView, so renaming either must keep
      // this lookup pointing at the ID used in the layout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself serves as the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Both the root and refreshLayout come from casting the same rootView, so a root that is not
      // a SmartRefreshLayout throws ClassCastException before construction.
      return new FragmentContentFuturesDcaPendingOrdersBinding((SmartRefreshLayout) rootView,
          binding_emptyLayout, recyclerView, refreshLayout);
    }
    // Only emptyLayout or recycler_view can reach this point, since the root is never looked up by
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
