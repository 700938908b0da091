/*
 * Holds typed references to the five child views of the adapter_lending_select_collateral_coin
 * layout, whose root is a LinearLayout. Either inflate overload creates the views and delegates to
 * bind. bind can also wrap a view that was inflated elsewhere. It resolves every required child in
 * a fixed order and fails on the first absent ID with a NullPointerException carrying that ID's
 * resource name. The resulting object only stores references, so getRoot returns the same root
 * view that was bound.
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

public final class AdapterLendingSelectCollateralCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvLendingAccount;

  @NonNull
  public final TextView tvSpotAccount;

  @NonNull
  public final TextView tvSum;

  private AdapterLendingSelectCollateralCoinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoin, @NonNull TextView tvCoin, @NonNull TextView tvLendingAccount,
      @NonNull TextView tvSpotAccount, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvCoin = tvCoin;
    this.tvLendingAccount = tvLendingAccount;
    this.tvSpotAccount = tvSpotAccount;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLendingSelectCollateralCoinBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false yields a detached root whose layout parameters are
    // not computed from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLendingSelectCollateralCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the returned view is the layout root and not the parent. A
    // true attachToParent then adds it manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lending_select_collateral_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLendingSelectCollateralCoinBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path, and id always holds the
    // ID being looked up when the break happens. For example, if iv_coin and tv_coin exist but
    // tv_lending_account does not, the thrown message names tv_lending_account.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_lending_account;
      TextView tvLendingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLendingAccount == null) {
        break missingId;
      }

      id = R.id.tv_spot_account;
      TextView tvSpotAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotAccount == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException even when all five children are present.
      return new AdapterLendingSelectCollateralCoinBinding((LinearLayout) rootView, ivCoin, tvCoin,
          tvLendingAccount, tvSpotAccount, tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
