/*
 * Binds the repayment-details layout to typed fields so callers reach its views without repeated
 * lookups. Both inflate overloads build the view tree from the layout resource and hand its root
 * to bind. bind finds all sixteen child views by id and passes them to the private constructor,
 * and it can also be called directly on a tree built elsewhere. The instance keeps only final
 * references into that one tree and no other state. If any required id is missing, bind throws
 * rather than returning a partly filled binding.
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

/**
 * Every public field is non-null in a constructed instance, because bind, the only caller of the
 * private constructor, rejects any tree lacking one of the views.
 */
public final class ActivityLendingHistoryRepaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivCoinDebt;

  @NonNull
  public final ImageView ivCollateralCoin;

  @NonNull
  public final ImageView ivCopy;

  /**
   * Unlike the other children, layoutVept is held as a LinearLayout, so a layout that gives this
   * id another view type fails with ClassCastException inside bind rather than returning null.
   */
  @NonNull
  public final LinearLayout layoutVept;

  @NonNull
  public final TextView tvCoinBorrowed;

  @NonNull
  public final TextView tvCollateralCoin;

  @NonNull
  public final TextView tvCollateralReturn;

  @NonNull
  public final TextView tvInitialLtv;

  @NonNull
  public final TextView tvLendingId;

  @NonNull
  public final TextView tvLoanDate;

  @NonNull
  public final TextView tvLoanType;

  @NonNull
  public final TextView tvRemainingDebts;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalPayment;

  @NonNull
  public final TextView tvVeptDiscount;

  /**
   * Stores the references exactly as given and checks nothing; all validation happens in bind
   * beforehand.
   */
  private ActivityLendingHistoryRepaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView ivCoinDebt, @NonNull ImageView ivCollateralCoin,
      @NonNull ImageView ivCopy, @NonNull LinearLayout layoutVept, @NonNull TextView tvCoinBorrowed,
      @NonNull TextView tvCollateralCoin, @NonNull TextView tvCollateralReturn,
      @NonNull TextView tvInitialLtv, @NonNull TextView tvLendingId, @NonNull TextView tvLoanDate,
      @NonNull TextView tvLoanType, @NonNull TextView tvRemainingDebts, @NonNull TextView tvStatus,
      @NonNull TextView tvTotalPayment, @NonNull TextView tvVeptDiscount) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ivCoinDebt = ivCoinDebt;
    this.ivCollateralCoin = ivCollateralCoin;
    this.ivCopy = ivCopy;
    this.layoutVept = layoutVept;
    this.tvCoinBorrowed = tvCoinBorrowed;
    this.tvCollateralCoin = tvCollateralCoin;
    this.tvCollateralReturn = tvCollateralReturn;
    this.tvInitialLtv = tvInitialLtv;
    this.tvLendingId = tvLendingId;
    this.tvLoanDate = tvLoanDate;
    this.tvLoanType = tvLoanType;
    this.tvRemainingDebts = tvRemainingDebts;
    this.tvStatus = tvStatus;
    this.tvTotalPayment = tvTotalPayment;
    this.tvVeptDiscount = tvVeptDiscount;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no layout params from a container, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityLendingHistoryRepaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLendingHistoryRepaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach set to true would return the
    // parent instead of the layout root; the parent here supplies only layout params, and addView
    // below performs the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lending_history_repayment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants include every required id; the root itself must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityLendingHistoryRepaymentDetailsBinding bind(@NonNull View rootView) {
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

      id = R.id.layout_vept;
      LinearLayout layoutVept = ViewBindings.findChildViewById(rootView, id);
      if (layoutVept == null) {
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

      id = R.id.tv_loan_date;
      TextView tvLoanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanDate == null) {
        break missingId;
      }

      id = R.id.tv_loan_type;
      TextView tvLoanType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanType == null) {
        break missingId;
      }

      id = R.id.tv_remaining_debts;
      TextView tvRemainingDebts = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDebts == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_payment;
      TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported: if both tv_status and tv_vept_discount were
      // absent, the block breaks at tv_status and only that name reaches the exception.
      id = R.id.tv_vept_discount;
      TextView tvVeptDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVeptDiscount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new ActivityLendingHistoryRepaymentDetailsBinding((LinearLayout) rootView, backIv,
          ivCoinDebt, ivCollateralCoin, ivCopy, layoutVept, tvCoinBorrowed, tvCollateralCoin,
          tvCollateralReturn, tvInitialLtv, tvLendingId, tvLoanDate, tvLoanType, tvRemainingDebts,
          tvStatus, tvTotalPayment, tvVeptDiscount);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName gives a
    // package:type/entry string, so a missing tv_loan_type yields a message ending in
    // id/tv_loan_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
