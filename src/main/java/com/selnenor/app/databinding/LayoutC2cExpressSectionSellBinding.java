/*
 * Binds the layout_c2c_express_section_sell layout, exposing thirteen required child views as
 * final fields under a LinearLayout root: two TextInputEditText inputs, three LinearLayouts and
 * eight TextViews. The inflate methods inflate the layout and pass its root to bind. bind finds
 * each child by id in a fixed order, then either builds the binding through the private
 * constructor or throws with the first missing id's resource name. Five of the ids are also looked
 * up by the buy section binding: input_amount_edt, input_amount_fiat, input_quantity_digital,
 * input_quantity_edt, tv_quantity_warn, tv_ref_price and tv_will_receive.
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

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and non-null after bind, and getRoot returns the same LinearLayout that
 * bind received.
 */
public final class LayoutC2cExpressSectionSellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputAmountEdt;

  @NonNull
  public final TextView inputAmountFiat;

  @NonNull
  public final TextView inputQuantityDigital;

  @NonNull
  public final TextInputEditText inputQuantityEdt;

  /**
   * Set from input_quantity_max, an id that the buy section binding does not look up, so this
   * field has no counterpart there.
   */
  @NonNull
  public final TextView inputQuantityMax;

  @NonNull
  public final LinearLayout layoutAvailable;

  @NonNull
  public final LinearLayout layoutBalanceInfo;

  @NonNull
  public final LinearLayout layoutTransfer;

  @NonNull
  public final TextView tvAvailableValue;

  @NonNull
  public final TextView tvFiatWarn;

  @NonNull
  public final TextView tvQuantityWarn;

  @NonNull
  public final TextView tvRefPrice;

  @NonNull
  public final TextView tvWillReceive;

  /**
   * Private, so bind is the only entry point; it receives all thirteen views already found and
   * only stores them.
   */
  private LayoutC2cExpressSectionSellBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText inputAmountEdt, @NonNull TextView inputAmountFiat,
      @NonNull TextView inputQuantityDigital, @NonNull TextInputEditText inputQuantityEdt,
      @NonNull TextView inputQuantityMax, @NonNull LinearLayout layoutAvailable,
      @NonNull LinearLayout layoutBalanceInfo, @NonNull LinearLayout layoutTransfer,
      @NonNull TextView tvAvailableValue, @NonNull TextView tvFiatWarn,
      @NonNull TextView tvQuantityWarn, @NonNull TextView tvRefPrice,
      @NonNull TextView tvWillReceive) {
    this.rootView = rootView;
    this.inputAmountEdt = inputAmountEdt;
    this.inputAmountFiat = inputAmountFiat;
    this.inputQuantityDigital = inputQuantityDigital;
    this.inputQuantityEdt = inputQuantityEdt;
    this.inputQuantityMax = inputQuantityMax;
    this.layoutAvailable = layoutAvailable;
    this.layoutBalanceInfo = layoutBalanceInfo;
    this.layoutTransfer = layoutTransfer;
    this.tvAvailableValue = tvAvailableValue;
    this.tvFiatWarn = tvFiatWarn;
    this.tvQuantityWarn = tvQuantityWarn;
    this.tvRefPrice = tvRefPrice;
    this.tvWillReceive = tvWillReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cExpressSectionSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the returned root is this layout's own LinearLayout
   * and not the parent, and adds it to the parent only when attachToParent is true.
   */
  @NonNull
  public static LayoutC2cExpressSectionSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_c2c_express_section_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView in the listed order and leaves the labeled block at the first lookup
   * that returns null. For example, if layout_transfer is absent, the seven lookups before it
   * succeed, id is left as R.id.layout_transfer, and the lookups after it never run.
   */
  @NonNull
  public static LayoutC2cExpressSectionSellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups are limited to descendants of rootView, which keeps the ids shared with the buy
      // section apart when each binding is given its own section root.
      id = R.id.input_amount_edt;
      TextInputEditText inputAmountEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountEdt == null) {
        break missingId;
      }

      id = R.id.input_amount_fiat;
      TextView inputAmountFiat = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountFiat == null) {
        break missingId;
      }

      id = R.id.input_quantity_digital;
      TextView inputQuantityDigital = ViewBindings.findChildViewById(rootView, id);
      if (inputQuantityDigital == null) {
        break missingId;
      }

      id = R.id.input_quantity_edt;
      TextInputEditText inputQuantityEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputQuantityEdt == null) {
        break missingId;
      }

      id = R.id.input_quantity_max;
      TextView inputQuantityMax = ViewBindings.findChildViewById(rootView, id);
      if (inputQuantityMax == null) {
        break missingId;
      }

      id = R.id.layout_available;
      LinearLayout layoutAvailable = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailable == null) {
        break missingId;
      }

      id = R.id.layout_balance_info;
      LinearLayout layoutBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceInfo == null) {
        break missingId;
      }

      id = R.id.layout_transfer;
      LinearLayout layoutTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransfer == null) {
        break missingId;
      }

      id = R.id.tv_available_value;
      TextView tvAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableValue == null) {
        break missingId;
      }

      // Looks up tv_fiat_warn, whereas the buy section binding uses tv_amount_warn at this point
      // in its list, so code written for both bindings cannot reach this warning through one
      // shared field name.
      id = R.id.tv_fiat_warn;
      TextView tvFiatWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatWarn == null) {
        break missingId;
      }

      id = R.id.tv_quantity_warn;
      TextView tvQuantityWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityWarn == null) {
        break missingId;
      }

      id = R.id.tv_ref_price;
      TextView tvRefPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRefPrice == null) {
        break missingId;
      }

      id = R.id.tv_will_receive;
      TextView tvWillReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvWillReceive == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout after all thirteen lookups succeed, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new LayoutC2cExpressSectionSellBinding((LinearLayout) rootView, inputAmountEdt,
          inputAmountFiat, inputQuantityDigital, inputQuantityEdt, inputQuantityMax,
          layoutAvailable, layoutBalanceInfo, layoutTransfer, tvAvailableValue, tvFiatWarn,
          tvQuantityWarn, tvRefPrice, tvWillReceive);
    }
    // Turns the failing id into its package:type/entry resource name, which the
    // NullPointerException message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
