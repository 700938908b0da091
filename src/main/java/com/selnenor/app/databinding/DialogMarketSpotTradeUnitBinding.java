/*
 * Holds the views of the dialog_market_spot_trade_unit layout: three RoundTextViews and a
 * MaterialButton in a LinearLayout root. The inflate overloads create the tree and hand its root
 * to bind. bind resolves the four children once and returns a binding whose fields callers use
 * directly.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMarketSpotTradeUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnBtc;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RoundTextView btnUsdc;

  @NonNull
  public final RoundTextView btnUsdt;

  private DialogMarketSpotTradeUnitBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnBtc, @NonNull MaterialButton btnConfirm,
      @NonNull RoundTextView btnUsdc, @NonNull RoundTextView btnUsdt) {
    this.rootView = rootView;
    this.btnBtc = btnBtc;
    this.btnConfirm = btnConfirm;
    this.btnUsdc = btnUsdc;
    this.btnUsdt = btnUsdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketSpotTradeUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketSpotTradeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root that bind expects. parent only
    // supplies layout params, and a true attachToParent calls addView on it, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_market_spot_trade_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketSpotTradeUnitBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing child. For example, a root with btnBtc but no btnConfirm
    // throws naming btnConfirm, and btnUsdc and btnUsdt are not searched.
    missingId: {
      id = R.id.btnBtc;
      RoundTextView btnBtc = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBtc == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnUsdc;
      RoundTextView btnUsdc = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUsdc == null) {
        break missingId;
      }

      id = R.id.btnUsdt;
      RoundTextView btnUsdt = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUsdt == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another view type raises ClassCastException
      // instead of the missing-view message.
      return new DialogMarketSpotTradeUnitBinding((LinearLayout) rootView, btnBtc, btnConfirm,
          btnUsdc, btnUsdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
