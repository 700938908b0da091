/*
 * Keeps typed references to the root and the eleven required children of the line_item_spot_order
 * layout. Views are created by an inflate overload or supplied directly to bind. bind resolves
 * every child by ID before calling the private constructor. All references are final, so one
 * binding always describes the same view tree. Callers read the public fields to fill in or react
 * to a row. Lookup stops at the first absent child and throws, naming that child's resource.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LineItemSpotOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, so any click handling is attached to a text view rather than a Button
   * widget.
   */
  @NonNull
  public final TextView btnSpotOrderCancel;

  /**
   * A container typed as LinearLayout, unlike the other children, which are TextViews. If the
   * layout gives this ID a different view class, using the field fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout triggerPriceLayout;

  @NonNull
  public final TextView triggerPriceTv;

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

  @NonNull
  public final TextView txtSpotOrderStatus;

  @NonNull
  public final TextView txtSpotOrderSymbol;

  @NonNull
  public final TextView txtSpotOrderTime;

  /**
   * Private, so the only route to an instance is bind, after every lookup has succeeded.
   */
  private LineItemSpotOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSpotOrderCancel, @NonNull LinearLayout triggerPriceLayout,
      @NonNull TextView triggerPriceTv, @NonNull TextView txtSpotOrderAction,
      @NonNull TextView txtSpotOrderAmountFill, @NonNull TextView txtSpotOrderAmountHint,
      @NonNull TextView txtSpotOrderAmountNum, @NonNull TextView txtSpotOrderPrice,
      @NonNull TextView txtSpotOrderStatus, @NonNull TextView txtSpotOrderSymbol,
      @NonNull TextView txtSpotOrderTime) {
    this.rootView = rootView;
    this.btnSpotOrderCancel = btnSpotOrderCancel;
    this.triggerPriceLayout = triggerPriceLayout;
    this.triggerPriceTv = triggerPriceTv;
    this.txtSpotOrderAction = txtSpotOrderAction;
    this.txtSpotOrderAmountFill = txtSpotOrderAmountFill;
    this.txtSpotOrderAmountHint = txtSpotOrderAmountHint;
    this.txtSpotOrderAmountNum = txtSpotOrderAmountNum;
    this.txtSpotOrderPrice = txtSpotOrderPrice;
    this.txtSpotOrderStatus = txtSpotOrderStatus;
    this.txtSpotOrderSymbol = txtSpotOrderSymbol;
    this.txtSpotOrderTime = txtSpotOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemSpotOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemSpotOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it; attaching is done
    // separately below, so inflate never attaches twice.
    View root = inflater.inflate(R.layout.line_item_spot_order, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemSpotOrderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the child that was not
    // found.
    int id;
    // Any null lookup breaks out of this block. Code after the block runs only on failure, because
    // the success path returns from inside it.
    missingId: {
      id = R.id.btn_spot_order_cancel;
      TextView btnSpotOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSpotOrderCancel == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the underscored IDs around it, so the R.id
      // constant keeps that exact spelling.
      id = R.id.triggerPriceLayout;
      LinearLayout triggerPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceLayout == null) {
        break missingId;
      }

      id = R.id.triggerPriceTv;
      TextView triggerPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTv == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new LineItemSpotOrderBinding((LinearLayout) rootView, btnSpotOrderCancel,
          triggerPriceLayout, triggerPriceTv, txtSpotOrderAction, txtSpotOrderAmountFill,
          txtSpotOrderAmountHint, txtSpotOrderAmountNum, txtSpotOrderPrice, txtSpotOrderStatus,
          txtSpotOrderSymbol, txtSpotOrderTime);
    }
    // Turns the numeric ID into its full resource name for the message. For example, a row without
    // the trigger price text reports the name of R.id.triggerPriceTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
