/*
 * Holds typed references to the views of R.layout.dialog_copy_trade_withdraw_funds: a LinearLayout
 * root, two MaterialButtons and two TextViews. The inflate overloads inflate that layout and then
 * call bind, which resolves the four children by id. Any missing child makes bind throw, so an
 * instance exists only when all four views do.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable after construction; bind is the sole way to get an instance.
 */
public final class DialogZalmeVikWithdrawFundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvWithdrawUsdc;

  @NonNull
  public final TextView tvWithdrawUsdt;

  private DialogZalmeVikWithdrawFundsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull TextView tvWithdrawUsdc, @NonNull TextView tvWithdrawUsdt) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvWithdrawUsdc = tvWithdrawUsdc;
    this.tvWithdrawUsdt = tvWithdrawUsdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikWithdrawFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalmeVikWithdrawFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below. A null parent combined with attachToParent
    // true makes that call throw.
    View root = inflater.inflate(R.layout.dialog_copy_trade_withdraw_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikWithdrawFundsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is btn_cancel, btn_confirm, tv_withdraw_usdc, tv_withdraw_usdt. If only
    // tv_withdraw_usdt is absent, the first three succeed and the message names tv_withdraw_usdt.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ((MaterialButton) ViewBindings.findChildViewById(rootView, id));
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ((MaterialButton) ViewBindings.findChildViewById(rootView, id));
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.tv_withdraw_usdc;
      TextView tvWithdrawUsdc = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvWithdrawUsdc == null) {
        break missingId;
      }
      id = R.id.tv_withdraw_usdt;
      TextView tvWithdrawUsdt = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvWithdrawUsdt == null) {
        break missingId;
      }
      // Throws ClassCastException unless the root view is a LinearLayout.
      return new DialogZalmeVikWithdrawFundsBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvWithdrawUsdc, tvWithdrawUsdt);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
