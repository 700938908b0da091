/*
 * Maps the dialog_margin_trade_order_confirm layout to ten typed fields: two LinearLayout rows
 * with their TextViews, a borrow/repay title and value pair, a description, a close icon and two
 * buttons. The inflate overloads build the tree and defer to bind, and bind can also be used on a
 * root obtained elsewhere. bind checks each child in declaration order and constructs the binding
 * only when all ten exist, so the public fields are filled together or not at all.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMarginTradeOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here it is final, so it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout annualLayout;

  @NonNull
  public final TextView annualTv;

  @NonNull
  public final TextView borrowRepayTitleTv;

  @NonNull
  public final TextView borrowRepayValueTv;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout hourlyLayout;

  @NonNull
  public final TextView hourlyTv;

  private DialogMarginTradeOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout annualLayout, @NonNull TextView annualTv,
      @NonNull TextView borrowRepayTitleTv, @NonNull TextView borrowRepayValueTv,
      @NonNull MaterialButton cancelBtn, @NonNull ImageView closeIv,
      @NonNull MaterialButton confirmBtn, @NonNull TextView descTv,
      @NonNull LinearLayout hourlyLayout, @NonNull TextView hourlyTv) {
    this.rootView = rootView;
    this.annualLayout = annualLayout;
    this.annualTv = annualTv;
    this.borrowRepayTitleTv = borrowRepayTitleTv;
    this.borrowRepayValueTv = borrowRepayValueTv;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.descTv = descTv;
    this.hourlyLayout = hourlyLayout;
    this.hourlyTv = hourlyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarginTradeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root keeps default layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarginTradeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes the inflater return the new root instead of parent, which bind
    // requires. parent only informs layout params here.
    View root = inflater.inflate(R.layout.dialog_margin_trade_order_confirm, parent, false);
    // addView runs on parent, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarginTradeOrderConfirmBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Each of the ten lookups stores its id before searching. If, say, descTv is absent, the block
    // ends with id equal to R.id.descTv, and hourlyLayout and hourlyTv are skipped.
    missingId: {
      id = R.id.annualLayout;
      LinearLayout annualLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (annualLayout == null) {
        break missingId;
      }

      id = R.id.annualTv;
      TextView annualTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (annualTv == null) {
        break missingId;
      }

      id = R.id.borrowRepayTitleTv;
      TextView borrowRepayTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (borrowRepayTitleTv == null) {
        break missingId;
      }

      id = R.id.borrowRepayValueTv;
      TextView borrowRepayValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (borrowRepayValueTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.hourlyLayout;
      LinearLayout hourlyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hourlyLayout == null) {
        break missingId;
      }

      id = R.id.hourlyTv;
      TextView hourlyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hourlyTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after all children were found.
      return new DialogMarginTradeOrderConfirmBinding((LinearLayout) rootView, annualLayout,
          annualTv, borrowRepayTitleTv, borrowRepayValueTv, cancelBtn, closeIv, confirmBtn, descTv,
          hourlyLayout, hourlyTv);
    }
    // This line is reached only through a break, so id always names the first child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
