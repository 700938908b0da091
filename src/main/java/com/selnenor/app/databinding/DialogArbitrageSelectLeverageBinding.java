/*
 * Binds the leverage dialog layout, whose root is a NestedScrollView, to typed fields for a
 * confirm button, a leverage input, a seekbar and three text views. Both inflate overloads end in
 * bind, and callers holding an already inflated root can call bind directly. bind finds every
 * child by id before the private constructor runs, so every public field is non-null once an
 * instance exists. If any child is missing, no binding is built and a NullPointerException names
 * the first absent id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

public final class DialogArbitrageSelectLeverageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TradeInputEditView editContractLeverage;

  @NonNull
  public final TextView highLeverageTv;

  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final TextView tvEstLiqPrice;

  @NonNull
  public final TextView tvLastPrice;

  /**
   * Private so that bind is the only way to get an instance, which is what keeps every field
   * non-null.
   */
  private DialogArbitrageSelectLeverageBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton confirmBtn, @NonNull TradeInputEditView editContractLeverage,
      @NonNull TextView highLeverageTv, @NonNull SelnenorSeekbar seekbar,
      @NonNull TextView tvEstLiqPrice, @NonNull TextView tvLastPrice) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.editContractLeverage = editContractLeverage;
    this.highLeverageTv = highLeverageTv;
    this.seekbar = seekbar;
    this.tvEstLiqPrice = tvEstLiqPrice;
    this.tvLastPrice = tvLastPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArbitrageSelectLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArbitrageSelectLeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_arbitrage_select_leverage, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArbitrageSelectLeverageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if confirmBtn and seekbar were both absent, only
      // confirmBtn would be reported.
      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.edit_contract_leverage;
      TradeInputEditView editContractLeverage = ViewBindings.findChildViewById(rootView, id);
      if (editContractLeverage == null) {
        break missingId;
      }

      id = R.id.highLeverageTv;
      TextView highLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (highLeverageTv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvEstLiqPrice;
      TextView tvEstLiqPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEstLiqPrice == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, so a root of another type fails here
      // with ClassCastException rather than with the missing-id message.
      return new DialogArbitrageSelectLeverageBinding((NestedScrollView) rootView, confirmBtn,
          editContractLeverage, highLeverageTv, seekbar, tvEstLiqPrice, tvLastPrice);
    }
    // getResourceName returns the full package:type/entry form, so the message points at the exact
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
