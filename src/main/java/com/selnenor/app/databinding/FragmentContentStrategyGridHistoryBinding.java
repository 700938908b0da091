/*
 * Binds the fragment_content_strategy_grid_history layout to one object holding its
 * NestedScrollView root, seven descendant views and a nested binding for the emptyLayout block.
 * inflate builds the layout and passes the new root to bind. bind walks the ids in a fixed order
 * inside a labeled block and constructs the object only once every lookup has returned a view. The
 * first absent id breaks out of the block and is reported by resource name in a
 * NullPointerException.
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

import androidx.viewbinding.ViewBindings;

public final class FragmentContentStrategyGridHistoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView arbTv;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds a LayoutCommonNoDataBinding built over the view with id emptyLayout, not the view
   * itself; reach the included layout's children and root through this binding.
   */
  @NonNull
  public final LayoutCommonNoDataBinding emptyLayout;

  @NonNull
  public final TextView gridProfitTitleTv;

  @NonNull
  public final LinearLayout ordersLayout;

  @NonNull
  public final TextView pendingOrdersTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView transactionTv;

  /**
   * Private, so only bind creates instances and each argument has already been checked for null.
   */
  private FragmentContentStrategyGridHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView arbTv, @NonNull LinearLayout contentLayout,
      @NonNull LayoutCommonNoDataBinding emptyLayout, @NonNull TextView gridProfitTitleTv,
      @NonNull LinearLayout ordersLayout, @NonNull TextView pendingOrdersTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView transactionTv) {
    this.rootView = rootView;
    this.arbTv = arbTv;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.gridProfitTitleTv = gridProfitTitleTv;
    this.ordersLayout = ordersLayout;
    this.pendingOrdersTv = pendingOrdersTv;
    this.recyclerView = recyclerView;
    this.transactionTv = transactionTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentStrategyGridHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentStrategyGridHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachment happens in the next
    // step, and requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_content_strategy_grid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentStrategyGridHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the first view not found.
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
      // The found view is handed to the nested binding's own bind, so that binding's fields are
      // looked up inside the emptyLayout subtree rather than across the whole root.
      LayoutCommonNoDataBinding binding_emptyLayout = LayoutCommonNoDataBinding.bind(emptyLayout);

      id = R.id.gridProfitTitleTv;
      TextView gridProfitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gridProfitTitleTv == null) {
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

      id = R.id.transactionTv;
      TextView transactionTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionTv == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root must be a NestedScrollView or this cast
      // throws ClassCastException.
      return new FragmentContentStrategyGridHistoryBinding((NestedScrollView) rootView, arbTv,
          contentLayout, binding_emptyLayout, gridProfitTitleTv, ordersLayout, pendingOrdersTv,
          recyclerView, transactionTv);
    }
    // Example: with recyclerView absent, id holds R.id.recyclerView and the message reads Missing
    // required view with ID: followed by a name of the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
