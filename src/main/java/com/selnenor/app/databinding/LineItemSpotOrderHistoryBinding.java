/*
 * Binds the line_item_spot_order_history layout: a RelativeLayout root and eleven required
 * TextViews. Either inflate overload creates the view tree and forwards its root to bind. bind
 * looks up each child by ID in a fixed order and builds the instance through the private
 * constructor. The resulting object only exposes those final references and never changes them.
 * Several IDs here share names with those used by LineItemSpotOrderBinding. Resource IDs with the
 * same name resolve to the same constant, so each binding finds them within its own root.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LineItemSpotOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtSpotOrderAction;

  @NonNull
  public final TextView txtSpotOrderAmountFill;

  @NonNull
  public final TextView txtSpotOrderAmountHint;

  @NonNull
  public final TextView txtSpotOrderAmountNum;

  @NonNull
  public final TextView txtSpotOrderPrice;

  /**
   * One of two children not present in LineItemSpotOrderBinding, along with the trigger price and
   * type views below; a layout lacking any of them fails bind.
   */
  @NonNull
  public final TextView txtSpotOrderPriceHint;

  @NonNull
  public final TextView txtSpotOrderStatus;

  @NonNull
  public final TextView txtSpotOrderSymbol;

  @NonNull
  public final TextView txtSpotOrderTime;

  @NonNull
  public final TextView txtSpotOrderTriggerPrice;

  @NonNull
  public final TextView txtSpotOrderType;

  /**
   * Private, reachable only through bind once every child has been found.
   */
  private LineItemSpotOrderHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtSpotOrderAction, @NonNull TextView txtSpotOrderAmountFill,
      @NonNull TextView txtSpotOrderAmountHint, @NonNull TextView txtSpotOrderAmountNum,
      @NonNull TextView txtSpotOrderPrice, @NonNull TextView txtSpotOrderPriceHint,
      @NonNull TextView txtSpotOrderStatus, @NonNull TextView txtSpotOrderSymbol,
      @NonNull TextView txtSpotOrderTime, @NonNull TextView txtSpotOrderTriggerPrice,
      @NonNull TextView txtSpotOrderType) {
    this.rootView = rootView;
    this.txtSpotOrderAction = txtSpotOrderAction;
    this.txtSpotOrderAmountFill = txtSpotOrderAmountFill;
    this.txtSpotOrderAmountHint = txtSpotOrderAmountHint;
    this.txtSpotOrderAmountNum = txtSpotOrderAmountNum;
    this.txtSpotOrderPrice = txtSpotOrderPrice;
    this.txtSpotOrderPriceHint = txtSpotOrderPriceHint;
    this.txtSpotOrderStatus = txtSpotOrderStatus;
    this.txtSpotOrderSymbol = txtSpotOrderSymbol;
    this.txtSpotOrderTime = txtSpotOrderTime;
    this.txtSpotOrderTriggerPrice = txtSpotOrderTriggerPrice;
    this.txtSpotOrderType = txtSpotOrderType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemSpotOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemSpotOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the parent to the inflater for layout params only; whether to attach is decided right
    // after.
    View root = inflater.inflate(R.layout.line_item_spot_order_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemSpotOrderHistoryBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the failure path can report exactly which child
    // was absent.
    int id;
    // Every lookup that returns null jumps past the return at the end of this block to the
    // throwing code. Checks therefore run in declaration order, and only the first absence is
    // reported.
    missingId: {
      id = R.id.txt_spot_order_action;
      TextView txtSpotOrderAction = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderAction == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_amount_fill;
      TextView txtSpotOrderAmountFill = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderAmountFill == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_amount_hint;
      TextView txtSpotOrderAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderAmountHint == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_amount_num;
      TextView txtSpotOrderAmountNum = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderAmountNum == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_price;
      TextView txtSpotOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderPrice == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_price_hint;
      TextView txtSpotOrderPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderPriceHint == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_status;
      TextView txtSpotOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_symbol;
      TextView txtSpotOrderSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderSymbol == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_time;
      TextView txtSpotOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderTime == null) {
        break missingId;
      }

      // Required like the rest: even if a row has no trigger price to show, the layout must still
      // contain this view for bind to succeed.
      id = R.id.txt_spot_order_trigger_price;
      TextView txtSpotOrderTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderTriggerPrice == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_type;
      TextView txtSpotOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderType == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new LineItemSpotOrderHistoryBinding((RelativeLayout) rootView, txtSpotOrderAction,
          txtSpotOrderAmountFill, txtSpotOrderAmountHint, txtSpotOrderAmountNum, txtSpotOrderPrice,
          txtSpotOrderPriceHint, txtSpotOrderStatus, txtSpotOrderSymbol, txtSpotOrderTime,
          txtSpotOrderTriggerPrice, txtSpotOrderType);
    }
    // The local shares the label's name legally, since labels and variables live in separate
    // namespaces. For example, with only the type view missing, id is R.id.txt_spot_order_type and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
