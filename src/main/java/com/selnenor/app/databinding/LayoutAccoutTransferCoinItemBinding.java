/*
 * Binds the layout_accout_transfer_coin_item resource, a LinearLayout row holding a currency
 * image, a currency label and a value label. inflate creates the row, while bind wraps a view
 * already inflated from the same layout. Either way, all three children must be present.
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

public final class LayoutAccoutTransferCoinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgCurrency, tvCurrency and tvValue are final and set once in the private constructor, so a
   * binding always refers to the views it was built from.
   */
  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvValue;

  private LayoutAccoutTransferCoinItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCurrency, @NonNull TextView tvCurrency, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.imgCurrency = imgCurrency;
    this.tvCurrency = tvCurrency;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccoutTransferCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccoutTransferCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching waits for the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_accout_transfer_coin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccoutTransferCoinItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    // The order is img_currency, tv_currency, tv_value. If only tv_value is absent, the first two
    // lookups succeed, id ends as R.id.tv_value, and that name is reported.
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

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new LayoutAccoutTransferCoinItemBinding((LinearLayout) rootView, imgCurrency,
          tvCurrency, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
