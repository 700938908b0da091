/*
 * Builds a binding for the dialog_pt_and_bonus_discount layout: a LinearLayout root plus nineteen
 * required children of mixed types, including plain Views, LinearLayouts, a ConstraintLayout,
 * ImageViews, TextViews and one switch widget. Either inflate overload creates the tree and calls
 * bind. bind resolves each child in declaration order and passes them all, with the root, to the
 * private constructor. Any child that cannot be found stops binding with a NullPointerException
 * naming that id, so no partly filled binding is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPtAndBonusDiscountBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so a child of any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View divVoucher;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout feeLayout;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LinearLayout layoutPtBalance;

  @NonNull
  public final LinearLayout layoutVoucher;

  /**
   * Typed ConstraintLayout here, while the fees detail binding declares a field of the same name
   * as LinearLayout. Code that touches this field cannot assume the same type across the two
   * dialogs.
   */
  @NonNull
  public final ConstraintLayout llPtFeesSwitch;

  @NonNull
  public final TextView makerTv;

  @NonNull
  public final TextView pilotDescTv;

  /**
   * Looked up by R.id.psRenraVia in this layout. The fees detail binding fills a field of the same
   * name from a different id.
   */
  @NonNull
  public final SelnenorSwitch psRenraVia;

  @NonNull
  public final TextView takerTv;

  @NonNull
  public final TextView tvDiscountTips;

  @NonNull
  public final TextView tvPtAccount;

  /**
   * Filled from R.id.tv_vip_level, an id spelled with underscores unlike most ids in this layout.
   */
  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvVoucher;

  @NonNull
  public final TextView tvVoucherAmount;

  @NonNull
  public final TextView tvYieldTips;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Parameters follow the field order. Many share a type (eleven are TextView), so a swapped
   * argument at the call in bind still compiles and silently binds the wrong view.
   */
  private DialogPtAndBonusDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull View divVoucher, @NonNull View divider, @NonNull LinearLayout feeLayout,
      @NonNull ImageView ivTransfer, @NonNull LinearLayout layoutPtBalance,
      @NonNull LinearLayout layoutVoucher, @NonNull ConstraintLayout llPtFeesSwitch,
      @NonNull TextView makerTv, @NonNull TextView pilotDescTv, @NonNull SelnenorSwitch psRenraVia,
      @NonNull TextView takerTv, @NonNull TextView tvDiscountTips, @NonNull TextView tvPtAccount,
      @NonNull TextView tvVipLevel, @NonNull TextView tvVoucher, @NonNull TextView tvVoucherAmount,
      @NonNull TextView tvYieldTips, @NonNull ImageView vipIv, @NonNull LinearLayout vipLayout) {
    this.rootView = rootView;
    this.divVoucher = divVoucher;
    this.divider = divider;
    this.feeLayout = feeLayout;
    this.ivTransfer = ivTransfer;
    this.layoutPtBalance = layoutPtBalance;
    this.layoutVoucher = layoutVoucher;
    this.llPtFeesSwitch = llPtFeesSwitch;
    this.makerTv = makerTv;
    this.pilotDescTv = pilotDescTv;
    this.psRenraVia = psRenraVia;
    this.takerTv = takerTv;
    this.tvDiscountTips = tvDiscountTips;
    this.tvPtAccount = tvPtAccount;
    this.tvVipLevel = tvVipLevel;
    this.tvVoucher = tvVoucher;
    this.tvVoucherAmount = tvVoucherAmount;
    this.tvYieldTips = tvYieldTips;
    this.vipIv = vipIv;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPtAndBonusDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent supplies layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPtAndBonusDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout's own root, which bind then casts;
    // attaching is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pt_and_bonus_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPtAndBonusDiscountBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so with several ids absent only the earliest is reported; for
      // example, if ivTransfer and vipIv are both gone, the message names ivTransfer.
      id = R.id.divVoucher;
      View divVoucher = ViewBindings.findChildViewById(rootView, id);
      if (divVoucher == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feeLayout;
      LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.layoutPtBalance;
      LinearLayout layoutPtBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutPtBalance == null) {
        break missingId;
      }

      id = R.id.layoutVoucher;
      LinearLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
        break missingId;
      }

      id = R.id.llPtFeesSwitch;
      ConstraintLayout llPtFeesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llPtFeesSwitch == null) {
        break missingId;
      }

      id = R.id.makerTv;
      TextView makerTv = ViewBindings.findChildViewById(rootView, id);
      if (makerTv == null) {
        break missingId;
      }

      id = R.id.pilotDescTv;
      TextView pilotDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pilotDescTv == null) {
        break missingId;
      }

      // The switch is typed by its concrete widget class; a view of another class with this id
      // throws ClassCastException at this assignment rather than the NullPointerException below.
      id = R.id.psRenraVia;
      SelnenorSwitch psRenraVia = ViewBindings.findChildViewById(rootView, id);
      if (psRenraVia == null) {
        break missingId;
      }

      id = R.id.takerTv;
      TextView takerTv = ViewBindings.findChildViewById(rootView, id);
      if (takerTv == null) {
        break missingId;
      }

      id = R.id.tvDiscountTips;
      TextView tvDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTips == null) {
        break missingId;
      }

      id = R.id.tvPtAccount;
      TextView tvPtAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPtAccount == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      TextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      id = R.id.tvVoucherAmount;
      TextView tvVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherAmount == null) {
        break missingId;
      }

      id = R.id.tvYieldTips;
      TextView tvYieldTips = ViewBindings.findChildViewById(rootView, id);
      if (tvYieldTips == null) {
        break missingId;
      }

      id = R.id.vipIv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null. The cast requires the root
      // element to be a LinearLayout.
      return new DialogPtAndBonusDiscountBinding((LinearLayout) rootView, divVoucher, divider,
          feeLayout, ivTransfer, layoutPtBalance, layoutVoucher, llPtFeesSwitch, makerTv,
          pilotDescTv, psRenraVia, takerTv, tvDiscountTips, tvPtAccount, tvVipLevel, tvVoucher,
          tvVoucherAmount, tvYieldTips, vipIv, vipLayout);
    }
    // id holds the id from the block that broke out, so the name matches the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
