/*
 * Binds the layout_c2c_express_section_buy layout, exposing its ten required child views (two
 * TextInputEditText inputs and eight TextViews) as final fields under a LinearLayout root. The
 * inflate methods inflate the layout and hand its root to bind. bind finds each child by id in a
 * fixed order and passes all ten to the private constructor, or throws with the resource name of
 * the first id it cannot find.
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
 * All fields are final and non-null once bind returns, and getRoot returns the LinearLayout that
 * bind was given.
 */
public final class LayoutC2cExpressSectionBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The section sell binding looks up the same id, input_amount_edt. Each lookup only searches
   * under the root passed to bind, so the shared names do not clash as long as each binding is
   * given its own section root.
   */
  @NonNull
  public final TextInputEditText inputAmountEdt;

  @NonNull
  public final TextView inputAmountFiat;

  @NonNull
  public final TextView inputQuantityDigital;

  @NonNull
  public final TextInputEditText inputQuantityEdt;

  @NonNull
  public final TextView tvAmountWarn;

  @NonNull
  public final TextView tvP2pWithdrawLimit;

  @NonNull
  public final TextView tvP2pWithdrawLimitNotes;

  @NonNull
  public final TextView tvQuantityWarn;

  @NonNull
  public final TextView tvRefPrice;

  @NonNull
  public final TextView tvWillReceive;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutC2cExpressSectionBuyBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText inputAmountEdt, @NonNull TextView inputAmountFiat,
      @NonNull TextView inputQuantityDigital, @NonNull TextInputEditText inputQuantityEdt,
      @NonNull TextView tvAmountWarn, @NonNull TextView tvP2pWithdrawLimit,
      @NonNull TextView tvP2pWithdrawLimitNotes, @NonNull TextView tvQuantityWarn,
      @NonNull TextView tvRefPrice, @NonNull TextView tvWillReceive) {
    this.rootView = rootView;
    this.inputAmountEdt = inputAmountEdt;
    this.inputAmountFiat = inputAmountFiat;
    this.inputQuantityDigital = inputQuantityDigital;
    this.inputQuantityEdt = inputQuantityEdt;
    this.tvAmountWarn = tvAmountWarn;
    this.tvP2pWithdrawLimit = tvP2pWithdrawLimit;
    this.tvP2pWithdrawLimitNotes = tvP2pWithdrawLimitNotes;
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
  public static LayoutC2cExpressSectionBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind gets this layout's root rather than the parent,
   * then attaches the root by hand when attachToParent is true.
   */
  @NonNull
  public static LayoutC2cExpressSectionBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_c2c_express_section_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id it cannot find. For example, if the first four inputs are found but
   * tv_amount_warn is not, id holds R.id.tv_amount_warn when the labeled block is left, and the
   * later lookups never run.
   */
  @NonNull
  public static LayoutC2cExpressSectionBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are snake case and fields are camel case, so input_amount_edt fills inputAmountEdt; a
      // renamed id must be changed in both the lookup and the field it feeds.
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

      id = R.id.tv_amount_warn;
      TextView tvAmountWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountWarn == null) {
        break missingId;
      }

      id = R.id.tv_p2p_withdraw_limit;
      TextView tvP2pWithdrawLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvP2pWithdrawLimit == null) {
        break missingId;
      }

      id = R.id.tv_p2p_withdraw_limit_notes;
      TextView tvP2pWithdrawLimitNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvP2pWithdrawLimitNotes == null) {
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

      // Casts the root to LinearLayout only after all ten lookups pass, so a root of another type
      // ends in ClassCastException here.
      return new LayoutC2cExpressSectionBuyBinding((LinearLayout) rootView, inputAmountEdt,
          inputAmountFiat, inputQuantityDigital, inputQuantityEdt, tvAmountWarn, tvP2pWithdrawLimit,
          tvP2pWithdrawLimitNotes, tvQuantityWarn, tvRefPrice, tvWillReceive);
    }
    // Converts the int id into its package:type/entry resource name, so the NullPointerException
    // message names the view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
