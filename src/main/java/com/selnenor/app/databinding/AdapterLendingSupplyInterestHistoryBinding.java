/*
 * Holds typed references to the nine child views of the adapter_lending_supply_interest_history
 * layout, three ImageViews and six TextViews under a LinearLayout root. The inflate overloads
 * build the views and pass the root to bind. bind can also be used on a view that is already
 * inflated. It looks up every child ID in a fixed order and aborts on the first absent one with a
 * NullPointerException that includes that ID's resource name. Only a root with all nine children
 * present produces a binding, and its final fields keep those references for the life of the
 * object.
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

public final class AdapterLendingSupplyInterestHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoinSupply;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivInterestCoin;

  @NonNull
  public final TextView tvAnnualApy;

  @NonNull
  public final TextView tvHourlyInterest;

  @NonNull
  public final TextView tvInterestCoin;

  @NonNull
  public final TextView tvSupplyCoin;

  @NonNull
  public final TextView tvSupplyHourlyApy;

  @NonNull
  public final TextView tvSupplyId;

  private AdapterLendingSupplyInterestHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoinSupply, @NonNull ImageView ivCopy, @NonNull ImageView ivInterestCoin,
      @NonNull TextView tvAnnualApy, @NonNull TextView tvHourlyInterest,
      @NonNull TextView tvInterestCoin, @NonNull TextView tvSupplyCoin,
      @NonNull TextView tvSupplyHourlyApy, @NonNull TextView tvSupplyId) {
    this.rootView = rootView;
    this.ivCoinSupply = ivCoinSupply;
    this.ivCopy = ivCopy;
    this.ivInterestCoin = ivInterestCoin;
    this.tvAnnualApy = tvAnnualApy;
    this.tvHourlyInterest = tvHourlyInterest;
    this.tvInterestCoin = tvInterestCoin;
    this.tvSupplyCoin = tvSupplyCoin;
    this.tvSupplyHourlyApy = tvSupplyHourlyApy;
    this.tvSupplyId = tvSupplyId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLendingSupplyInterestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attachment, so the root comes back detached and its root layout
    // parameters are not computed from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLendingSupplyInterestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps the returned view equal to the layout
    // root that bind expects. Manual attachment follows only when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_lending_supply_interest_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLendingSupplyInterestHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from iv_coin_supply through tv_supply_id in the same order as the constructor
    // arguments. If iv_copy and tv_annual_apy are both missing, id is R.id.iv_copy at the break,
    // because that lookup fails first and later ones are skipped.
    missingId: {
      id = R.id.iv_coin_supply;
      ImageView ivCoinSupply = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSupply == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_interest_coin;
      ImageView ivInterestCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivInterestCoin == null) {
        break missingId;
      }

      id = R.id.tv_annual_apy;
      TextView tvAnnualApy = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualApy == null) {
        break missingId;
      }

      id = R.id.tv_hourly_interest;
      TextView tvHourlyInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyInterest == null) {
        break missingId;
      }

      id = R.id.tv_interest_coin;
      TextView tvInterestCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestCoin == null) {
        break missingId;
      }

      id = R.id.tv_supply_coin;
      TextView tvSupplyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyCoin == null) {
        break missingId;
      }

      id = R.id.tv_supply_hourly_apy;
      TextView tvSupplyHourlyApy = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyHourlyApy == null) {
        break missingId;
      }

      id = R.id.tv_supply_id;
      TextView tvSupplyId = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyId == null) {
        break missingId;
      }

      // All nine children were found before this point. The remaining requirement is that the root
      // itself is a LinearLayout; otherwise the cast throws ClassCastException.
      return new AdapterLendingSupplyInterestHistoryBinding((LinearLayout) rootView, ivCoinSupply,
          ivCopy, ivInterestCoin, tvAnnualApy, tvHourlyInterest, tvInterestCoin, tvSupplyCoin,
          tvSupplyHourlyApy, tvSupplyId);
    }
    // This runs only after a break, so id is the ID of the failed lookup and never a value left
    // over from a successful one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
