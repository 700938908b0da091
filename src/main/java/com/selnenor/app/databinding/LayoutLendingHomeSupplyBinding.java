/*
 * Gives typed access to the layout_lending_home_supply layout: its LinearLayout root plus seven
 * child views held in final fields. Both inflate methods funnel into bind, which finds each child
 * by id in a fixed order and only then calls the private constructor, so a returned instance has
 * every field set.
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
import com.selnenor.app.ui.lending.supply.LendingSupplyView;
import com.selnenor.app.ui.widget.DashTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutLendingHomeSupplyBinding implements ViewBinding {
  /**
   * Private root; getRoot is its only accessor and returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final LinearLayout howItWorksLayout;

  @NonNull
  public final DashTextView ivApyTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LendingSupplyView supplyView;

  @NonNull
  public final LinearLayout viewMoreLayout;

  /**
   * Private, so instances only come from bind; it stores the references it is given without
   * checking them.
   */
  private LayoutLendingHomeSupplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout faqLayout, @NonNull LinearLayout howItWorksLayout,
      @NonNull DashTextView ivApyTips, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LendingSupplyView supplyView,
      @NonNull LinearLayout viewMoreLayout) {
    this.rootView = rootView;
    this.faqLayout = faqLayout;
    this.howItWorksLayout = howItWorksLayout;
    this.ivApyTips = ivApyTips;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.supplyView = supplyView;
    this.viewMoreLayout = viewMoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLendingHomeSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build layout params from, so the root's layout_
    // attributes are ignored; use the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLendingHomeSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, not the parent, which
    // is what bind needs; attaching happens afterwards and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lending_home_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLendingHomeSupplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the missing one:
    // if faqLayout is found but howItWorksLayout is not, the message names howItWorksLayout and
    // later views are never checked.
    missingId: {
      id = R.id.faqLayout;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.howItWorksLayout;
      LinearLayout howItWorksLayout = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksLayout == null) {
        break missingId;
      }

      id = R.id.iv_apy_tips;
      DashTextView ivApyTips = ViewBindings.findChildViewById(rootView, id);
      if (ivApyTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.supplyView;
      LendingSupplyView supplyView = ViewBindings.findChildViewById(rootView, id);
      if (supplyView == null) {
        break missingId;
      }

      id = R.id.viewMoreLayout;
      LinearLayout viewMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new LayoutLendingHomeSupplyBinding((LinearLayout) rootView, faqLayout, howItWorksLayout,
          ivApyTips, recyclerView, refreshLayout, supplyView, viewMoreLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
