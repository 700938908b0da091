/*
 * Wraps the deposit detail screen's layout in an object that holds typed references to its views,
 * so callers use fields instead of repeated id lookups. Either inflate overload builds the view
 * tree from R.layout.activity_deposit_detail_new and passes it to bind, which finds every required
 * child by id in a fixed order and then calls the private constructor. bind returns an instance
 * only when all lookups succeed; otherwise it throws, naming the first id that was not found. Once
 * built, the fields and root are final and never change.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityDepositDetailNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is filled by bind from a child found under the root, and each one has been
   * null-checked before the constructor runs.
   */
  @NonNull
  public final ImageView copyAddress;

  @NonNull
  public final ImageView copyTxid;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final ImageView imgInternalRemark;

  @NonNull
  public final ImageView imgStatusTips;

  /**
   * The row containers are read as LinearLayout. If the layout declares one of these ids on a
   * different view class, the assignment in bind fails with ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout itemChainAddress;

  @NonNull
  public final LinearLayout itemChainName;

  @NonNull
  public final LinearLayout itemChainTxid;

  @NonNull
  public final LinearLayout itemInternalAddress;

  @NonNull
  public final FrameLayout layoutAccountType;

  @NonNull
  public final FrameLayout layoutAction;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * Typed as the app's own SettingTopBar widget, so the layout must use that class for the topbar
   * id.
   */
  @NonNull
  public final SettingTopBar topbar;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvCurrencyUnit;

  @NonNull
  public final TextView tvNetworkConfirm;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTxid;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a view.
   */
  private ActivityDepositDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copyAddress, @NonNull ImageView copyTxid, @NonNull ImageView imgCurrency,
      @NonNull ImageView imgInternalRemark, @NonNull ImageView imgStatusTips,
      @NonNull LinearLayout itemChainAddress, @NonNull LinearLayout itemChainName,
      @NonNull LinearLayout itemChainTxid, @NonNull LinearLayout itemInternalAddress,
      @NonNull FrameLayout layoutAccountType, @NonNull FrameLayout layoutAction,
      @NonNull LinearLayout layoutStatus, @NonNull SettingTopBar topbar,
      @NonNull TextView tvAccountType, @NonNull TextView tvAction, @NonNull TextView tvAddress,
      @NonNull TextView tvAmount, @NonNull TextView tvChain, @NonNull TextView tvCurrencyUnit,
      @NonNull TextView tvNetworkConfirm, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTxid) {
    // Several parameters share a type, such as five ImageViews in a row. Swapping two arguments in
    // bind would still compile but would bind the wrong views, so the order here and in bind must
    // match.
    this.rootView = rootView;
    this.copyAddress = copyAddress;
    this.copyTxid = copyTxid;
    this.imgCurrency = imgCurrency;
    this.imgInternalRemark = imgInternalRemark;
    this.imgStatusTips = imgStatusTips;
    this.itemChainAddress = itemChainAddress;
    this.itemChainName = itemChainName;
    this.itemChainTxid = itemChainTxid;
    this.itemInternalAddress = itemInternalAddress;
    this.layoutAccountType = layoutAccountType;
    this.layoutAction = layoutAction;
    this.layoutStatus = layoutStatus;
    this.topbar = topbar;
    this.tvAccountType = tvAccountType;
    this.tvAction = tvAction;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvChain = tvChain;
    this.tvCurrencyUnit = tvCurrencyUnit;
    this.tvNetworkConfirm = tvNetworkConfirm;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTxid = tvTxid;
  }

  /**
   * Returns the top-level view of the layout, which callers pass to setContentView or attach
   * themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The root's layout_ attributes therefore get no LayoutParams from a parent,
   * and the view is returned detached.
   */
  @NonNull
  public static ActivityDepositDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that LayoutInflater can build LayoutParams from the root's layout_
    // attributes. attachToRoot is false, so attaching happens only through the explicit addView
    // below. When attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_deposit_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always happens after inflation and, when requested, after attaching, so a missing
    // view fails the same way on every path.
    return bind(root);
  }

  /**
   * Each id is looked up among rootView's children with findChildViewById. A null result jumps
   * straight to the error path.
   */
  @NonNull
  public static ActivityDepositDetailNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // The labeled block works as a single exit for failures. Any break skips the return and lands
    // on the throw below.
    missingId: {
      // Lookups run in this fixed order, and the first missing view stops the scan. For example,
      // if both tv_status and tv_txid were absent, only tv_status would be reported.
      id = R.id.copy_address;
      ImageView copyAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyAddress == null) {
        break missingId;
      }

      id = R.id.copy_txid;
      ImageView copyTxid = ViewBindings.findChildViewById(rootView, id);
      if (copyTxid == null) {
        break missingId;
      }

      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.img_internal_remark;
      ImageView imgInternalRemark = ViewBindings.findChildViewById(rootView, id);
      if (imgInternalRemark == null) {
        break missingId;
      }

      id = R.id.img_status_tips;
      ImageView imgStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusTips == null) {
        break missingId;
      }

      id = R.id.item_chain_address;
      LinearLayout itemChainAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemChainAddress == null) {
        break missingId;
      }

      id = R.id.item_chain_name;
      LinearLayout itemChainName = ViewBindings.findChildViewById(rootView, id);
      if (itemChainName == null) {
        break missingId;
      }

      id = R.id.item_chain_txid;
      LinearLayout itemChainTxid = ViewBindings.findChildViewById(rootView, id);
      if (itemChainTxid == null) {
        break missingId;
      }

      id = R.id.item_internal_address;
      LinearLayout itemInternalAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemInternalAddress == null) {
        break missingId;
      }

      id = R.id.layout_account_type;
      FrameLayout layoutAccountType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountType == null) {
        break missingId;
      }

      id = R.id.layout_action;
      FrameLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.topbar;
      SettingTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tv_currency_unit;
      TextView tvCurrencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyUnit == null) {
        break missingId;
      }

      id = R.id.tv_network_confirm;
      TextView tvNetworkConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkConfirm == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_txid;
      TextView tvTxid = ViewBindings.findChildViewById(rootView, id);
      if (tvTxid == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityDepositDetailNewBinding((LinearLayout) rootView, copyAddress, copyTxid,
          imgCurrency, imgInternalRemark, imgStatusTips, itemChainAddress, itemChainName,
          itemChainTxid, itemInternalAddress, layoutAccountType, layoutAction, layoutStatus, topbar,
          tvAccountType, tvAction, tvAddress, tvAmount, tvChain, tvCurrencyUnit, tvNetworkConfirm,
          tvStatus, tvTime, tvTxid);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing tv_txid produces a message ending in id/tv_txid.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
