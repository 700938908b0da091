/*
 * Binds the layout_trade_input layout, a LinearLayout root holding a TradeEditText, two
 * LinearLayout selection areas with their TextViews and further TextView labels. inputRootLayout
 * is not searched for: it is the root view itself, so inputRootLayout and getRoot return the same
 * LinearLayout. bind looks up the other eight children in order and throws with the resource name
 * of the first one that is missing. Both inflate overloads inflate the layout, attach it on
 * request and end in bind.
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
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;

public final class LayoutTradeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TradeEditText editText;

  /**
   * Same object as rootView, so changes made through either, such as visibility or padding, act on
   * the whole layout.
   */
  @NonNull
  public final LinearLayout inputRootLayout;

  @NonNull
  public final LinearLayout leftSelectLayout;

  @NonNull
  public final TextView leftSelectTv;

  @NonNull
  public final TextView rightHintTv;

  @NonNull
  public final LinearLayout rightSelectLayout;

  @NonNull
  public final TextView rightSelectTv;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Receives the root twice, once as rootView and once as inputRootLayout; bind passes the same
   * LinearLayout for both.
   */
  private LayoutTradeInputBinding(@NonNull LinearLayout rootView,
      @NonNull TradeEditText editText, @NonNull LinearLayout inputRootLayout,
      @NonNull LinearLayout leftSelectLayout, @NonNull TextView leftSelectTv,
      @NonNull TextView rightHintTv, @NonNull LinearLayout rightSelectLayout,
      @NonNull TextView rightSelectTv, @NonNull TextView signTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputRootLayout = inputRootLayout;
    this.leftSelectLayout = leftSelectLayout;
    this.leftSelectTv = leftSelectTv;
    this.rightHintTv = rightHintTv;
    this.rightSelectLayout = rightSelectLayout;
    this.rightSelectTv = rightSelectTv;
    this.signTv = signTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_trade_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // editText is checked first, so if it is missing the error names it and the root cast below
      // is never reached.
      id = R.id.editText;
      TradeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root fills this field; casting here means a root
      // of another type throws ClassCastException at this point, before the remaining seven
      // lookups run.
      LinearLayout inputRootLayout = (LinearLayout) rootView;

      id = R.id.leftSelectLayout;
      LinearLayout leftSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftSelectLayout == null) {
        break missingId;
      }

      id = R.id.leftSelectTv;
      TextView leftSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (leftSelectTv == null) {
        break missingId;
      }

      id = R.id.rightHintTv;
      TextView rightHintTv = ViewBindings.findChildViewById(rootView, id);
      if (rightHintTv == null) {
        break missingId;
      }

      id = R.id.rightSelectLayout;
      LinearLayout rightSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightSelectLayout == null) {
        break missingId;
      }

      id = R.id.rightSelectTv;
      TextView rightSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (rightSelectTv == null) {
        break missingId;
      }

      id = R.id.signTv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, which yields the same object as
      // inputRootLayout.
      return new LayoutTradeInputBinding((LinearLayout) rootView, editText, inputRootLayout,
          leftSelectLayout, leftSelectTv, rightHintTv, rightSelectLayout, rightSelectTv, signTv,
          titleTv);
    }
    // id holds the last id set before the break, for example com.selnenor.app:id/signTv when
    // signTv is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
