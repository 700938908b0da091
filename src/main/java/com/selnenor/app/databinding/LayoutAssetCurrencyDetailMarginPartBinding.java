/*
 * Binds layout_asset_currency_detail_margin_part: a LinearLayout with five AssetDetailItemView
 * rows, a HotProductCard and an included card header. inflate leads to bind, which checks children
 * in the alphabetical order of their field names and binds the header through
 * LayoutAssetCurrencyDetailCardHeaderBinding.bind. bind returns a holder only when every lookup
 * succeeds; otherwise it throws NullPointerException naming the missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.asset.widget.AssetDetailItemView;
import com.selnenor.app.ui.asset.widget.HotProductCard;

import androidx.viewbinding.ViewBindings;

public final class LayoutAssetCurrencyDetailMarginPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AssetDetailItemView availableView;

  @NonNull
  public final AssetDetailItemView balanceView;

  @NonNull
  public final AssetDetailItemView borrowedView;

  @NonNull
  public final HotProductCard hotProduct;

  @NonNull
  public final AssetDetailItemView interestView;

  /**
   * Nested holder for the included header. Its RelativeLayout root is reached through
   * layoutHeader.getRoot().
   */
  @NonNull
  public final LayoutAssetCurrencyDetailCardHeaderBinding layoutHeader;

  @NonNull
  public final AssetDetailItemView netView;

  private LayoutAssetCurrencyDetailMarginPartBinding(@NonNull LinearLayout rootView,
      @NonNull AssetDetailItemView availableView, @NonNull AssetDetailItemView balanceView,
      @NonNull AssetDetailItemView borrowedView, @NonNull HotProductCard hotProduct,
      @NonNull AssetDetailItemView interestView,
      @NonNull LayoutAssetCurrencyDetailCardHeaderBinding layoutHeader,
      @NonNull AssetDetailItemView netView) {
    this.rootView = rootView;
    this.availableView = availableView;
    this.balanceView = balanceView;
    this.borrowedView = borrowedView;
    this.hotProduct = hotProduct;
    this.interestView = interestView;
    this.layoutHeader = layoutHeader;
    this.netView = netView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetCurrencyDetailMarginPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailMarginPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching is done by the addView below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_asset_currency_detail_margin_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailMarginPartBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The ids here mix camelCase (availableView) and snake_case (hot_product, layout_header).
      // Each must match the layout exactly, or the lookup returns null and the block breaks.
      id = R.id.availableView;
      AssetDetailItemView availableView = ViewBindings.findChildViewById(rootView, id);
      if (availableView == null) {
        break missingId;
      }

      id = R.id.balanceView;
      AssetDetailItemView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.borrowedView;
      AssetDetailItemView borrowedView = ViewBindings.findChildViewById(rootView, id);
      if (borrowedView == null) {
        break missingId;
      }

      id = R.id.hot_product;
      HotProductCard hotProduct = ViewBindings.findChildViewById(rootView, id);
      if (hotProduct == null) {
        break missingId;
      }

      id = R.id.interestView;
      AssetDetailItemView interestView = ViewBindings.findChildViewById(rootView, id);
      if (interestView == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Found as a plain View and handed to the nested bind, which casts it to RelativeLayout and
      // checks the six header children.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Bound before netView is checked, so a missing header child throws from the nested bind
      // even when netView is also missing.
      LayoutAssetCurrencyDetailCardHeaderBinding binding_layoutHeader = LayoutAssetCurrencyDetailCardHeaderBinding.bind(layoutHeader);

      id = R.id.netView;
      AssetDetailItemView netView = ViewBindings.findChildViewById(rootView, id);
      if (netView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutAssetCurrencyDetailMarginPartBinding((LinearLayout) rootView, availableView,
          balanceView, borrowedView, hotProduct, interestView, binding_layoutHeader, netView);
    }
    // Example: with netView absent and everything else present, the last check breaks and the
    // message names netView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
