/*
 * Binds the fin_earn_currency_mode_one_item layout: a RoundFrameLayout root holding a currency
 * image, APR, currency and product-info texts, and a user tag. inflate creates the layout and
 * calls bind. bind checks the five ids in order and returns a fully populated instance or throws
 * naming the first absent id. These are the same field names the sub-item binding has, plus
 * ivCurrency and tvCurrency, but this is a separate layout bound on its own.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnCurrencyModeOneItemBinding implements ViewBinding {
  /**
   * This is the bound root cast to RoundFrameLayout and returned by getRoot.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final TextView tvAprValue;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvProductInfo;

  @NonNull
  public final RoundTextView tvUserTag;

  /**
   * This is reachable only from bind, after all five lookups have returned non-null.
   */
  private FinEarnCurrencyModeOneItemBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ImageView ivCurrency, @NonNull TextView tvAprValue, @NonNull TextView tvCurrency,
      @NonNull TextView tvProductInfo, @NonNull RoundTextView tvUserTag) {
    this.rootView = rootView;
    this.ivCurrency = ivCurrency;
    this.tvAprValue = tvAprValue;
    this.tvCurrency = tvCurrency;
    this.tvProductInfo = tvProductInfo;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and false, so the root comes back detached and without parent layout
   * params.
   */
  @NonNull
  public static FinEarnCurrencyModeOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinEarnCurrencyModeOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which fails with NullPointerException if
    // the flag is true but parent is null.
    View root = inflater.inflate(R.layout.fin_earn_currency_mode_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnCurrencyModeOneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is recorded before its lookup. For example, if tvCurrency is missing, ivCurrency and
    // tvAprValue have been found, the break leaves id = R.id.tvCurrency, and the message names
    // that resource.
    missingId: {
      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.tvAprValue;
      TextView tvAprValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAprValue == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvProductInfo;
      TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      id = R.id.tvUserTag;
      // The generic lookup result is cast to RoundTextView on assignment, so a plain TextView with
      // this id throws ClassCastException.
      RoundTextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // The root must be a RoundFrameLayout for this cast to succeed.
      return new FinEarnCurrencyModeOneItemBinding((RoundFrameLayout) rootView, ivCurrency,
          tvAprValue, tvCurrency, tvProductInfo, tvUserTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
