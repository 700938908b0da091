/*
 * Binds the total-part layout of the currency detail screen: a currency ImageView and three text
 * views under a LinearLayout root. Both inflate overloads end in bind, which resolves the four IDs
 * in order and throws a NullPointerException naming the first missing one. A returned binding
 * therefore has every field set.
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

public final class LayoutAssetCurrencyDetailTotalPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvTotalAsset;

  @NonNull
  public final TextView tvTotalSpecial;

  private LayoutAssetCurrencyDetailTotalPartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCurrency, @NonNull TextView tvCurrency, @NonNull TextView tvTotalAsset,
      @NonNull TextView tvTotalSpecial) {
    this.rootView = rootView;
    this.imgCurrency = imgCurrency;
    this.tvCurrency = tvCurrency;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalSpecial = tvTotalSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetCurrencyDetailTotalPartBinding inflate(@NonNull
      LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailTotalPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root that bind expects;
    // attachToParent is honoured separately through addView.
    View root = inflater.inflate(R.layout.layout_asset_currency_detail_total_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailTotalPartBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported when several are missing: with both tv_currency
    // and tv_total_special absent, the error names tv_currency.
    missingId: {
      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_total_asset;
      TextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      id = R.id.tv_total_special;
      TextView tvTotalSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpecial == null) {
        break missingId;
      }

      // Reached only if all four lookups succeeded.
      return new LayoutAssetCurrencyDetailTotalPartBinding((LinearLayout) rootView, imgCurrency,
          tvCurrency, tvTotalAsset, tvTotalSpecial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
