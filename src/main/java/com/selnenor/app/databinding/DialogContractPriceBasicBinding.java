/*
 * Binds the dialog_contract_price_basic layout to four typed fields: two ImageViews and two
 * RoundFrameLayouts under a LinearLayout root. inflate creates the view tree and delegates to
 * bind, which finds each child by id and builds the binding through the private constructor. A
 * missing child ends in an exception naming it, so callers get either a complete binding or none.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;

public final class DialogContractPriceBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelectLast;

  @NonNull
  public final ImageView imgSelectMark;

  @NonNull
  public final RoundFrameLayout layoutLastPrice;

  @NonNull
  public final RoundFrameLayout layoutMarkPrice;

  /**
   * Called only from bind once all four views have been found.
   */
  private DialogContractPriceBasicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelectLast, @NonNull ImageView imgSelectMark,
      @NonNull RoundFrameLayout layoutLastPrice, @NonNull RoundFrameLayout layoutMarkPrice) {
    this.rootView = rootView;
    this.imgSelectLast = imgSelectLast;
    this.imgSelectMark = imgSelectMark;
    this.layoutLastPrice = layoutLastPrice;
    this.layoutMarkPrice = layoutMarkPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractPriceBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractPriceBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the explicit addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_contract_price_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractPriceBasicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both layout_last_price and
    // layout_mark_price are absent, only layout_last_price is named.
    missingId: {
      id = R.id.img_select_last;
      ImageView imgSelectLast = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectLast == null) {
        break missingId;
      }

      id = R.id.img_select_mark;
      ImageView imgSelectMark = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectMark == null) {
        break missingId;
      }

      id = R.id.layout_last_price;
      RoundFrameLayout layoutLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastPrice == null) {
        break missingId;
      }

      id = R.id.layout_mark_price;
      RoundFrameLayout layoutMarkPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new DialogContractPriceBasicBinding((LinearLayout) rootView, imgSelectLast,
          imgSelectMark, layoutLastPrice, layoutMarkPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
