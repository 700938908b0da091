/*
 * Holds typed references to the four child views of the adapter_lending_select_supply_coin layout
 * under a LinearLayout root. Both inflate overloads produce the view hierarchy and hand it to
 * bind, which can also be called directly on an existing view. bind checks each required child ID
 * in turn. A missing child stops it at once with a NullPointerException naming that ID, so no
 * partially filled binding is ever returned.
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

public final class AdapterLendingSelectSupplyCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvAssetUnit;

  @NonNull
  public final TextView tvCoin;

  private AdapterLendingSelectSupplyCoinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoin, @NonNull TextView tvAmountValue, @NonNull TextView tvAssetUnit,
      @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvAmountValue = tvAmountValue;
    this.tvAssetUnit = tvAssetUnit;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLendingSelectSupplyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the row is returned detached and its root layout
    // parameters are not applied from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLendingSelectSupplyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the row root. Manual addView runs only for
    // attachToParent true, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_lending_select_supply_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLendingSelectSupplyCoinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_coin, tv_amount_value, tv_asset_unit, tv_coin, so if two IDs are
    // absent, the error reports the earlier one.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_asset_unit;
      TextView tvAssetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetUnit == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterLendingSelectSupplyCoinBinding((LinearLayout) rootView, ivCoin,
          tvAmountValue, tvAssetUnit, tvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
