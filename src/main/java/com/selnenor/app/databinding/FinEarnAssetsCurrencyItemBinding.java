/*
 * Binds the fin_earn_assets_currency_item layout to typed fields: two image views, four text views
 * and a plain divider-like view under a LinearLayout root. inflate creates the layout and then
 * hands it to bind. bind checks the seven ids one after another and throws on the first one that
 * is absent, so no instance ever exists with a null field. Nothing is stored except the views
 * found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnAssetsCurrencyItemBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout, and it is returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCurrency;

  @NonNull
  public final AppCompatImageView ivExpandArrow;

  @NonNull
  public final TextView tvCoinAsset;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvFiatValue;

  @NonNull
  public final TextView tvHold;

  /**
   * Typed as plain View, so whatever view carries this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewLine;

  /**
   * This is private, so bind is the only way to build an instance, and it does so only once every
   * field has a value.
   */
  private FinEarnAssetsCurrencyItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCurrency, @NonNull AppCompatImageView ivExpandArrow,
      @NonNull TextView tvCoinAsset, @NonNull TextView tvCurrency, @NonNull TextView tvFiatValue,
      @NonNull TextView tvHold, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCurrency = ivCurrency;
    this.ivExpandArrow = ivExpandArrow;
    this.tvCoinAsset = tvCoinAsset;
    this.tvCurrency = tvCurrency;
    this.tvFiatValue = tvFiatValue;
    this.tvHold = tvHold;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FinEarnAssetsCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinEarnAssetsCurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the inflater's return value is always
    // the layout root rather than the parent. Attaching is then done separately.
    View root = inflater.inflate(R.layout.fin_earn_assets_currency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnAssetsCurrencyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return with id still holding the first id whose lookup gave null. For
    // example, if only tvHold is missing, the loop gets through ivCurrency, ivExpandArrow,
    // tvCoinAsset, tvCurrency and tvFiatValue, and id ends at R.id.tvHold.
    missingId: {
      id = R.id.ivCurrency;
      AppCompatImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.ivExpandArrow;
      AppCompatImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.tvCoinAsset;
      TextView tvCoinAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAsset == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvFiatValue;
      TextView tvFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatValue == null) {
        break missingId;
      }

      id = R.id.tvHold;
      TextView tvHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHold == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This throws ClassCastException if the bound root is not a LinearLayout.
      return new FinEarnAssetsCurrencyItemBinding((LinearLayout) rootView, ivCurrency,
          ivExpandArrow, tvCoinAsset, tvCurrency, tvFiatValue, tvHold, viewLine);
    }
    // The resource name makes the exception message readable, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
