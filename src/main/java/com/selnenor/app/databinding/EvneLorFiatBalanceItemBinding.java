/*
 * Binds the fiat_deposit_fiat_balance_item layout to a holder with TextViews tvAsset and
 * tvCurrency under a LinearLayout root. inflate builds the tree, and bind finds the two children
 * by id. The holder keeps final references that callers read directly. The layout it inflates is
 * named differently from the class, so search for it by the layout name.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class EvneLorFiatBalanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvCurrency;

  private EvneLorFiatBalanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAsset, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.tvAsset = tvAsset;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvneLorFiatBalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvneLorFiatBalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the item's own root. When
    // attachToParent is true, the root is added to parent in the next step instead.
    View root = inflater.inflate(R.layout.fiat_deposit_fiat_balance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvneLorFiatBalanceItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvAsset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      return new EvneLorFiatBalanceItemBinding((LinearLayout) rootView, tvAsset, tvCurrency);
    }
    // Reached only after a break. getResourceName turns the stored int id into its
    // package:type/entry name for the message, which is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
