/*
 * Binds the views of the copy_trade_upgrade_item layout to typed fields, with bind expecting a
 * LinearLayout root. Either inflate overload inflates that layout and passes the root to bind.
 * bind looks up nine ids and hands the views to the private constructor: a MaterialButton, two
 * AppCompatEditText inputs, an ImageView, two LinearLayout containers and three TextViews. An
 * instance exists only when all nine were found, so each public field is non-null.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ZalmeVikUpgradeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTraderAction;

  /**
   * edtUsdc and edtUsdt are separate inputs, each paired with its own container and tip TextView,
   * and bind requires all six of those views.
   */
  @NonNull
  public final AppCompatEditText edtUsdc;

  @NonNull
  public final AppCompatEditText edtUsdt;

  @NonNull
  public final ImageView ivTraderAvatar;

  /**
   * The two containers are bound separately from the root LinearLayout, which stays private and is
   * reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llUsdcContainer;

  @NonNull
  public final LinearLayout llUsdtContainer;

  @NonNull
  public final TextView tvTraderName;

  @NonNull
  public final TextView tvUsdcTip;

  @NonNull
  public final TextView tvUsdtTip;

  private ZalmeVikUpgradeItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTraderAction, @NonNull AppCompatEditText edtUsdc,
      @NonNull AppCompatEditText edtUsdt, @NonNull ImageView ivTraderAvatar,
      @NonNull LinearLayout llUsdcContainer, @NonNull LinearLayout llUsdtContainer,
      @NonNull TextView tvTraderName, @NonNull TextView tvUsdcTip, @NonNull TextView tvUsdtTip) {
    this.rootView = rootView;
    this.btnTraderAction = btnTraderAction;
    this.edtUsdc = edtUsdc;
    this.edtUsdt = edtUsdt;
    this.ivTraderAvatar = ivTraderAvatar;
    this.llUsdcContainer = llUsdcContainer;
    this.llUsdtContainer = llUsdtContainer;
    this.tvTraderName = tvTraderName;
    this.tvUsdcTip = tvUsdcTip;
    this.tvUsdtTip = tvUsdtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmeVikUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ZalmeVikUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is copy_trade_upgrade_item; attach is false, so inflate returns that
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.copy_trade_upgrade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order from btn_trader_action to tv_usdt_tip, and the first absent id
   * ends the block and is reported.
   */
  @NonNull
  public static ZalmeVikUpgradeItemBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.btn_trader_action;
      MaterialButton btnTraderAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTraderAction == null) {
        break missingId;
      }

      id = R.id.edt_usdc;
      AppCompatEditText edtUsdc = ViewBindings.findChildViewById(rootView, id);
      if (edtUsdc == null) {
        break missingId;
      }

      id = R.id.edt_usdt;
      AppCompatEditText edtUsdt = ViewBindings.findChildViewById(rootView, id);
      if (edtUsdt == null) {
        break missingId;
      }

      id = R.id.iv_trader_avatar;
      ImageView ivTraderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTraderAvatar == null) {
        break missingId;
      }

      id = R.id.ll_usdc_container;
      LinearLayout llUsdcContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUsdcContainer == null) {
        break missingId;
      }

      id = R.id.ll_usdt_container;
      LinearLayout llUsdtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUsdtContainer == null) {
        break missingId;
      }

      id = R.id.tv_trader_name;
      TextView tvTraderName = ViewBindings.findChildViewById(rootView, id);
      if (tvTraderName == null) {
        break missingId;
      }

      id = R.id.tv_usdc_tip;
      TextView tvUsdcTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdcTip == null) {
        break missingId;
      }

      id = R.id.tv_usdt_tip;
      TextView tvUsdtTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtTip == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is not one, even after
      // all nine children were found.
      return new ZalmeVikUpgradeItemBinding((LinearLayout) rootView, btnTraderAction, edtUsdc,
          edtUsdt, ivTraderAvatar, llUsdcContainer, llUsdtContainer, tvTraderName, tvUsdcTip,
          tvUsdtTip);
    }
    // Example: if edt_usdt is absent, the two earlier lookups succeed and id stays R.id.edt_usdt.
    // The thrown message then carries its full resource name, and the six later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
