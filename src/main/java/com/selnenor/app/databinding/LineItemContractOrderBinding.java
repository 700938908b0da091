/*
 * Wraps one row of the contract order layout, whose root is a LinearLayout, with a typed field for
 * each required child. Either inflate overload builds the row with the inflater, optionally adds
 * it to a parent, and passes the new root to bind. bind can also be called directly on a row view
 * that already exists. It looks up the children in a fixed order and throws on the first missing
 * id, naming it; the root is cast to LinearLayout only after every child is found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is set once by the private constructor from bind's lookups and never changes
 * afterwards.
 */
public final class LineItemContractOrderBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts its argument to that class; getRoot returns it with the
   * same type, sparing callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContractOrderCancel;

  @NonNull
  public final TextView btnContractOrderEdit;

  @NonNull
  public final LinearLayout layoutContractOrderTrigger;

  @NonNull
  public final RelativeLayout symbolLayout;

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
  public final TextView txtContractOrderTpsl;

  @NonNull
  public final TextView txtContractOrderTpslHint;

  @NonNull
  public final TextView txtContractOrderTrigerHint;

  /**
   * Private so that every instance passes through bind's checks; the arguments are stored as
   * given.
   */
  private LineItemContractOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContractOrderCancel, @NonNull TextView btnContractOrderEdit,
      @NonNull LinearLayout layoutContractOrderTrigger, @NonNull RelativeLayout symbolLayout,
      @NonNull TextView txtContractOrderAction, @NonNull TextView txtContractOrderAmountFill,
      @NonNull TextView txtContractOrderAmountTriggerprice,
      @NonNull TextView txtContractOrderFillHint, @NonNull TextView txtContractOrderMargin,
      @NonNull TextView txtContractOrderPrice, @NonNull TextView txtContractOrderPriceHint,
      @NonNull TextView txtContractOrderStatus, @NonNull TextView txtContractOrderSymbol,
      @NonNull TextView txtContractOrderTime, @NonNull TextView txtContractOrderTpsl,
      @NonNull TextView txtContractOrderTpslHint, @NonNull TextView txtContractOrderTrigerHint) {
    this.rootView = rootView;
    this.btnContractOrderCancel = btnContractOrderCancel;
    this.btnContractOrderEdit = btnContractOrderEdit;
    this.layoutContractOrderTrigger = layoutContractOrderTrigger;
    this.symbolLayout = symbolLayout;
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
    this.txtContractOrderTpsl = txtContractOrderTpsl;
    this.txtContractOrderTpslHint = txtContractOrderTpslHint;
    this.txtContractOrderTrigerHint = txtContractOrderTrigerHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until it is added somewhere.
   */
  @NonNull
  public static LineItemContractOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout parameters during inflation; whether the row is added
   * to it is decided separately by attachToParent.
   */
  @NonNull
  public static LineItemContractOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row root itself rather than the parent, and bind
    // needs the row root as its argument.
    View root = inflater.inflate(R.layout.line_item_contract_order, parent, false);
    // Passing true requires a non-null parent, since addView is called on it. The row is added
    // before bind runs, so if bind throws, the row is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds this row's children, not only one just inflated by the overloads
   * above.
   */
  @NonNull
  public static LineItemContractOrderBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // A failed lookup breaks out of this block with id still set to the id being searched for,
    // skipping the constructor.
    missingId: {
      id = R.id.btn_contract_order_cancel;
      // The found view is cast to TextView on assignment, so a view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      TextView btnContractOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnContractOrderCancel == null) {
        break missingId;
      }

      id = R.id.btn_contract_order_edit;
      TextView btnContractOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnContractOrderEdit == null) {
        break missingId;
      }

      id = R.id.layout_contract_order_trigger;
      LinearLayout layoutContractOrderTrigger = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractOrderTrigger == null) {
        break missingId;
      }

      id = R.id.symbolLayout;
      RelativeLayout symbolLayout = ViewBindings.findChildViewById(rootView, id);
      if (symbolLayout == null) {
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

      id = R.id.txt_contract_order_tpsl;
      TextView txtContractOrderTpsl = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderTpsl == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_tpsl_hint;
      TextView txtContractOrderTpslHint = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderTpslHint == null) {
        break missingId;
      }

      id = R.id.txt_contract_order_triger_hint;
      TextView txtContractOrderTrigerHint = ViewBindings.findChildViewById(rootView, id);
      if (txtContractOrderTrigerHint == null) {
        break missingId;
      }

      // The cast of rootView happens only after all seventeen lookups succeed, so a root of
      // another type with every child present fails here with ClassCastException.
      return new LineItemContractOrderBinding((LinearLayout) rootView, btnContractOrderCancel,
          btnContractOrderEdit, layoutContractOrderTrigger, symbolLayout, txtContractOrderAction,
          txtContractOrderAmountFill, txtContractOrderAmountTriggerprice, txtContractOrderFillHint,
          txtContractOrderMargin, txtContractOrderPrice, txtContractOrderPriceHint,
          txtContractOrderStatus, txtContractOrderSymbol, txtContractOrderTime, txtContractOrderTpsl,
          txtContractOrderTpslHint, txtContractOrderTrigerHint);
    }
    // For example, if only txt_contract_order_tpsl is absent, the fourteen lookups before it
    // succeed and the message names id/txt_contract_order_tpsl.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
