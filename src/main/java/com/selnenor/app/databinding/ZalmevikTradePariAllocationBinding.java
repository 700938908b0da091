/*
 * Binds zalmevik_trade_pari_allocation to three typed fields plus its root. inflate creates the
 * layout detached and attaches it only when asked. bind looks up color_indicator, tv_currency_name
 * and tv_percentage in that order. The first absent one raises a NullPointerException naming its
 * id, and the binding is built only when all three are found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for zalmevik_trade_pari_allocation: a color indicator, a currency name and a percentage
 * text under a RoundLinearLayout root.
 */
public final class ZalmevikTradePariAllocationBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView colorIndicator;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvPercentage;

  /**
   * The constructor is private, so every instance comes from bind and holds three non-null views.
   */
  private ZalmevikTradePariAllocationBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView colorIndicator, @NonNull TextView tvCurrencyName,
      @NonNull TextView tvPercentage) {
    this.rootView = rootView;
    this.colorIndicator = colorIndicator;
    this.tvCurrencyName = tvCurrencyName;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmevikTradePariAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikTradePariAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.zalmevik_trade_pari_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmevikTradePariAllocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Snake_case ids map to camelCase fields, for example color_indicator maps to
      // colorIndicator. The error message uses the id name.
      id = R.id.color_indicator;
      RoundTextView colorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RoundLinearLayout, even if all
      // three children were found.
      return new ZalmevikTradePariAllocationBinding((RoundLinearLayout) rootView, colorIndicator,
          tvCurrencyName, tvPercentage);
    }
    // If, for example, tv_percentage is absent, id still holds R.id.tv_percentage, and the message
    // ends with its package:id/tv_percentage name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
