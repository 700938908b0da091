/*
 * Binds layout_asset_currency_detail_investment_part: a LinearLayout with a TextView button, five
 * AssetDetailItemView rows, an included card header and three plain views line2 to line4. inflate
 * leads to bind, which checks children in a fixed order and builds the holder only when every
 * check passes. The header is bound through LayoutAssetCurrencyDetailCardHeaderBinding.bind
 * partway through that order.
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
import com.selnenor.app.ui.asset.widget.AssetDetailItemView;

import androidx.viewbinding.ViewBindings;

public final class LayoutAssetCurrencyDetailInvestmentPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMoreProducts;

  @NonNull
  public final AssetDetailItemView itemActivity;

  @NonNull
  public final AssetDetailItemView itemBalance;

  @NonNull
  public final AssetDetailItemView itemFixed;

  @NonNull
  public final AssetDetailItemView itemFlexible;

  @NonNull
  public final AssetDetailItemView itemLaunchpool;

  @NonNull
  public final LayoutAssetCurrencyDetailCardHeaderBinding layoutHeader;

  /**
   * Kept as plain View fields, so any view type may stand at these ids without breaking the
   * binding.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  private LayoutAssetCurrencyDetailInvestmentPartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMoreProducts, @NonNull AssetDetailItemView itemActivity,
      @NonNull AssetDetailItemView itemBalance, @NonNull AssetDetailItemView itemFixed,
      @NonNull AssetDetailItemView itemFlexible, @NonNull AssetDetailItemView itemLaunchpool,
      @NonNull LayoutAssetCurrencyDetailCardHeaderBinding layoutHeader, @NonNull View line2,
      @NonNull View line3, @NonNull View line4) {
    this.rootView = rootView;
    this.btnMoreProducts = btnMoreProducts;
    this.itemActivity = itemActivity;
    this.itemBalance = itemBalance;
    this.itemFixed = itemFixed;
    this.itemFlexible = itemFlexible;
    this.itemLaunchpool = itemLaunchpool;
    this.layoutHeader = layoutHeader;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetCurrencyDetailInvestmentPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailInvestmentPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below does the attaching. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_asset_currency_detail_investment_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailInvestmentPartBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup casts to TextView. A non-TextView at btn_more_products therefore fails with
      // ClassCastException at this assignment, not with the missing-id error.
      id = R.id.btn_more_products;
      TextView btnMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreProducts == null) {
        break missingId;
      }

      id = R.id.item_activity;
      AssetDetailItemView itemActivity = ViewBindings.findChildViewById(rootView, id);
      if (itemActivity == null) {
        break missingId;
      }

      // item_balance is also used in the contract and V1 layouts. Each lookup searches only under
      // this root, so the shared ids do not collide.
      id = R.id.item_balance;
      AssetDetailItemView itemBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemBalance == null) {
        break missingId;
      }

      id = R.id.item_fixed;
      AssetDetailItemView itemFixed = ViewBindings.findChildViewById(rootView, id);
      if (itemFixed == null) {
        break missingId;
      }

      id = R.id.item_flexible;
      AssetDetailItemView itemFlexible = ViewBindings.findChildViewById(rootView, id);
      if (itemFlexible == null) {
        break missingId;
      }

      id = R.id.item_launchpool;
      AssetDetailItemView itemLaunchpool = ViewBindings.findChildViewById(rootView, id);
      if (itemLaunchpool == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is bound before line2 to line4 are checked. A layout missing both a header
      // child and line3 therefore reports the header child from the nested bind, never line3.
      LayoutAssetCurrencyDetailCardHeaderBinding binding_layoutHeader = LayoutAssetCurrencyDetailCardHeaderBinding.bind(layoutHeader);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // At this point all ten lookups have succeeded and the header is bound. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutAssetCurrencyDetailInvestmentPartBinding((LinearLayout) rootView,
          btnMoreProducts, itemActivity, itemBalance, itemFixed, itemFlexible, itemLaunchpool,
          binding_layoutHeader, line2, line3, line4);
    }
    // Example: with line4 absent, the block breaks on its last check and the message names line4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
