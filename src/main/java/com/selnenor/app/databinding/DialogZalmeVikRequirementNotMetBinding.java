/*
 * Binds the requirement-not-met dialog layout to eight views, each in a final non-null field: two
 * buttons, three image views and three text views. Callers get the binding from inflate, which
 * loads R.layout.dialog_copy_trade_requirement_not_met, or from bind on a tree they already hold.
 * bind checks every ID in a fixed order and builds the object only after all of them are found. So
 * a binding either holds all eight views or is never created. The root must be a LinearLayout.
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

public final class DialogZalmeVikRequirementNotMetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final ImageView ivDeposit;

  @NonNull
  public final ImageView ivKyc;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvView;

  /**
   * Stores the references as given. All checking has already been done in bind, which is the only
   * caller of this private constructor.
   */
  private DialogZalmeVikRequirementNotMetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnLater,
      @NonNull ImageView ivDeposit, @NonNull ImageView ivKyc, @NonNull ImageView ivStop,
      @NonNull TextView tvTransfer, @NonNull TextView tvVerify, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnLater = btnLater;
    this.ivDeposit = ivDeposit;
    this.ivKyc = ivKyc;
    this.ivStop = ivStop;
    this.tvTransfer = tvTransfer;
    this.tvVerify = tvVerify;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikRequirementNotMetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent-specific LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalmeVikRequirementNotMetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call returns the dialog root itself, which bind needs as
    // its rootView.
    View root = inflater.inflate(R.layout.dialog_copy_trade_requirement_not_met, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikRequirementNotMetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in order from btn_apply to tv_view. For example, if only iv_kyc is
    // absent, btn_apply, btn_later and iv_deposit succeed and id becomes iv_kyc. The break then
    // skips the remaining four lookups and the constructor.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_later;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.iv_deposit;
      ImageView ivDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeposit == null) {
        break missingId;
      }

      id = R.id.iv_kyc;
      ImageView ivKyc = ViewBindings.findChildViewById(rootView, id);
      if (ivKyc == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new DialogZalmeVikRequirementNotMetBinding((LinearLayout) rootView, btnApply,
          btnLater, ivDeposit, ivKyc, ivStop, tvTransfer, tvVerify, tvView);
    }
    // This line is reached only through a break, so id is always the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
