/*
 * Holds typed references to the views of R.layout.dialog_copy_trade_upgrade_tip: a LinearLayout
 * root, two MaterialButtons, two ImageViews and two TextViews. Either inflate overload inflates
 * the layout and hands the root to bind; bind can also wrap a root inflated elsewhere. bind
 * searches the six children in a fixed order and creates an instance only if none is missing.
 * Every public field of a returned binding is therefore non-null.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the private constructor, which only bind calls.
 */
public final class DialogZalmeVikUpgradeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final ImageView ivFundsCheck;

  @NonNull
  public final ImageView ivPositionsCheck;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvWithdraw;

  private DialogZalmeVikUpgradeTipBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLater, @NonNull MaterialButton btnUpgrade,
      @NonNull ImageView ivFundsCheck, @NonNull ImageView ivPositionsCheck,
      @NonNull TextView tvView, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnUpgrade = btnUpgrade;
    this.ivFundsCheck = ivFundsCheck;
    this.ivPositionsCheck = ivPositionsCheck;
    this.tvView = tvView;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikUpgradeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalmeVikUpgradeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. When attachToParent is true the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_copy_trade_upgrade_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikUpgradeTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is btn_later, btn_upgrade, iv_funds_check, iv_positions_check, tv_view,
    // tv_withdraw. For instance, with both image views absent, id stops at R.id.iv_funds_check,
    // and iv_positions_check is never reported because the block is left at the first failure.
    missingId: {
      id = R.id.btn_later;
      MaterialButton btnLater = ((MaterialButton) ViewBindings.findChildViewById(rootView, id));
      if (btnLater == null) {
        break missingId;
      }
      id = R.id.btn_upgrade;
      MaterialButton btnUpgrade = ((MaterialButton) ViewBindings.findChildViewById(rootView, id));
      if (btnUpgrade == null) {
        break missingId;
      }
      id = R.id.iv_funds_check;
      ImageView ivFundsCheck = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (ivFundsCheck == null) {
        break missingId;
      }
      id = R.id.iv_positions_check;
      ImageView ivPositionsCheck = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (ivPositionsCheck == null) {
        break missingId;
      }
      id = R.id.tv_view;
      TextView tvView = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvView == null) {
        break missingId;
      }
      id = R.id.tv_withdraw;
      TextView tvWithdraw = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvWithdraw == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogZalmeVikUpgradeTipBinding((LinearLayout) rootView, btnLater, btnUpgrade,
          ivFundsCheck, ivPositionsCheck, tvView, tvWithdraw);
    }
    // Builds the message from the first missing id's resource name and raises it as a
    // NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
