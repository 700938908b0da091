/*
 * Binds a row of three text views under a linear-layout root, so adapter code reaches each label
 * through a final field instead of repeated lookups. inflate creates the view from its layout
 * resource and always ends in bind. bind checks the children in field order (autoConverseTv,
 * currencyTv, exchangeRateTv) and either returns the holder or throws.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMultiAssetsRulesExchangerateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoConverseTv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView exchangeRateTv;

  private AdapterMultiAssetsRulesExchangerateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoConverseTv, @NonNull TextView currencyTv,
      @NonNull TextView exchangeRateTv) {
    this.rootView = rootView;
    this.autoConverseTv = autoConverseTv;
    this.currencyTv = currencyTv;
    this.exchangeRateTv = exchangeRateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMultiAssetsRulesExchangerateBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent-derived
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMultiAssetsRulesExchangerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attachment is done by
    // addView below, so bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_multi_assets_rules_exchangerate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMultiAssetsRulesExchangerateBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on the first miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.autoConverseTv;
      TextView autoConverseTv = ViewBindings.findChildViewById(rootView, id);
      if (autoConverseTv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.exchangeRateTv;
      TextView exchangeRateTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateTv == null) {
        break missingId;
      }

      return new AdapterMultiAssetsRulesExchangerateBinding((LinearLayout) rootView, autoConverseTv,
          currencyTv, exchangeRateTv);
    }
    // When several children are missing, only the first in lookup order is reported. For example,
    // with autoConverseTv present and currencyTv absent, the message names currencyTv even if
    // exchangeRateTv is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
