/*
 * Binds the adapter_price_alert_list layout, whose LinearLayout root holds a RoundTextView, an
 * arrow image and three text views. Both inflate overloads end in bind, which resolves the five
 * children by id and stops at the first absent one with a NullPointerException that names it.
 * Success yields an object whose final fields all refer to child views found in that tree.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterPriceAlertListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundTextView, so bind's cast throws ClassCastException if the view with id coinMTv
   * is not a RoundTextView.
   */
  @NonNull
  public final RoundTextView coinMTv;

  @NonNull
  public final ImageView idPrefArrow;

  @NonNull
  public final TextView idSecondSymbol;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView symbolTv;

  private AdapterPriceAlertListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView coinMTv, @NonNull ImageView idPrefArrow,
      @NonNull TextView idSecondSymbol, @NonNull TextView numTv, @NonNull TextView symbolTv) {
    this.rootView = rootView;
    this.coinMTv = coinMTv;
    this.idPrefArrow = idPrefArrow;
    this.idSecondSymbol = idSecondSymbol;
    this.numTv = numTv;
    this.symbolTv = symbolTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPriceAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPriceAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root here, not parent, because attachment is done
    // separately below; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.adapter_price_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPriceAlertListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup jump straight to the error path with id holding the
    // resource id that failed.
    missingId: {
      id = R.id.coinMTv;
      RoundTextView coinMTv = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (coinMTv == null) {
        break missingId;
      }

      id = R.id.id_pref_arrow;
      ImageView idPrefArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idPrefArrow == null) {
        break missingId;
      }

      id = R.id.id_second_symbol;
      TextView idSecondSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idSecondSymbol == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; all five views are non-null
      // at this point.
      return new AdapterPriceAlertListBinding((LinearLayout) rootView, coinMTv, idPrefArrow,
          idSecondSymbol, numTv, symbolTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
