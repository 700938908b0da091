/*
 * Binds a fiat withdrawal card row holding a rounded delete button, channel and currency icons,
 * and currency, name and number text under a LinearLayout root. bind searches for all six children
 * and records which id it is on. It either constructs the binding with every field set or throws
 * naming the first id it could not find.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

/**
 * Binding for {@code adapter_fiat_withdraw_card_item.xml}; keys view fields by R.ViewIds
 * ids.
 */
public final class AdapterFiatWithdrawCardItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RoundTextView btnDelete;

  public final ImageView ivChannel;

  public final ImageView ivCurrency;

  public final TextView tvCurrency;

  public final TextView tvName;

  public final TextView tvNumber;

  private AdapterFiatWithdrawCardItemBinding(LinearLayout rootView, RoundTextView btnDelete,
      ImageView ivChannel, ImageView ivCurrency, TextView tvCurrency, TextView tvName,
      TextView tvNumber) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivChannel = ivChannel;
    this.ivCurrency = ivCurrency;
    this.tvCurrency = tvCurrency;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterFiatWithdrawCardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the row is attached afterwards, and only
   * when asked.
   */
  public static AdapterFiatWithdrawCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fiat_withdraw_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterFiatWithdrawCardItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      // The generic lookup is cast to the declared type on assignment, so a btn_delete view that
      // is not a RoundTextView throws ClassCastException here rather than breaking out.
      RoundTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // tv_name and tv_number are the last two checks, so their absence is reported only when the
      // four views before them were found.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Every argument is non-null at this point, and the root is stored only as the private field
      // that getRoot returns.
      return new AdapterFiatWithdrawCardItemBinding((LinearLayout) rootView, btnDelete, ivChannel,
          ivCurrency, tvCurrency, tvName, tvNumber);
    }
    // Missing identifier
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
