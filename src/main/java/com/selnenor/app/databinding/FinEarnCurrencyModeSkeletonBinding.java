/*
 * Binds the fin_earn_currency_mode_skeleton layout, a RoundFrameLayout root with just a currency
 * image and a currency text. inflate creates the layout and passes it to bind. bind looks up the
 * two ids in order and either returns an instance with both set or throws naming the first one
 * that is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnCurrencyModeSkeletonBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCurrency;

  @NonNull
  public final TextView tvCurrency;

  /**
   * Both views are guaranteed non-null because bind calls this only after both lookups succeed.
   */
  private FinEarnCurrencyModeSkeletonBinding(@NonNull RoundFrameLayout rootView,
      @NonNull AppCompatImageView ivCurrency, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.ivCurrency = ivCurrency;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinEarnCurrencyModeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinEarnCurrencyModeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fin_earn_currency_mode_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnCurrencyModeSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ivCurrency is missing, tvCurrency is never looked up, and id stays R.id.ivCurrency for
    // the message.
    missingId: {
      id = R.id.ivCurrency;
      AppCompatImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // This throws ClassCastException unless the layout's root is a RoundFrameLayout.
      return new FinEarnCurrencyModeSkeletonBinding((RoundFrameLayout) rootView, ivCurrency,
          tvCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
