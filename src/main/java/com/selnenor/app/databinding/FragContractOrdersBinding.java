/*
 * Binds the frag_contract_orders layout to typed fields, including an included empty-state layout
 * held as its own binding. inflate builds the tree and hands the root to bind. bind checks six ids
 * in order and builds the nested empty-layout binding as soon as its root is found. The first
 * missing id throws a NullPointerException with its name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import com.selnenor.app.ui.widget.NetworkTipWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so every instance comes from bind with all fields set.
 */
public final class FragContractOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAllTv;

  /**
   * A nested LayoutCommonNoDataBinding rather than a view; reach the empty-state root through its
   * getRoot.
   */
  @NonNull
  public final LayoutCommonNoDataBinding emptyLayout;

  @NonNull
  public final NetworkTipWidget networkTipWidget;

  @NonNull
  public final ImageView orderHistoryIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragContractOrdersBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelAllTv,
      @NonNull LayoutCommonNoDataBinding emptyLayout, @NonNull NetworkTipWidget networkTipWidget,
      @NonNull ImageView orderHistoryIv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.cancelAllTv = cancelAllTv;
    this.emptyLayout = emptyLayout;
    this.networkTipWidget = networkTipWidget;
    this.orderHistoryIv = orderHistoryIv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragContractOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragContractOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_contract_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragContractOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.cancelAllTv;
      TextView cancelAllTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllTv == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Only the included root is fetched here; the nested bind on the next step checks the views
      // inside it and may throw first.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      LayoutCommonNoDataBinding binding_emptyLayout = LayoutCommonNoDataBinding.bind(emptyLayout);

      id = R.id.networkTipWidget;
      NetworkTipWidget networkTipWidget = ViewBindings.findChildViewById(rootView, id);
      if (networkTipWidget == null) {
        break missingId;
      }

      id = R.id.orderHistoryIv;
      ImageView orderHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryIv == null) {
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

      // The root is cast to LinearLayout after all six lookups succeed; another root type throws
      // ClassCastException.
      return new FragContractOrdersBinding((LinearLayout) rootView, cancelAllTv, binding_emptyLayout,
          networkTipWidget, orderHistoryIv, recyclerView, refreshLayout);
    }
    // The message holds the full resource name, for example package:id/refreshLayout when only the
    // last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
