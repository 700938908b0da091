/*
 * Binds the layout_trade_bottom_btns layout, whose LinearLayout root holds two LinearLayout
 * containers and two TextView labels, to typed public fields. Both inflate overloads end in bind,
 * which resolves the four children in a fixed order. It builds the binding only when all four are
 * present and otherwise throws with the resource name of the missing view.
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

public final class LayoutTradeBottomBtnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLiteBottomBuy;

  @NonNull
  public final LinearLayout btnTradeSell;

  @NonNull
  public final TextView txtTradeBuy;

  @NonNull
  public final TextView txtTradeSell;

  private LayoutTradeBottomBtnsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLiteBottomBuy, @NonNull LinearLayout btnTradeSell,
      @NonNull TextView txtTradeBuy, @NonNull TextView txtTradeSell) {
    this.rootView = rootView;
    this.btnLiteBottomBuy = btnLiteBottomBuy;
    this.btnTradeSell = btnTradeSell;
    this.txtTradeBuy = txtTradeBuy;
    this.txtTradeSell = txtTradeSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeBottomBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeBottomBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below attaches the root only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_trade_bottom_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeBottomBtnsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // If btn_lite_bottom_buy is absent, the block is left at once with id still set to it, so
      // the error names this view even when the other three are missing too.
      id = R.id.btn_lite_bottom_buy;
      LinearLayout btnLiteBottomBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnLiteBottomBuy == null) {
        break missingId;
      }

      id = R.id.btn_trade_sell;
      LinearLayout btnTradeSell = ViewBindings.findChildViewById(rootView, id);
      if (btnTradeSell == null) {
        break missingId;
      }

      id = R.id.txt_trade_buy;
      TextView txtTradeBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtTradeBuy == null) {
        break missingId;
      }

      id = R.id.txt_trade_sell;
      TextView txtTradeSell = ViewBindings.findChildViewById(rootView, id);
      if (txtTradeSell == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new LayoutTradeBottomBtnsBinding((LinearLayout) rootView, btnLiteBottomBuy,
          btnTradeSell, txtTradeBuy, txtTradeSell);
    }
    // For example, a layout without txt_trade_sell produces the message "Missing required view
    // with ID: com.selnenor.app:id/txt_trade_sell".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
