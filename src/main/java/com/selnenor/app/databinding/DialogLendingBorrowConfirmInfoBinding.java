/*
 * Binds the borrow confirmation dialog, whose root is a FrameLayout, to typed fields. These are a
 * confirm button, a checkbox, a close icon, and seven text views for the borrow amount, initial
 * LTV, interest rate, loan type and three collateral figures. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind resolves the ten children one after
 * another and only then calls the private constructor. So a caller either receives a binding with
 * every field set or gets an exception naming the first id that was not found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;

public final class DialogLendingBorrowConfirmInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final SelnenorCheckBox cbNotShowNextTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBorrowAmount;

  @NonNull
  public final TextView tvInitialLtv;

  @NonNull
  public final TextView tvInterestRate;

  @NonNull
  public final TextView tvLendingCollateral;

  @NonNull
  public final TextView tvLoanType;

  @NonNull
  public final TextView tvSpotCollateral;

  @NonNull
  public final TextView tvTotalCollateral;

  /**
   * Reached only from bind, after each argument has been checked against null there, which is what
   * backs the NonNull field annotations.
   */
  private DialogLendingBorrowConfirmInfoBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull SelnenorCheckBox cbNotShowNextTime,
      @NonNull ImageView ivClose, @NonNull TextView tvBorrowAmount, @NonNull TextView tvInitialLtv,
      @NonNull TextView tvInterestRate, @NonNull TextView tvLendingCollateral,
      @NonNull TextView tvLoanType, @NonNull TextView tvSpotCollateral,
      @NonNull TextView tvTotalCollateral) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbNotShowNextTime = cbNotShowNextTime;
    this.ivClose = ivClose;
    this.tvBorrowAmount = tvBorrowAmount;
    this.tvInitialLtv = tvInitialLtv;
    this.tvInterestRate = tvInterestRate;
    this.tvLendingCollateral = tvLendingCollateral;
    this.tvLoanType = tvLoanType;
    this.tvSpotCollateral = tvSpotCollateral;
    this.tvTotalCollateral = tvTotalCollateral;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static DialogLendingBorrowConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLendingBorrowConfirmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that bind receives the inflated root itself. Attaching,
    // when requested, is done afterwards by addView, and the parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_lending_borrow_confirm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLendingBorrowConfirmInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order: btn_confirm, cb_not_show_next_time, iv_close, then the seven
    // text views. Suppose the layout lacks tv_loan_type: the first seven lookups succeed, the
    // eighth breaks out, and the message names tv_loan_type. tv_spot_collateral and
    // tv_total_collateral are then never searched.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_not_show_next_time;
      SelnenorCheckBox cbNotShowNextTime = ViewBindings.findChildViewById(rootView, id);
      if (cbNotShowNextTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The seven TextView ids that follow are looked up separately, and each must be present for
      // bind to succeed.
      id = R.id.tv_borrow_amount;
      TextView tvBorrowAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrowAmount == null) {
        break missingId;
      }

      id = R.id.tv_initial_ltv;
      TextView tvInitialLtv = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialLtv == null) {
        break missingId;
      }

      id = R.id.tv_interest_rate;
      TextView tvInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_lending_collateral;
      TextView tvLendingCollateral = ViewBindings.findChildViewById(rootView, id);
      if (tvLendingCollateral == null) {
        break missingId;
      }

      id = R.id.tv_loan_type;
      TextView tvLoanType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanType == null) {
        break missingId;
      }

      id = R.id.tv_spot_collateral;
      TextView tvSpotCollateral = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotCollateral == null) {
        break missingId;
      }

      id = R.id.tv_total_collateral;
      TextView tvTotalCollateral = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCollateral == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires the root passed to
      // bind to be a FrameLayout.
      return new DialogLendingBorrowConfirmInfoBinding((FrameLayout) rootView, btnConfirm,
          cbNotShowNextTime, ivClose, tvBorrowAmount, tvInitialLtv, tvInterestRate,
          tvLendingCollateral, tvLoanType, tvSpotCollateral, tvTotalCollateral);
    }
    // id still holds the value set before the lookup that broke out, so its resource name
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
