/*
 * Binds the item_meme_search_common layout: a ConstraintLayout row with a CoinNetworkLayout
 * avatar, an ImageView for price direction, and TextViews for market cap, name, price and price
 * change percent. The inflate methods create the views and call bind. bind either returns a
 * binding with all six children resolved or throws naming the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CoinNetworkLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemMemeSearchCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoinNetworkLayout ivAvatar;

  /**
   * The only ImageView here; like the other fields it is required, so a layout lacking
   * ivPriceUpDown cannot be bound at all.
   */
  @NonNull
  public final ImageView ivPriceUpDown;

  @NonNull
  public final TextView tvMarketCap;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceChangePercent;

  private ItemMemeSearchCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoinNetworkLayout ivAvatar, @NonNull ImageView ivPriceUpDown,
      @NonNull TextView tvMarketCap, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceChangePercent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPriceUpDown = ivPriceUpDown;
    this.tvMarketCap = tvMarketCap;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceChangePercent = tvPriceChangePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemeSearchCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemeSearchCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The pattern matches the other inflate overload: no attaching during inflation, an optional
    // addView afterwards, then bind on the new root.
    View root = inflater.inflate(R.layout.item_meme_search_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemeSearchCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CoinNetworkLayout ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPriceUpDown;
      // The generic lookup casts the result to ImageView, so a view with this id of another type
      // fails here with ClassCastException.
      ImageView ivPriceUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUpDown == null) {
        break missingId;
      }

      id = R.id.tvMarketCap;
      TextView tvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCap == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceChangePercent;
      TextView tvPriceChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChangePercent == null) {
        break missingId;
      }

      // Six successful lookups lead here. The order of the checks above only decides which id an
      // error reports; tvName, for example, is reported before tvPrice.
      return new ItemMemeSearchCommonBinding((ConstraintLayout) rootView, ivAvatar, ivPriceUpDown,
          tvMarketCap, tvName, tvPrice, tvPriceChangePercent);
    }
    // getResourceName gives the package, type and entry of id, so the message identifies the view
    // by its name in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
