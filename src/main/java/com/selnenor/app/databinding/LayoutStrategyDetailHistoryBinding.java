/*
 * Gives typed access to the views of the strategy-history layout, so callers do not repeat ID
 * lookups. Both inflate overloads load the layout and pass the root to bind. bind finds every
 * required child, wraps the included empty-state view in a LayoutCommonNoDataBinding, and only
 * then calls the private constructor. An instance therefore exists only when all ten views were
 * found. The fields are final, so a binding stays tied to the single view tree it was built from.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutStrategyDetailHistoryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView arbTv;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Held as a nested binding rather than a plain View, so the empty-state layout's own children
   * are reached through this field's members.
   */
  @NonNull
  public final LayoutCommonNoDataBinding emptyLayout;

  @NonNull
  public final TextView gridProfitTitleTv;

  @NonNull
  public final View numDividerView;

  @NonNull
  public final LinearLayout ordersLayout;

  @NonNull
  public final TextView pendingOrdersTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView transactionTv;

  /**
   * Private so that bind, after every lookup has succeeded, is the only way to obtain an instance.
   */
  private LayoutStrategyDetailHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView arbTv, @NonNull LinearLayout contentLayout,
      @NonNull LayoutCommonNoDataBinding emptyLayout, @NonNull TextView gridProfitTitleTv,
      @NonNull View numDividerView, @NonNull LinearLayout ordersLayout,
      @NonNull TextView pendingOrdersTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView transactionTv) {
    this.rootView = rootView;
    this.arbTv = arbTv;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.gridProfitTitleTv = gridProfitTitleTv;
    this.numDividerView = numDividerView;
    this.ordersLayout = ordersLayout;
    this.pendingOrdersTv = pendingOrdersTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.transactionTv = transactionTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's XML layout params, and nothing is attached;
   * the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static LayoutStrategyDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStrategyDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root. Attachment is refused
    // here so that inflate returns the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.layout_strategy_detail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStrategyDetailHistoryBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    // Each lookup assigns id before searching, so breaking out of this labeled block leaves id
    // naming the view that was absent. Lookups run in alphabetical order of ID name, and the first
    // missing one is reported.
    missingId: {
      id = R.id.arbTv;
      TextView arbTv = ViewBindings.findChildViewById(rootView, id);
      if (arbTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The included view is wrapped only after it is found; the lookups that follow run once this
      // nested bind returns.
      LayoutCommonNoDataBinding binding_emptyLayout = LayoutCommonNoDataBinding.bind(emptyLayout);

      id = R.id.gridProfitTitleTv;
      TextView gridProfitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gridProfitTitleTv == null) {
        break missingId;
      }

      id = R.id.numDividerView;
      View numDividerView = ViewBindings.findChildViewById(rootView, id);
      if (numDividerView == null) {
        break missingId;
      }

      id = R.id.ordersLayout;
      LinearLayout ordersLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersLayout == null) {
        break missingId;
      }

      id = R.id.pendingOrdersTv;
      TextView pendingOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrdersTv == null) {
        break missingId;
      }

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

      id = R.id.transactionTv;
      TextView transactionTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionTv == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a top view of another type fails here with
      // ClassCastException even when every child was found.
      return new LayoutStrategyDetailHistoryBinding((NestedScrollView) rootView, arbTv,
          contentLayout, binding_emptyLayout, gridProfitTitleTv, numDividerView, ordersLayout,
          pendingOrdersTv, recyclerView, refreshLayout, transactionTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the exception names the missing view instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
