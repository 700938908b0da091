/*
 * Binds the ongoing-order detail layout to typed fields: four image views, two buttons and ten
 * text views. The inflate overloads build the tree from the layout resource and pass its root to
 * bind. bind finds each of the sixteen views by id and hands them to the private constructor, or
 * throws naming the first missing id. bind also works on a tree built elsewhere, as long as its
 * root is a LinearLayout. An instance keeps only final references into that one tree.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

/**
 * All public fields are non-null in any instance, since the private constructor is reached only
 * from bind after every lookup succeeds.
 */
public final class ActivityLendingOngoingOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivCoinDebt;

  @NonNull
  public final ImageView ivCollateralAmount;

  @NonNull
  public final ImageView ivCopy;

  /**
   * Held as MaterialButton, which is a TextView subclass: the layout may not replace it with a
   * plain TextView, or bind fails the cast, while a button under a TextView field would still
   * pass.
   */
  @NonNull
  public final MaterialButton tvAdjustLtv;

  @NonNull
  public final TextView tvAnnualizedInterestRate;

  @NonNull
  public final TextView tvCollateralAmount;

  @NonNull
  public final TextView tvCurrentLtv;

  @NonNull
  public final TextView tvInitialLtv;

  @NonNull
  public final TextView tvLendingId;

  @NonNull
  public final TextView tvLiqLtv;

  @NonNull
  public final TextView tvLiqPrice;

  @NonNull
  public final TextView tvLoanDate;

  @NonNull
  public final TextView tvMarginCall;

  /**
   * tvRepay is the second button-typed child and follows the same rule as tvAdjustLtv.
   */
  @NonNull
  public final MaterialButton tvRepay;

  @NonNull
  public final TextView tvTotalDebt;

  /**
   * Stores the references as given without checks; the parameter order matches the lookup order in
   * bind.
   */
  private ActivityLendingOngoingOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView ivCoinDebt,
      @NonNull ImageView ivCollateralAmount, @NonNull ImageView ivCopy,
      @NonNull MaterialButton tvAdjustLtv, @NonNull TextView tvAnnualizedInterestRate,
      @NonNull TextView tvCollateralAmount, @NonNull TextView tvCurrentLtv,
      @NonNull TextView tvInitialLtv, @NonNull TextView tvLendingId, @NonNull TextView tvLiqLtv,
      @NonNull TextView tvLiqPrice, @NonNull TextView tvLoanDate, @NonNull TextView tvMarginCall,
      @NonNull MaterialButton tvRepay, @NonNull TextView tvTotalDebt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ivCoinDebt = ivCoinDebt;
    this.ivCollateralAmount = ivCollateralAmount;
    this.ivCopy = ivCopy;
    this.tvAdjustLtv = tvAdjustLtv;
    this.tvAnnualizedInterestRate = tvAnnualizedInterestRate;
    this.tvCollateralAmount = tvCollateralAmount;
    this.tvCurrentLtv = tvCurrentLtv;
    this.tvInitialLtv = tvInitialLtv;
    this.tvLendingId = tvLendingId;
    this.tvLiqLtv = tvLiqLtv;
    this.tvLiqPrice = tvLiqPrice;
    this.tvLoanDate = tvLoanDate;
    this.tvMarginCall = tvMarginCall;
    this.tvRepay = tvRepay;
    this.tvTotalDebt = tvTotalDebt;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLendingOngoingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLendingOngoingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflating with attach true would return the parent
    // rather than the layout root; the parent supplies only layout params, and a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_lending_ongoing_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLendingOngoingOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.iv_coin_debt;
      ImageView ivCoinDebt = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinDebt == null) {
        break missingId;
      }

      id = R.id.iv_collateral_amount;
      ImageView ivCollateralAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivCollateralAmount == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // The result type comes from the assignment, so a view of the wrong class under
      // tv_adjust_ltv throws ClassCastException here instead of breaking to the missing-id path.
      id = R.id.tv_adjust_ltv;
      MaterialButton tvAdjustLtv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustLtv == null) {
        break missingId;
      }

      id = R.id.tv_annualized_interest_rate;
      TextView tvAnnualizedInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualizedInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_collateral_amount;
      TextView tvCollateralAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollateralAmount == null) {
        break missingId;
      }

      id = R.id.tv_current_ltv;
      TextView tvCurrentLtv = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLtv == null) {
        break missingId;
      }

      id = R.id.tv_initial_ltv;
      TextView tvInitialLtv = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialLtv == null) {
        break missingId;
      }

      id = R.id.tv_lending_id;
      TextView tvLendingId = ViewBindings.findChildViewById(rootView, id);
      if (tvLendingId == null) {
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

      id = R.id.tv_loan_date;
      TextView tvLoanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanDate == null) {
        break missingId;
      }

      id = R.id.tv_margin_call;
      TextView tvMarginCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginCall == null) {
        break missingId;
      }

      id = R.id.tv_repay;
      MaterialButton tvRepay = ViewBindings.findChildViewById(rootView, id);
      if (tvRepay == null) {
        break missingId;
      }

      // Last lookup; getting past it means all sixteen views exist below the root.
      id = R.id.tv_total_debt;
      TextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another container, even
      // though every child was found.
      return new ActivityLendingOngoingOrderDetailBinding((LinearLayout) rootView, backIv,
          ivCoinDebt, ivCollateralAmount, ivCopy, tvAdjustLtv, tvAnnualizedInterestRate,
          tvCollateralAmount, tvCurrentLtv, tvInitialLtv, tvLendingId, tvLiqLtv, tvLiqPrice,
          tvLoanDate, tvMarginCall, tvRepay, tvTotalDebt);
    }
    // Only reached through a break, with id set to the failed lookup; if tv_liq_price and
    // tv_total_debt were both absent, the message names tv_liq_price, ending in id/tv_liq_price,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
