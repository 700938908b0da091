/*
 * Gives typed access to the dialog_strategy_select_leverage_dialog layout: a NestedScrollView root
 * holding a MaterialButton, a TradeInputEditView, a TextView and a SelnenorSeekbar. The inflate
 * overloads produce the tree and delegate to bind, which looks up the four children and constructs
 * the binding only when all are present.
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

public final class DialogStrategySelectLeverageDialogBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type and bind requires the passed view
   * to be one.
   */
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

  private DialogStrategySelectLeverageDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton confirmBtn,
      @NonNull TradeInputEditView editContractLeverage, @NonNull TextView highLeverageTv,
      @NonNull SelnenorSeekbar seekbar) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.editContractLeverage = editContractLeverage;
    this.highLeverageTv = highLeverageTv;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root gets no parent-derived LayoutParams.
   */
  @NonNull
  public static DialogStrategySelectLeverageDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategySelectLeverageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root. When attachToParent is
    // true the root is added to parent afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_strategy_select_leverage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategySelectLeverageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The snake_case ID edit_contract_leverage feeds the camelCase field editContractLeverage;
      // renaming the ID in the layout stops this line from compiling.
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

      return new DialogStrategySelectLeverageDialogBinding((NestedScrollView) rootView, confirmBtn,
          editContractLeverage, highLeverageTv, seekbar);
    }
    // id still names the first view not found, for example R.id.seekbar if only the seekbar is
    // absent, and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
