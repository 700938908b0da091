/*
 * Binds an earn-prediction item whose LinearLayout root holds a currency icon and six text views:
 * currency, full currency name, option, project name, share hint and share value. No field aliases
 * the root here, so getRoot is the only way to reach the container. Inflation and direct binding
 * both end in bind, which resolves all seven children before constructing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

/**
 * Binding for {@code adapter_earn_predict_item.xml}; keys view fields by R.ViewIds ids.
 */
public final class AdapterEarnPredictItemBinding implements ViewBinding {
  /**
   * Only place the container is kept; the constructor receives it from a cast of the view given to
   * bind.
   */
  private final LinearLayout rootView;

  public final ImageView imgCurrency;

  public final TextView tvCurrency;

  public final TextView tvCurrencyFull;

  public final TextView tvOption;

  public final TextView tvProjectName;

  public final TextView tvShareHint;

  public final TextView tvShareValue;

  private AdapterEarnPredictItemBinding(LinearLayout rootView, ImageView imgCurrency,
      TextView tvCurrency, TextView tvCurrencyFull, TextView tvOption, TextView tvProjectName,
      TextView tvShareHint, TextView tvShareValue) {
    this.rootView = rootView;
    this.imgCurrency = imgCurrency;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyFull = tvCurrencyFull;
    this.tvOption = tvOption;
    this.tvProjectName = tvProjectName;
    this.tvShareHint = tvShareHint;
    this.tvShareValue = tvShareValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterEarnPredictItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach true would return the parent rather than the new row, so attaching by
   * hand keeps root pointing at the row that bind needs.
   */
  public static AdapterEarnPredictItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_earn_predict_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterEarnPredictItemBinding bind(View rootView) {
    int id;
    // Lookups run in field order; if tv_currency is missing, for instance, id holds
    // R.id.tv_currency at the break, and img_currency is the only view already confirmed.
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

      id = R.id.tv_currency_full;
      TextView tvCurrencyFull = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyFull == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_share_hint;
      TextView tvShareHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      id = R.id.tv_share_value;
      TextView tvShareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShareValue == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a wrong root type surfaces
      // as ClassCastException only for otherwise complete layouts.
      return new AdapterEarnPredictItemBinding((LinearLayout) rootView, imgCurrency, tvCurrency,
          tvCurrencyFull, tvOption, tvProjectName, tvShareHint, tvShareValue);
    }
    // Missing identifier
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
