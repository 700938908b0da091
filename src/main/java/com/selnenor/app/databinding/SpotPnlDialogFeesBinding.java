/*
 * Gives typed access to the eight child views of the spot_pnl_dialog_fees layout, which is rooted
 * in a LinearLayout. inflate loads the layout and passes its root to bind. bind looks up each
 * child by ID in a fixed order and either returns a fully populated binding or throws, naming the
 * first ID it could not find. Fields are final and set once in the private constructor, so they
 * stay tied to the view tree bind received.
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

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class SpotPnlDialogFeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContractTrade;

  @NonNull
  public final LinearLayout llSpotTrade;

  /**
   * Both switch fields use the runtime library's SelnenorSwitch, so the layout entries for
   * ps_spot_trade and ps_usdt_trade must be that class for the casts in bind to succeed.
   */
  @NonNull
  public final SelnenorSwitch psSpotTrade;

  @NonNull
  public final SelnenorSwitch psUsdtTrade;

  @NonNull
  public final TextView tvContractDiscount;

  @NonNull
  public final TextView tvDiscountFeesValue;

  @NonNull
  public final TextView tvSpotDiscount;

  @NonNull
  public final TextView tvTransactionFeesValue;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private SpotPnlDialogFeesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContractTrade, @NonNull LinearLayout llSpotTrade,
      @NonNull SelnenorSwitch psSpotTrade, @NonNull SelnenorSwitch psUsdtTrade,
      @NonNull TextView tvContractDiscount, @NonNull TextView tvDiscountFeesValue,
      @NonNull TextView tvSpotDiscount, @NonNull TextView tvTransactionFeesValue) {
    this.rootView = rootView;
    this.llContractTrade = llContractTrade;
    this.llSpotTrade = llSpotTrade;
    this.psSpotTrade = psSpotTrade;
    this.psUsdtTrade = psUsdtTrade;
    this.tvContractDiscount = tvContractDiscount;
    this.tvDiscountFeesValue = tvDiscountFeesValue;
    this.tvSpotDiscount = tvSpotDiscount;
    this.tvTransactionFeesValue = tvTransactionFeesValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotPnlDialogFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attachment, leaving the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotPnlDialogFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added explicitly
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.spot_pnl_dialog_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotPnlDialogFeesBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so the failure path can report which view was absent.
    int id;
    missingId: {
      // First lookup in the chain: if ll_contract_trade is absent, the message names it even when
      // later IDs are absent too.
      id = R.id.ll_contract_trade;
      LinearLayout llContractTrade = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContractTrade == null) {
        break missingId;
      }

      id = R.id.ll_spot_trade;
      LinearLayout llSpotTrade = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSpotTrade == null) {
        break missingId;
      }

      id = R.id.ps_spot_trade;
      SelnenorSwitch psSpotTrade = (SelnenorSwitch) ViewBindings.findChildViewById(rootView, id);
      if (psSpotTrade == null) {
        break missingId;
      }

      id = R.id.ps_usdt_trade;
      SelnenorSwitch psUsdtTrade = (SelnenorSwitch) ViewBindings.findChildViewById(rootView, id);
      if (psUsdtTrade == null) {
        break missingId;
      }

      id = R.id.tv_contract_discount;
      TextView tvContractDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContractDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_fees_value;
      TextView tvDiscountFeesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountFeesValue == null) {
        break missingId;
      }

      id = R.id.tv_spot_discount;
      TextView tvSpotDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpotDiscount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_fees_value;
      TextView tvTransactionFeesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionFeesValue == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null; rootView is cast to LinearLayout
      // without a check, so a different root type throws ClassCastException.
      return new SpotPnlDialogFeesBinding((LinearLayout) rootView, llContractTrade, llSpotTrade,
          psSpotTrade, psUsdtTrade, tvContractDiscount, tvDiscountFeesValue, tvSpotDiscount,
          tvTransactionFeesValue);
    }
    // Converts the last assigned ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
