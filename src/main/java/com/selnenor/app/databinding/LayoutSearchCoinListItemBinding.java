/*
 * Binds a LinearLayout list item with one ImageView and four TextViews, all required. bind looks
 * them up by id in a fixed order and either builds a binding with every field non-null or throws
 * for the first absent id; the inflate overloads only create the view and hand it to bind.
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

public final class LayoutSearchCoinListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvEquValue;

  @NonNull
  public final TextView tvFullName;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private LayoutSearchCoinListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCoin, @NonNull TextView tvAssets, @NonNull TextView tvCoin,
      @NonNull TextView tvEquValue, @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.tvAssets = tvAssets;
    this.tvCoin = tvCoin;
    this.tvEquValue = tvEquValue;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCoinListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCoinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means root is the item's own LinearLayout; when attachToParent is true a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_search_coin_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCoinListItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first required view that is missing.
    int id;
    // Order of checks: img_coin, tv_assets, tv_coin, tv_equ_value, tv_full_name. If only tv_coin
    // and tv_full_name are missing, the break happens at tv_coin, so the message names tv_coin and
    // tv_full_name is never searched for.
    missingId: {
      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.tv_assets;
      TextView tvAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAssets == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_equ_value;
      TextView tvEquValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEquValue == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type raises ClassCastException only
      // when all five children exist.
      return new LayoutSearchCoinListItemBinding((LinearLayout) rootView, imgCoin, tvAssets,
          tvCoin, tvEquValue, tvFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
