/*
 * Wraps the fragment_arbitrage_detail_funding_fees layout, exposing an empty-state view, a
 * RecyclerView and a SmartRefreshLayout under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind resolves the three children in that order and returns a populated
 * instance, or throws with the resource name of the first missing ID.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.CustomEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentArbitrageDetailFundingFeesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Here the refresh layout is a child found by ID, unlike the pending-orders binding, where the
   * root itself is the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentArbitrageDetailFundingFeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArbitrageDetailFundingFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached with no parent layout params, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArbitrageDetailFundingFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_arbitrage_detail_funding_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArbitrageDetailFundingFeesBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup, so a break leaves it naming the first missing view; if
    // recyclerView and refreshLayout are both absent, only recyclerView is reported.
    missingId: {
      id = R.id.emptyView;
      CustomEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentArbitrageDetailFundingFeesBinding((ConstraintLayout) rootView, emptyView,
          recyclerView, refreshLayout);
    }
    // Reached only through a break, with id set to the failed lookup's ID, which getResourceName
    // expands to package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
