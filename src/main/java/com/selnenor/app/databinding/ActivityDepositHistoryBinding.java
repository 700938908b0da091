/*
 * Binds the deposit history layout, whose root LinearLayout holds a list, a pull-to-refresh
 * container and two included sub-layouts. bind looks up the four children in order. The two
 * included views are wrapped in their own binding classes, so callers reach their inner views
 * through nested fields. A missing id throws with that id's resource name.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityDepositHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View. The included layout's children are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutCommonNoDataBinding layoutDepositNoData;

  @NonNull
  public final LayoutNoNetworkBinding noNetworkLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityDepositHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonNoDataBinding layoutDepositNoData,
      @NonNull LayoutNoNetworkBinding noNetworkLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutDepositNoData = layoutDepositNoData;
    this.noNetworkLayout = noNetworkLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the view is added to parent only by the addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deposit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositHistoryBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the exception after a break names the view that was missing.
    int id;
    missingId: {
      id = R.id.layout_deposit_no_data;
      View layoutDepositNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositNoData == null) {
        break missingId;
      }
      // The included layout's root, found by its include id, is handed to the nested binding's
      // bind before the next lookup runs.
      LayoutCommonNoDataBinding binding_layoutDepositNoData = LayoutCommonNoDataBinding.bind(layoutDepositNoData);

      id = R.id.noNetworkLayout;
      View noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLayout == null) {
        break missingId;
      }
      // Same pattern as the no-data include: the view is found first, then wrapped by
      // LayoutNoNetworkBinding.
      LayoutNoNetworkBinding binding_noNetworkLayout = LayoutNoNetworkBinding.bind(noNetworkLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout from the refresh library; the layout must declare refreshLayout with
      // that class or the assignment fails.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDepositHistoryBinding((LinearLayout) rootView, binding_layoutDepositNoData,
          binding_noNetworkLayout, recyclerView, refreshLayout);
    }
    // Reached only through a break; id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
