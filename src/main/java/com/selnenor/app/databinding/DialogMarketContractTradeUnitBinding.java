/*
 * Binds the dialog_market_contract_trade_unit layout: four RoundTextViews and one MaterialButton
 * under a LinearLayout root. Either inflate overload builds the views and calls bind. bind
 * resolves the five children once and passes them to the private constructor, and callers then
 * read the public final fields directly.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, and only after every child lookup has returned a view.
 */
public final class DialogMarketContractTradeUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnCoin;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RoundTextView btnPilot;

  @NonNull
  public final RoundTextView btnUsdc;

  @NonNull
  public final RoundTextView btnUsdt;

  private DialogMarketContractTradeUnitBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnCoin, @NonNull MaterialButton btnConfirm,
      @NonNull RoundTextView btnPilot, @NonNull RoundTextView btnUsdc,
      @NonNull RoundTextView btnUsdt) {
    this.rootView = rootView;
    this.btnCoin = btnCoin;
    this.btnConfirm = btnConfirm;
    this.btnPilot = btnPilot;
    this.btnUsdc = btnUsdc;
    this.btnUsdt = btnUsdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketContractTradeUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, giving a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketContractTradeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent.
    // attachToParent is honoured by addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_market_contract_trade_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketContractTradeUnitBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // The five lookups run in the order btnCoin, btnConfirm, btnPilot, btnUsdc, btnUsdt. On the
    // first null the block exits with id still holding that child's id, and later children are not
    // searched.
    missingId: {
      id = R.id.btnCoin;
      RoundTextView btnCoin = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCoin == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnPilot;
      RoundTextView btnPilot = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPilot == null) {
        break missingId;
      }

      id = R.id.btnUsdc;
      RoundTextView btnUsdc = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUsdc == null) {
        break missingId;
      }

      id = R.id.btnUsdt;
      RoundTextView btnUsdt = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUsdt == null) {
        break missingId;
      }

      return new DialogMarketContractTradeUnitBinding((LinearLayout) rootView, btnCoin, btnConfirm,
          btnPilot, btnUsdc, btnUsdt);
    }
    // The resource name, of the form package:id/entry, lets the exception identify the missing
    // child by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
