/*
 * Inflates the dialog_spot_order_edit layout and keeps typed references to its views, so callers
 * do not have to look them up again. Both inflate overloads finish in bind. bind looks up each
 * required child by id in a fixed order, stops at the first one that is missing, and throws a
 * NullPointerException naming that id's resource. The root is a NestedScrollView, and the
 * scrollView field holds that same object. Only bind builds instances, so every public field is
 * set exactly once and is non-null once construction returns.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

/**
 * Holds one final reference per required view, with the root stored privately and exposed through
 * getRoot.
 */
public final class DialogSpotOrderEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TradeInputEditView amountInput;

  @NonNull
  public final LinearLayout availLayout;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TradeInputEditView priceInput;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SelnenorSeekbar seekBar;

  @NonNull
  public final TradeInputEditView triggerInput;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final RoundTextView tvOrderSide;

  @NonNull
  public final RoundTextView tvOrderType;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only path to an instance and runs after every
   * lookup has succeeded.
   */
  private DialogSpotOrderEditBinding(@NonNull NestedScrollView rootView,
      @NonNull TradeInputEditView amountInput, @NonNull LinearLayout availLayout,
      @NonNull MaterialButton btnConfirm, @NonNull TradeInputEditView priceInput,
      @NonNull NestedScrollView scrollView, @NonNull SelnenorSeekbar seekBar,
      @NonNull TradeInputEditView triggerInput, @NonNull TextView tvBalance,
      @NonNull TextView tvLastPrice, @NonNull RoundTextView tvOrderSide,
      @NonNull RoundTextView tvOrderType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.availLayout = availLayout;
    this.btnConfirm = btnConfirm;
    this.priceInput = priceInput;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.triggerInput = triggerInput;
    this.tvBalance = tvBalance;
    this.tvLastPrice = tvLastPrice;
    this.tvOrderSide = tvOrderSide;
    this.tvOrderType = tvOrderType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root's layout params be built from the
    // parent while leaving attaching to the next step. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_spot_order_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotOrderEditBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after any break id still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.amountInput;
      TradeInputEditView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.availLayout;
      LinearLayout availLayout = ViewBindings.findChildViewById(rootView, id);
      if (availLayout == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.priceInput;
      TradeInputEditView priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      // There is no lookup here. scrollView is the root itself, cast in place, so it cannot be
      // missing and is the same object getRoot returns; a root of another type fails with
      // ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.seekBar;
      SelnenorSeekbar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.triggerInput;
      TradeInputEditView triggerInput = ViewBindings.findChildViewById(rootView, id);
      if (triggerInput == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // Unlike the other ids in this method, this one is snake_case, while the field it fills is
      // named tvLastPrice.
      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderSide;
      RoundTextView tvOrderSide = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSide == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      RoundTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only when all eleven lookups have found their views.
      return new DialogSpotOrderEditBinding((NestedScrollView) rootView, amountInput, availLayout,
          btnConfirm, priceInput, scrollView, seekBar, triggerInput, tvBalance, tvLastPrice,
          tvOrderSide, tvOrderType, tvTitle);
    }
    // Only the first missing view in lookup order is reported. For example, if priceInput and
    // seekBar are both absent, id holds R.id.priceInput and the message ends with a name of the
    // form package:id/priceInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
