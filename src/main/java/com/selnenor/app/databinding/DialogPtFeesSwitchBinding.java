/*
 * Creates and fills the binding for the dialog_pt_fees_switch layout. inflate produces the view
 * tree, optionally adds it to a parent, and hands the root to bind. bind finds each child by id in
 * a fixed order, casts the root to LinearLayout and constructs the binding. A lookup that returns
 * null stops the search, and the exception names that id.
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

/**
 * Holds seven required views of the PT fees switch dialog, including two SelnenorSwitch controls.
 */
public final class DialogPtFeesSwitchBinding implements ViewBinding {
  /**
   * Returned from getRoot; it is the exact view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContractTrade;

  @NonNull
  public final LinearLayout llSpotTrade;

  /**
   * Resolved from R.id.ps_spot_trade. It shares its type with psUsdtTrade, so the compiler cannot
   * catch the two being swapped in the constructor call.
   */
  @NonNull
  public final SelnenorSwitch psSpotTrade;

  @NonNull
  public final SelnenorSwitch psUsdtTrade;

  @NonNull
  public final TextView tvContractDiscount;

  @NonNull
  public final TextView tvSpotDiscount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Seven children plus the root, in field order; the two switches and the three TextViews are
   * interchangeable to the compiler, so order matters.
   */
  private DialogPtFeesSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContractTrade, @NonNull LinearLayout llSpotTrade,
      @NonNull SelnenorSwitch psSpotTrade, @NonNull SelnenorSwitch psUsdtTrade,
      @NonNull TextView tvContractDiscount, @NonNull TextView tvSpotDiscount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContractTrade = llContractTrade;
    this.llSpotTrade = llSpotTrade;
    this.psSpotTrade = psSpotTrade;
    this.psUsdtTrade = psUsdtTrade;
    this.tvContractDiscount = tvContractDiscount;
    this.tvSpotDiscount = tvSpotDiscount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPtFeesSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPtFeesSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's root itself for bind to cast; when
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_pt_fees_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPtFeesSwitchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_contract_trade;
      LinearLayout llContractTrade = ViewBindings.findChildViewById(rootView, id);
      if (llContractTrade == null) {
        break missingId;
      }

      id = R.id.ll_spot_trade;
      LinearLayout llSpotTrade = ViewBindings.findChildViewById(rootView, id);
      if (llSpotTrade == null) {
        break missingId;
      }

      // The lookup result is assigned to the concrete switch type, so a view of another class with
      // this id throws ClassCastException here.
      id = R.id.ps_spot_trade;
      SelnenorSwitch psSpotTrade = ViewBindings.findChildViewById(rootView, id);
      if (psSpotTrade == null) {
        break missingId;
      }

      id = R.id.ps_usdt_trade;
      SelnenorSwitch psUsdtTrade = ViewBindings.findChildViewById(rootView, id);
      if (psUsdtTrade == null) {
        break missingId;
      }

      id = R.id.tv_contract_discount;
      TextView tvContractDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDiscount == null) {
        break missingId;
      }

      id = R.id.tv_spot_discount;
      TextView tvSpotDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotDiscount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout for this
      // cast to pass.
      return new DialogPtFeesSwitchBinding((LinearLayout) rootView, llContractTrade, llSpotTrade,
          psSpotTrade, psUsdtTrade, tvContractDiscount, tvSpotDiscount, tvTitle);
    }
    // id still holds the failed lookup's id. For example, if ll_contract_trade is found but
    // ll_spot_trade is not, the message names ll_spot_trade and the switches are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
