/*
 * Wraps one row of the contract order history layout, whose root is a RelativeLayout, with a typed
 * field for each required child. The inflate overloads create the row, optionally add it to a
 * parent and pass it to bind. bind finds the children in a fixed order, throws naming the first
 * missing id, and otherwise casts the root and builds the binding. LineItemContractOrderBinding
 * reads layout_contract_order_trigger as a LinearLayout, while this class reads it as a
 * RelativeLayout, so each binding only fits its own layout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is assigned once by the private constructor from bind's lookups and is never
 * reassigned.
 */
public final class LineItemContractOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutContractOrderTrigger;

  @NonNull
  public final TextView txtContractOrderAction;

  @NonNull
  public final TextView txtContractOrderAmountFill;

  @NonNull
  public final TextView txtContractOrderAmountTriggerprice;

  @NonNull
  public final TextView txtContractOrderFillHint;

  @NonNull
  public final TextView txtContractOrderMargin;

  @NonNull
  public final TextView txtContractOrderPrice;

  @NonNull
  public final TextView txtContractOrderPriceHint;

  @NonNull
  public final TextView txtContractOrderStatus;

  @NonNull
  public final TextView txtContractOrderSymbol;

  @NonNull
  public final TextView txtContractOrderTime;

  @NonNull
  public final TextView txtContractOrderTrigerHint;

  @NonNull
  public final TextView txtContractOrderType;

  /**
   * Private so that only bind, after finding every child, can create an instance; it stores the
   * arguments as given.
   */
  private LineItemContractOrderHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutContractOrderTrigger, @NonNull TextView txtContractOrderAction,
      @NonNull TextView txtContractOrderAmountFill,
      @NonNull TextView txtContractOrderAmountTriggerprice,
      @NonNull TextView txtContractOrderFillHint, @NonNull TextView txtContractOrderMargin,
      @NonNull TextView txtContractOrderPrice, @NonNull TextView txtContractOrderPriceHint,
      @NonNull TextView txtContractOrderStatus, @NonNull TextView txtContractOrderSymbol,
      @NonNull TextView txtContractOrderTime, @NonNull TextView txtContractOrderTrigerHint,
      @NonNull TextView txtContractOrderType) {
    this.rootView = rootView;
    this.layoutContractOrderTrigger = layoutContractOrderTrigger;
    this.txtContractOrderAction = txtContractOrderAction;
    this.txtContractOrderAmountFill = txtContractOrderAmountFill;
    this.txtContractOrderAmountTriggerprice = txtContractOrderAmountTriggerprice;
    this.txtContractOrderFillHint = txtContractOrderFillHint;
    this.txtContractOrderMargin = txtContractOrderMargin;
    this.txtContractOrderPrice = txtContractOrderPrice;
    this.txtContractOrderPriceHint = txtContractOrderPriceHint;
    this.txtContractOrderStatus = txtContractOrderStatus;
    this.txtContractOrderSymbol = txtContractOrderSymbol;
    this.txtContractOrderTime = txtContractOrderTime;
    this.txtContractOrderTrigerHint = txtContractOrderTrigerHint;
    this.txtContractOrderType = txtContractOrderType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemContractOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout parameters are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemContractOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root; parent still supplies layout
    // parameters when non-null.
    View root = inflater.inflate(R.layout.line_item_contract_order_history, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it; the row is
    // added before bind, so a failure in bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemContractOrderHistoryBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out here with id naming the missing view, skipping the
    // constructor.
    missingId: {
      id = R.id.layout_contract_order_trigger;
      // Assigning to RelativeLayout casts the found view, so a different view class under this id
      // fails with ClassCastException.
      RelativeLayout layoutContractOrderTrigger = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractOrderTrigger == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_action;
      TextView txtContractOrderAction = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderAction == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_amount_fill;
      TextView txtContractOrderAmountFill = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderAmountFill == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_amount_triggerprice;
      TextView txtContractOrderAmountTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderAmountTriggerprice == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_fill_hint;
      TextView txtContractOrderFillHint = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderFillHint == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_margin;
      TextView txtContractOrderMargin = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderMargin == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_price;
      TextView txtContractOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderPrice == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_price_hint;
      TextView txtContractOrderPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderPriceHint == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_status;
      TextView txtContractOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_symbol;
      TextView txtContractOrderSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderSymbol == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_time;
      TextView txtContractOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderTime == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_triger_hint;
      TextView txtContractOrderTrigerHint = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderTrigerHint == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_type;
      TextView txtContractOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderType == null) {
        break missingId;
      }

      // rootView is cast only after all thirteen children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new LineItemContractOrderHistoryBinding((RelativeLayout) rootView,
          layoutContractOrderTrigger, txtContractOrderAction, txtContractOrderAmountFill,
          txtContractOrderAmountTriggerprice, txtContractOrderFillHint, txtContractOrderMargin,
          txtContractOrderPrice, txtContractOrderPriceHint, txtContractOrderStatus,
          txtContractOrderSymbol, txtContractOrderTime, txtContractOrderTrigerHint,
          txtContractOrderType);
    }
    // For example, with every child present except txt_contract_order_type, the last lookup breaks
    // out and the message ends with id/txt_contract_order_type.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
