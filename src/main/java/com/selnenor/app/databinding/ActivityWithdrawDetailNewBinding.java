/*
 * Binds the withdraw detail layout to typed final fields: copy icons, labelled rows, status and
 * action containers, a top bar and the text views that show amounts, chain, address, fee, time and
 * ids. Both inflate overloads inflate the layout and then delegate to bind, which resolves all
 * twenty-eight children against the root before any binding exists. The result is either a
 * complete binding or a NullPointerException naming the first absent id. The binding is immutable
 * and only holds references into the inflated tree, and getRoot returns the LinearLayout given to
 * bind.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

import com.selnenor.app.ui.settings.widget.SettingTopBar;

public final class ActivityWithdrawDetailNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of four copy icons; the binding only exposes them, and any click behaviour is attached by
   * whoever holds the binding.
   */
  @NonNull
  public final ImageView copyAddress;

  @NonNull
  public final ImageView copyEmail;

  @NonNull
  public final ImageView copyTxid;

  @NonNull
  public final ImageView copyUid;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final ImageView imgStatusTips;

  /**
   * Row containers, kept separately from the text views inside them, so callers can show or hide a
   * whole row rather than just its value.
   */
  @NonNull
  public final LinearLayout itemChainAddress;

  @NonNull
  public final LinearLayout itemChainName;

  @NonNull
  public final LinearLayout itemChainTxid;

  @NonNull
  public final LinearLayout itemEmail;

  @NonNull
  public final LinearLayout itemFee;

  @NonNull
  public final LinearLayout itemReceive;

  @NonNull
  public final LinearLayout itemUid;

  /**
   * The only FrameLayout child; a layout change to another view type would surface as a
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout layoutAction;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * A custom view class; bind finds it by id only, so the layout must declare a view of exactly
   * this class or a subclass under that id.
   */
  @NonNull
  public final SettingTopBar topbar;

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
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFeeValue;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTxid;

  @NonNull
  public final TextView tvUid;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so no field of a
   * constructed binding is null.
   */
  private ActivityWithdrawDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copyAddress, @NonNull ImageView copyEmail, @NonNull ImageView copyTxid,
      @NonNull ImageView copyUid, @NonNull ImageView imgCurrency, @NonNull ImageView imgStatusTips,
      @NonNull LinearLayout itemChainAddress, @NonNull LinearLayout itemChainName,
      @NonNull LinearLayout itemChainTxid, @NonNull LinearLayout itemEmail,
      @NonNull LinearLayout itemFee, @NonNull LinearLayout itemReceive, @NonNull LinearLayout itemUid,
      @NonNull FrameLayout layoutAction, @NonNull LinearLayout layoutStatus,
      @NonNull SettingTopBar topbar, @NonNull TextView tvAction, @NonNull TextView tvAddress,
      @NonNull TextView tvAmount, @NonNull TextView tvChain, @NonNull TextView tvCurrencyUnit,
      @NonNull TextView tvEmail, @NonNull TextView tvFeeValue, @NonNull TextView tvReceiveAmount,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTxid,
      @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.copyAddress = copyAddress;
    this.copyEmail = copyEmail;
    this.copyTxid = copyTxid;
    this.copyUid = copyUid;
    this.imgCurrency = imgCurrency;
    this.imgStatusTips = imgStatusTips;
    this.itemChainAddress = itemChainAddress;
    this.itemChainName = itemChainName;
    this.itemChainTxid = itemChainTxid;
    this.itemEmail = itemEmail;
    this.itemFee = itemFee;
    this.itemReceive = itemReceive;
    this.itemUid = itemUid;
    this.layoutAction = layoutAction;
    this.layoutStatus = layoutStatus;
    this.topbar = topbar;
    this.tvAction = tvAction;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvChain = tvChain;
    this.tvCurrencyUnit = tvCurrencyUnit;
    this.tvEmail = tvEmail;
    this.tvFeeValue = tvFeeValue;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTxid = tvTxid;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching even when a parent is given; the parent still
    // supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_withdraw_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order shown and stop at the first null; id then still holds that view's
    // id for the message below. If copy_address and copy_email exist but copy_txid does not, the
    // error names copy_txid and none of the remaining twenty-five ids are searched.
    missingId: {
      id = R.id.copy_address;
      ImageView copyAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyAddress == null) {
        break missingId;
      }

      id = R.id.copy_email;
      ImageView copyEmail = ViewBindings.findChildViewById(rootView, id);
      if (copyEmail == null) {
        break missingId;
      }

      id = R.id.copy_txid;
      ImageView copyTxid = ViewBindings.findChildViewById(rootView, id);
      if (copyTxid == null) {
        break missingId;
      }

      id = R.id.copy_uid;
      ImageView copyUid = ViewBindings.findChildViewById(rootView, id);
      if (copyUid == null) {
        break missingId;
      }

      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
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

      id = R.id.item_email;
      LinearLayout itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.item_fee;
      LinearLayout itemFee = ViewBindings.findChildViewById(rootView, id);
      if (itemFee == null) {
        break missingId;
      }

      id = R.id.item_receive;
      LinearLayout itemReceive = ViewBindings.findChildViewById(rootView, id);
      if (itemReceive == null) {
        break missingId;
      }

      id = R.id.item_uid;
      LinearLayout itemUid = ViewBindings.findChildViewById(rootView, id);
      if (itemUid == null) {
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
      // findChildViewById is generic, so the assignment casts to SettingTopBar; a view of another
      // class under this id throws ClassCastException instead of breaking out.
      SettingTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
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

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_fee_value;
      TextView tvFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount;
      TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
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

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another type fails here even after every child
      // was found.
      return new ActivityWithdrawDetailNewBinding((LinearLayout) rootView, copyAddress, copyEmail,
          copyTxid, copyUid, imgCurrency, imgStatusTips, itemChainAddress, itemChainName,
          itemChainTxid, itemEmail, itemFee, itemReceive, itemUid, layoutAction, layoutStatus,
          topbar, tvAction, tvAddress, tvAmount, tvChain, tvCurrencyUnit, tvEmail, tvFeeValue,
          tvReceiveAmount, tvStatus, tvTime, tvTxid, tvUid);
    }
    // Only reached via a break; getResourceName gives the full name of the failing id so the
    // exception message points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
