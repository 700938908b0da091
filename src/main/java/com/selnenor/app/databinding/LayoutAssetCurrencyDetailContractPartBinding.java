/*
 * Binds layout_asset_currency_detail_contract_part: a LinearLayout with a HotProductCard, six
 * AssetDetailItemView rows and an included card header. bind finds each child by id in order. For
 * the header it finds the include root and hands it to
 * LayoutAssetCurrencyDetailCardHeaderBinding.bind, storing the nested holder rather than the raw
 * view. A missing view ends in a NullPointerException naming its id, thrown either here or by the
 * nested bind.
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

public final class LayoutAssetCurrencyDetailContractPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HotProductCard hotProduct;

  @NonNull
  public final AssetDetailItemView itemAssets;

  @NonNull
  public final AssetDetailItemView itemAvailable;

  @NonNull
  public final AssetDetailItemView itemBalance;

  @NonNull
  public final AssetDetailItemView itemBonus;

  @NonNull
  public final AssetDetailItemView itemPnl;

  @NonNull
  public final AssetDetailItemView itemPosition;

  /**
   * Exposes the nested header binding, so callers reach header views as layoutHeader.tvHeaderTitle
   * and so on. The header root itself is layoutHeader.getRoot().
   */
  @NonNull
  public final LayoutAssetCurrencyDetailCardHeaderBinding layoutHeader;

  private LayoutAssetCurrencyDetailContractPartBinding(@NonNull LinearLayout rootView,
      @NonNull HotProductCard hotProduct, @NonNull AssetDetailItemView itemAssets,
      @NonNull AssetDetailItemView itemAvailable, @NonNull AssetDetailItemView itemBalance,
      @NonNull AssetDetailItemView itemBonus, @NonNull AssetDetailItemView itemPnl,
      @NonNull AssetDetailItemView itemPosition,
      @NonNull LayoutAssetCurrencyDetailCardHeaderBinding layoutHeader) {
    this.rootView = rootView;
    this.hotProduct = hotProduct;
    this.itemAssets = itemAssets;
    this.itemAvailable = itemAvailable;
    this.itemBalance = itemBalance;
    this.itemBonus = itemBonus;
    this.itemPnl = itemPnl;
    this.itemPosition = itemPosition;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetCurrencyDetailContractPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailContractPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below. attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_asset_currency_detail_contract_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailContractPartBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.hot_product;
      HotProductCard hotProduct = ViewBindings.findChildViewById(rootView, id);
      if (hotProduct == null) {
        break missingId;
      }

      id = R.id.item_assets;
      AssetDetailItemView itemAssets = ViewBindings.findChildViewById(rootView, id);
      if (itemAssets == null) {
        break missingId;
      }

      id = R.id.item_available;
      AssetDetailItemView itemAvailable = ViewBindings.findChildViewById(rootView, id);
      if (itemAvailable == null) {
        break missingId;
      }

      id = R.id.item_balance;
      AssetDetailItemView itemBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemBalance == null) {
        break missingId;
      }

      id = R.id.item_bonus;
      AssetDetailItemView itemBonus = ViewBindings.findChildViewById(rootView, id);
      if (itemBonus == null) {
        break missingId;
      }

      id = R.id.item_pnl;
      AssetDetailItemView itemPnl = ViewBindings.findChildViewById(rootView, id);
      if (itemPnl == null) {
        break missingId;
      }

      id = R.id.item_position;
      AssetDetailItemView itemPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemPosition == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Looked up as a plain View because the include's root type is checked by the nested bind,
      // which casts it to RelativeLayout.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // A missing header child does not pass through this method's label. It throws directly from
      // the nested bind, naming for example tv_header_title rather than layout_header.
      LayoutAssetCurrencyDetailCardHeaderBinding binding_layoutHeader = LayoutAssetCurrencyDetailCardHeaderBinding.bind(layoutHeader);

      // Reached only when all eight lookups succeed. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new LayoutAssetCurrencyDetailContractPartBinding((LinearLayout) rootView, hotProduct,
          itemAssets, itemAvailable, itemBalance, itemBonus, itemPnl, itemPosition,
          binding_layoutHeader);
    }
    // Runs only after a break. id is the lookup that returned null, for example item_pnl when
    // every lookup before it succeeded but item_pnl did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
