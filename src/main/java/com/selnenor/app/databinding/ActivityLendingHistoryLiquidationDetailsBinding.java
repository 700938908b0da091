/*
 * Inflates the activity_lending_history_liquidation_details layout, or wraps one already inflated,
 * and exposes its root LinearLayout and eighteen child views as final fields: five ImageViews, one
 * LinearLayout and twelve TextViews. Both inflate overloads hand the new root to bind. bind looks
 * up all eighteen IDs in a fixed order and calls the private constructor only when each is found.
 * A missing ID ends the lookups and surfaces as a NullPointerException naming that ID, so no
 * partly bound instance is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class ActivityLendingHistoryLiquidationDetailsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivCoinBorrowed;

  @NonNull
  public final ImageView ivCollateralCoin;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivLiqPriceTips;

  /**
   * The only container among the bound children; like the others it must exist in the layout, or
   * bind throws.
   */
  @NonNull
  public final LinearLayout layoutVeptAmount;

  @NonNull
  public final TextView tvCoinBorrowed;

  @NonNull
  public final TextView tvCollateralCoin;

  @NonNull
  public final TextView tvCollateralReturn;

  @NonNull
  public final TextView tvLendingId;

  @NonNull
  public final TextView tvLiqCollateralAmount;

  @NonNull
  public final TextView tvLiqDate;

  @NonNull
  public final TextView tvLiqFee;

  @NonNull
  public final TextView tvLiqLtv;

  @NonNull
  public final TextView tvLiqPrice;

  @NonNull
  public final TextView tvRemainingCollateralAmount;

  @NonNull
  public final TextView tvRemainingVeptAmount;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind; parameters follow the same order as the lookups,
   * and because most share the TextView type, reordering them would still compile while wiring
   * fields to the wrong views.
   */
  private ActivityLendingHistoryLiquidationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView ivCoinBorrowed,
      @NonNull ImageView ivCollateralCoin, @NonNull ImageView ivCopy,
      @NonNull ImageView ivLiqPriceTips, @NonNull LinearLayout layoutVeptAmount,
      @NonNull TextView tvCoinBorrowed, @NonNull TextView tvCollateralCoin,
      @NonNull TextView tvCollateralReturn, @NonNull TextView tvLendingId,
      @NonNull TextView tvLiqCollateralAmount, @NonNull TextView tvLiqDate,
      @NonNull TextView tvLiqFee, @NonNull TextView tvLiqLtv, @NonNull TextView tvLiqPrice,
      @NonNull TextView tvRemainingCollateralAmount, @NonNull TextView tvRemainingVeptAmount,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ivCoinBorrowed = ivCoinBorrowed;
    this.ivCollateralCoin = ivCollateralCoin;
    this.ivCopy = ivCopy;
    this.ivLiqPriceTips = ivLiqPriceTips;
    this.layoutVeptAmount = layoutVeptAmount;
    this.tvCoinBorrowed = tvCoinBorrowed;
    this.tvCollateralCoin = tvCollateralCoin;
    this.tvCollateralReturn = tvCollateralReturn;
    this.tvLendingId = tvLendingId;
    this.tvLiqCollateralAmount = tvLiqCollateralAmount;
    this.tvLiqDate = tvLiqDate;
    this.tvLiqFee = tvLiqFee;
    this.tvLiqLtv = tvLiqLtv;
    this.tvLiqPrice = tvLiqPrice;
    this.tvRemainingCollateralAmount = tvRemainingCollateralAmount;
    this.tvRemainingVeptAmount = tvRemainingVeptAmount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLendingHistoryLiquidationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated standalone, without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLendingHistoryLiquidationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; addView below does the attaching, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lending_history_liquidation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLendingHistoryLiquidationDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    // After a break, id holds the ID being looked up; e.g. if the first four lookups succeed but
    // iv_liq_price_tips is absent, id is R.id.iv_liq_price_tips and none of the later IDs are
    // checked.
    missingId: {
      // backIv is the only ID here in camel case; the rest use underscores and map to camel-case
      // fields, e.g. tv_remaining_vept_amount to tvRemainingVeptAmount.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.iv_coin_borrowed;
      ImageView ivCoinBorrowed = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinBorrowed == null) {
        break missingId;
      }

      id = R.id.iv_collateral_coin;
      ImageView ivCollateralCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCollateralCoin == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_liq_price_tips;
      ImageView ivLiqPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (ivLiqPriceTips == null) {
        break missingId;
      }

      id = R.id.layout_vept_amount;
      // The generic lookup result is assigned to LinearLayout, so a view of another type at this
      // ID throws ClassCastException instead of breaking out.
      LinearLayout layoutVeptAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutVeptAmount == null) {
        break missingId;
      }

      id = R.id.tv_coin_borrowed;
      TextView tvCoinBorrowed = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBorrowed == null) {
        break missingId;
      }

      id = R.id.tv_collateral_coin;
      TextView tvCollateralCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCollateralCoin == null) {
        break missingId;
      }

      id = R.id.tv_collateral_return;
      TextView tvCollateralReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvCollateralReturn == null) {
        break missingId;
      }

      id = R.id.tv_lending_id;
      TextView tvLendingId = ViewBindings.findChildViewById(rootView, id);
      if (tvLendingId == null) {
        break missingId;
      }

      id = R.id.tv_liq_collateral_amount;
      TextView tvLiqCollateralAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiqCollateralAmount == null) {
        break missingId;
      }

      id = R.id.tv_liq_date;
      TextView tvLiqDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiqDate == null) {
        break missingId;
      }

      id = R.id.tv_liq_fee;
      TextView tvLiqFee = ViewBindings.findChildViewById(rootView, id);
      if (tvLiqFee == null) {
        break missingId;
      }

      id = R.id.tv_liq_ltv;
      TextView tvLiqLtv = ViewBindings.findChildViewById(rootView, id);
      if (tvLiqLtv == null) {
        break missingId;
      }

      id = R.id.tv_liq_price;
      TextView tvLiqPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLiqPrice == null) {
        break missingId;
      }

      id = R.id.tv_remaining_collateral_amount;
      TextView tvRemainingCollateralAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCollateralAmount == null) {
        break missingId;
      }

      id = R.id.tv_remaining_vept_amount;
      TextView tvRemainingVeptAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingVeptAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityLendingHistoryLiquidationDetailsBinding((LinearLayout) rootView, backIv,
          ivCoinBorrowed, ivCollateralCoin, ivCopy, ivLiqPriceTips, layoutVeptAmount, tvCoinBorrowed,
          tvCollateralCoin, tvCollateralReturn, tvLendingId, tvLiqCollateralAmount, tvLiqDate,
          tvLiqFee, tvLiqLtv, tvLiqPrice, tvRemainingCollateralAmount, tvRemainingVeptAmount,
          tvStatus);
    }
    // getResourceName converts the numeric ID to its package:type/entry form, so a missing
    // tv_status yields a message ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
