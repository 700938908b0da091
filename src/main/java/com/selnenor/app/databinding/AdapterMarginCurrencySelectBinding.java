/*
 * Holds typed references to the five child views of the adapter_margin_currency_select layout, one
 * ImageView and four TextViews under a LinearLayout root. Either inflate overload builds the row
 * and passes it to bind, and bind can also be called on a view inflated elsewhere. bind finds each
 * child by its camel-case ID in a fixed order. It throws a NullPointerException naming the first
 * ID not found, so a returned binding always holds all five views.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMarginCurrencySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinNameTv;

  @NonNull
  public final ImageView currencyIv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView faitTv;

  @NonNull
  public final TextView valueTv;

  private AdapterMarginCurrencySelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinNameTv, @NonNull ImageView currencyIv, @NonNull TextView currencyTv,
      @NonNull TextView faitTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.coinNameTv = coinNameTv;
    this.currencyIv = currencyIv;
    this.currencyTv = currencyTv;
    this.faitTv = faitTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMarginCurrencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the row is returned detached and its root layout
    // parameters are not taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMarginCurrencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root passed to bind is the row itself. When
    // attachToParent is true, the row is added manually and parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_margin_currency_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMarginCurrencySelectBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked from coinNameTv to valueTv. If currencyTv is absent, the first two lookups
    // succeed and the error reports currencyTv, with faitTv and valueTv left unchecked.
    missingId: {
      id = R.id.coinNameTv;
      TextView coinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTv == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.faitTv;
      TextView faitTv = ViewBindings.findChildViewById(rootView, id);
      if (faitTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the bound root is not a LinearLayout, even when
      // every child was found.
      return new AdapterMarginCurrencySelectBinding((LinearLayout) rootView, coinNameTv, currencyIv,
          currencyTv, faitTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
