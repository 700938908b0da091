/*
 * Gives typed access to the adapter_pt_convert_list_item layout: an image view named checkbox and
 * three text views inside a LinearLayout root. Inflation and binding are split so a caller can
 * also bind an already inflated view directly; either path ends in bind, which verifies each child
 * in turn and throws on the first absent id.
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

public final class AdapterPtConvertListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so bind requires the view with the checkbox id to be an ImageView.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPtValue;

  private AdapterPtConvertListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView tvAvailable, @NonNull TextView tvCurrency,
      @NonNull TextView tvPtValue) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvAvailable = tvAvailable;
    this.tvCurrency = tvCurrency;
    this.tvPtValue = tvPtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPtConvertListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPtConvertListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params while keeping it
    // detached until the optional addView.
    View root = inflater.inflate(R.layout.adapter_pt_convert_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPtConvertListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and id is overwritten before each, so a failure reports the
      // right view.
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_pt_value;
      TextView tvPtValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPtValue == null) {
        break missingId;
      }

      return new AdapterPtConvertListItemBinding((LinearLayout) rootView, checkbox, tvAvailable,
          tvCurrency, tvPtValue);
    }
    // Reached only through a break; e.g. if tv_currency were absent, the first two lookups succeed
    // and the message names tv_currency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
