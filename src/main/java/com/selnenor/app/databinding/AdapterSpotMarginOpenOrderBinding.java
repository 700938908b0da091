/*
 * Holds typed references to the views of the adapter_spot_margin_open_order layout: a LinearLayout
 * row with order text fields, cancel and edit buttons, iceberg and trigger-price sections, and a
 * progress bar with its label. Both inflate methods build the row from that layout and hand its
 * root to bind. bind finds each required child by id, casts it, and passes them all to the private
 * constructor. Because bind is the only way to get an instance, all nineteen public view fields
 * are non-null whenever a binding exists. A layout that lacks any of those ids makes bind throw
 * instead of returning.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterSpotMarginOpenOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the inflated root to this type, so
   * the layout's top element must be a LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so bind does no cast here and accepts a view of any class carrying
   * this id.
   */
  public final View bottomDivider;

  /**
   * Typed as TextView, matching the cast in bind. Putting a widget that is not a TextView under
   * this id makes bind fail with ClassCastException.
   */
  public final TextView btnSpotOrderCancel;

  public final TextView btnSpotOrderEdit;

  public final LinearLayout icebergLayout;

  public final TextView icebergTitleTv;

  public final TextView icebergValueTv;

  public final ProgressBar orderProgressBar;

  public final LinearLayout orderProgressView;

  public final TextView orderTypeTv;

  public final TextView progressTv;

  public final LinearLayout triggerPriceLayout;

  public final TextView triggerPriceTv;

  public final TextView txtSpotOrderAction;

  public final TextView txtSpotOrderAmountFill;

  public final TextView txtSpotOrderAmountHint;

  public final TextView txtSpotOrderAmountNum;

  public final TextView txtSpotOrderPrice;

  public final TextView txtSpotOrderSymbol;

  public final TextView txtSpotOrderTime;

  /**
   * Only stores the references. Every null check has already happened in bind, which is the sole
   * caller.
   */
  private AdapterSpotMarginOpenOrderBinding(LinearLayout rootView, View bottomDivider,
      TextView btnSpotOrderCancel, TextView btnSpotOrderEdit, LinearLayout icebergLayout,
      TextView icebergTitleTv, TextView icebergValueTv, ProgressBar orderProgressBar,
      LinearLayout orderProgressView, TextView orderTypeTv, TextView progressTv,
      LinearLayout triggerPriceLayout, TextView triggerPriceTv, TextView txtSpotOrderAction,
      TextView txtSpotOrderAmountFill, TextView txtSpotOrderAmountHint,
      TextView txtSpotOrderAmountNum, TextView txtSpotOrderPrice, TextView txtSpotOrderSymbol,
      TextView txtSpotOrderTime) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnSpotOrderCancel = btnSpotOrderCancel;
    this.btnSpotOrderEdit = btnSpotOrderEdit;
    this.icebergLayout = icebergLayout;
    this.icebergTitleTv = icebergTitleTv;
    this.icebergValueTv = icebergValueTv;
    this.orderProgressBar = orderProgressBar;
    this.orderProgressView = orderProgressView;
    this.orderTypeTv = orderTypeTv;
    this.progressTv = progressTv;
    this.triggerPriceLayout = triggerPriceLayout;
    this.triggerPriceTv = triggerPriceTv;
    this.txtSpotOrderAction = txtSpotOrderAction;
    this.txtSpotOrderAmountFill = txtSpotOrderAmountFill;
    this.txtSpotOrderAmountHint = txtSpotOrderAmountHint;
    this.txtSpotOrderAmountNum = txtSpotOrderAmountNum;
    this.txtSpotOrderPrice = txtSpotOrderPrice;
    this.txtSpotOrderSymbol = txtSpotOrderSymbol;
    this.txtSpotOrderTime = txtSpotOrderTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false. The row is built without a container to
   * resolve its root layout params against, so the caller must add it somewhere itself.
   */
  public static AdapterSpotMarginOpenOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterSpotMarginOpenOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the inflater can create
    // matching layout params. Attaching is done separately so that root is the row itself, not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.adapter_spot_margin_open_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. If a lookup fails, the exception is thrown with the row
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks the ids in field order and stops at the first absent one. If several children are
   * missing, only the first in this order is reported.
   */
  public static AdapterSpotMarginOpenOrderBinding bind(View rootView) {
    // A missing child breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_spot_order_cancel;
      // The lookup result is cast to the field's declared type. A view of the wrong class under a
      // matching id raises ClassCastException, not the missing-view error below.
      TextView btnSpotOrderCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSpotOrderCancel == null) {
        break missingId;
      }

      id = R.id.btn_spot_order_edit;
      TextView btnSpotOrderEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSpotOrderEdit == null) {
        break missingId;
      }

      id = R.id.icebergLayout;
      LinearLayout icebergLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (icebergLayout == null) {
        break missingId;
      }

      id = R.id.icebergTitleTv;
      TextView icebergTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (icebergTitleTv == null) {
        break missingId;
      }

      id = R.id.icebergValueTv;
      TextView icebergValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (icebergValueTv == null) {
        break missingId;
      }

      id = R.id.orderProgressBar;
      ProgressBar orderProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (orderProgressBar == null) {
        break missingId;
      }

      id = R.id.order_progress_view;
      LinearLayout orderProgressView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderProgressView == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceLayout;
      LinearLayout triggerPriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceLayout == null) {
        break missingId;
      }

      id = R.id.triggerPriceTv;
      TextView triggerPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTv == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_action;
      TextView txtSpotOrderAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderAction == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_amount_fill;
      TextView txtSpotOrderAmountFill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderAmountFill == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_amount_hint;
      TextView txtSpotOrderAmountHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderAmountHint == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_amount_num;
      TextView txtSpotOrderAmountNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderAmountNum == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_price;
      TextView txtSpotOrderPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderPrice == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_symbol;
      TextView txtSpotOrderSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderSymbol == null) {
        break missingId;
      }

      id = R.id.txt_spot_order_time;
      TextView txtSpotOrderTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new AdapterSpotMarginOpenOrderBinding((LinearLayout) rootView, bottomDivider,
          btnSpotOrderCancel, btnSpotOrderEdit, icebergLayout, icebergTitleTv, icebergValueTv,
          orderProgressBar, orderProgressView, orderTypeTv, progressTv, triggerPriceLayout,
          triggerPriceTv, txtSpotOrderAction, txtSpotOrderAmountFill, txtSpotOrderAmountHint,
          txtSpotOrderAmountNum, txtSpotOrderPrice, txtSpotOrderSymbol, txtSpotOrderTime);
    }
    // Only reached through a break, so id holds the first absent child. Example: if bottom_divider
    // and btn_spot_order_cancel exist but btn_spot_order_edit does not, id is
    // R.id.btn_spot_order_edit, and getResourceName turns it into its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name found above, so the failure says which id the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
