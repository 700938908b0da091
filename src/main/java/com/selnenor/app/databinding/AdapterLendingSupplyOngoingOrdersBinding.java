/*
 * Holds typed references to the eight child views of the adapter_lending_supply_ongoing_orders
 * layout, whose root is a ConstraintLayout. It covers two ImageViews, four TextViews and two
 * MaterialButtons. The inflate overloads create the hierarchy and hand it to bind, which can also
 * wrap a view inflated elsewhere. bind resolves every child in order and throws a
 * NullPointerException naming the first missing ID, so a returned binding always has all eight
 * references. getRoot returns the bound ConstraintLayout itself.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterLendingSupplyOngoingOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCoinSupply;

  @NonNull
  public final TextView tvInterestEarn;

  /**
   * Although named with a tv prefix, this field and tvSupply are typed as MaterialButton, so the
   * views under those IDs must be MaterialButton instances.
   */
  @NonNull
  public final MaterialButton tvRedeem;

  @NonNull
  public final MaterialButton tvSupply;

  @NonNull
  public final TextView tvSupplyApy;

  @NonNull
  public final TextView tvTitleDebt;

  @NonNull
  public final TextView tvTotalSupply;

  private AdapterLendingSupplyOngoingOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCoinSupply, @NonNull TextView tvInterestEarn,
      @NonNull MaterialButton tvRedeem, @NonNull MaterialButton tvSupply,
      @NonNull TextView tvSupplyApy, @NonNull TextView tvTitleDebt,
      @NonNull TextView tvTotalSupply) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCoinSupply = ivCoinSupply;
    this.tvInterestEarn = tvInterestEarn;
    this.tvRedeem = tvRedeem;
    this.tvSupply = tvSupply;
    this.tvSupplyApy = tvSupplyApy;
    this.tvTitleDebt = tvTitleDebt;
    this.tvTotalSupply = tvTotalSupply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLendingSupplyOngoingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached and its root layout
    // parameters unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLendingSupplyOngoingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so bind receives the ConstraintLayout root
    // rather than parent. A true attachToParent adds it afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.adapter_lending_supply_ongoing_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLendingSupplyOngoingOrdersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path, with id set to the failing
    // ID. If only tv_redeem is absent, the first two image lookups and tv_interest_earn succeed,
    // and the break then reports tv_redeem.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_coin_supply;
      ImageView ivCoinSupply = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSupply == null) {
        break missingId;
      }

      id = R.id.tv_interest_earn;
      TextView tvInterestEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestEarn == null) {
        break missingId;
      }

      id = R.id.tv_redeem;
      // The result of findChildViewById is assigned to a MaterialButton local, so a view of
      // another class under this ID throws ClassCastException here instead of reaching the null
      // check.
      MaterialButton tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tv_supply;
      MaterialButton tvSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvSupply == null) {
        break missingId;
      }

      id = R.id.tv_supply_apy;
      TextView tvSupplyApy = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyApy == null) {
        break missingId;
      }

      id = R.id.tv_title_debt;
      TextView tvTitleDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDebt == null) {
        break missingId;
      }

      id = R.id.tv_total_supply;
      TextView tvTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSupply == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a LinearLayout or other root with the same children
      // throws ClassCastException on this cast.
      return new AdapterLendingSupplyOngoingOrdersBinding((ConstraintLayout) rootView, ivArrow,
          ivCoinSupply, tvInterestEarn, tvRedeem, tvSupply, tvSupplyApy, tvTitleDebt,
          tvTotalSupply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
