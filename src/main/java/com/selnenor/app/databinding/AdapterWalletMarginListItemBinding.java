/*
 * Binds the margin wallet row layout to typed references for a coin image and text views for
 * available amount, coin name, debt and total asset. inflate always builds the tree unattached,
 * optionally adds it to parent, and then calls bind. bind checks the five children in a fixed
 * order and throws on the first missing one. A binding it returns therefore holds five non-null
 * views plus the LinearLayout root.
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

public final class AdapterWalletMarginListItemBinding implements ViewBinding {
  /**
   * Private root of the row, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvTotalAsset;

  private AdapterWalletMarginListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCoin, @NonNull TextView tvAvailable, @NonNull TextView tvCoinName,
      @NonNull TextView tvDebt, @NonNull TextView tvTotalAsset) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.tvAvailable = tvAvailable;
    this.tvCoinName = tvCoinName;
    this.tvDebt = tvDebt;
    this.tvTotalAsset = tvTotalAsset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWalletMarginListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWalletMarginListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so when attachToParent is true the root is added by
    // parent.addView instead. Passing a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_wallet_margin_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWalletMarginListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      // tv_debt is checked after tv_coin_name. If both are missing, the exception names
      // tv_coin_name, the earlier one.
      id = R.id.tv_debt;
      TextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_total_asset;
      TextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast throws ClassCastException if the root is some other
      // ViewGroup.
      return new AdapterWalletMarginListItemBinding((LinearLayout) rootView, imgCoin, tvAvailable,
          tvCoinName, tvDebt, tvTotalAsset);
    }
    // id was last set to the id that failed the lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
