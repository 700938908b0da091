/*
 * Holds typed references to the eleven TextViews of the layout_contract_trade_order_item layout
 * and to its LinearLayout root. Both inflate overloads inflate that layout and hand the result to
 * bind. bind looks up every view by id in a fixed order, then either builds the binding through
 * the private constructor or throws naming the first absent id. Callers reach the row through
 * getRoot and its text views through the public final fields, which are assigned once in the
 * constructor and never change.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractTradeOrderItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOrderItemAction;

  @NonNull
  public final TextView txtOrderItemAmountFilled;

  @NonNull
  public final TextView txtOrderItemAmountHint;

  @NonNull
  public final TextView txtOrderItemCancel;

  @NonNull
  public final TextView txtOrderItemMargin;

  @NonNull
  public final TextView txtOrderItemOrderPrice;

  @NonNull
  public final TextView txtOrderItemOrderTpsl;

  @NonNull
  public final TextView txtOrderItemSymbol;

  @NonNull
  public final TextView txtOrderItemTime;

  @NonNull
  public final TextView txtOrderTriggerContent;

  @NonNull
  public final TextView txtOrderTriggerTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private LayoutContractTradeOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtOrderItemAction, @NonNull TextView txtOrderItemAmountFilled,
      @NonNull TextView txtOrderItemAmountHint, @NonNull TextView txtOrderItemCancel,
      @NonNull TextView txtOrderItemMargin, @NonNull TextView txtOrderItemOrderPrice,
      @NonNull TextView txtOrderItemOrderTpsl, @NonNull TextView txtOrderItemSymbol,
      @NonNull TextView txtOrderItemTime, @NonNull TextView txtOrderTriggerContent,
      @NonNull TextView txtOrderTriggerTitle) {
    this.rootView = rootView;
    this.txtOrderItemAction = txtOrderItemAction;
    this.txtOrderItemAmountFilled = txtOrderItemAmountFilled;
    this.txtOrderItemAmountHint = txtOrderItemAmountHint;
    this.txtOrderItemCancel = txtOrderItemCancel;
    this.txtOrderItemMargin = txtOrderItemMargin;
    this.txtOrderItemOrderPrice = txtOrderItemOrderPrice;
    this.txtOrderItemOrderTpsl = txtOrderItemOrderTpsl;
    this.txtOrderItemSymbol = txtOrderItemSymbol;
    this.txtOrderItemTime = txtOrderItemTime;
    this.txtOrderTriggerContent = txtOrderTriggerContent;
    this.txtOrderTriggerTitle = txtOrderTriggerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractTradeOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no parent layout params for the root and the row
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractTradeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted, so the returned view is the
    // layout's own root rather than parent; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_contract_trade_order_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractTradeOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The return inside this block ends the method on success, so the lines after the block run
    // only after a break.
    missingId: {
      id = R.id.txt_order_item_action;
      // Lookups run in field order, so when several views are absent the error names the earliest
      // one; txt_order_item_action is always checked first.
      TextView txtOrderItemAction = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderItemAction == null) {
        break missingId;
      }

      id = R.id.txt_order_item_amount_filled;
      TextView txtOrderItemAmountFilled = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderItemAmountFilled == null) {
        break missingId;
      }

      id = R.id.txt_order_item_amount_hint;
      TextView txtOrderItemAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderItemAmountHint == null) {
        break missingId;
      }

      // Example: if only txt_order_item_cancel is absent, the first three lookups succeed and the
      // break happens here with id set to R.id.txt_order_item_cancel, so the message is "Missing
      // required view with ID: " followed by that id's resource name.
      id = R.id.txt_order_item_cancel;
      TextView txtOrderItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderItemCancel == null) {
        break missingId;
      }

      id = R.id.txt_order_item_margin;
      TextView txtOrderItemMargin = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderItemMargin == null) {
        break missingId;
      }

      id = R.id.txt_order_item_order_price;
      TextView txtOrderItemOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderItemOrderPrice == null) {
        break missingId;
      }

      id = R.id.txt_order_item_order_tpsl;
      TextView txtOrderItemOrderTpsl = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderItemOrderTpsl == null) {
        break missingId;
      }

      id = R.id.txt_order_item_symbol;
      TextView txtOrderItemSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderItemSymbol == null) {
        break missingId;
      }

      id = R.id.txt_order_item_time;
      TextView txtOrderItemTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderItemTime == null) {
        break missingId;
      }

      id = R.id.txt_order_trigger_content;
      TextView txtOrderTriggerContent = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTriggerContent == null) {
        break missingId;
      }

      id = R.id.txt_order_trigger_title;
      TextView txtOrderTriggerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTriggerTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all eleven lookups have passed.
      return new LayoutContractTradeOrderItemBinding((LinearLayout) rootView, txtOrderItemAction,
          txtOrderItemAmountFilled, txtOrderItemAmountHint, txtOrderItemCancel, txtOrderItemMargin,
          txtOrderItemOrderPrice, txtOrderItemOrderTpsl, txtOrderItemSymbol, txtOrderItemTime,
          txtOrderTriggerContent, txtOrderTriggerTitle);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
