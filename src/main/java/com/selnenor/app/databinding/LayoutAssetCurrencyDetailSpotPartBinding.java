/*
 * Wraps the spot-part layout of the currency detail screen with typed references to the hot
 * product card, three AssetDetailItemView rows, a nested header binding and the reminder views.
 * Both inflate overloads end in bind, and bind can also be called on an existing view. bind looks
 * up every child by ID in a fixed order and stops at the first absent one, so it never returns a
 * partly filled binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.asset.widget.AssetDetailItemView;
import com.selnenor.app.ui.asset.widget.HotProductCard;

import androidx.viewbinding.ViewBindings;

public final class LayoutAssetCurrencyDetailSpotPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HotProductCard hotProduct;

  @NonNull
  public final AssetDetailItemView itemAvailable;

  @NonNull
  public final AssetDetailItemView itemBalance;

  @NonNull
  public final AssetDetailItemView itemFrozen;

  /**
   * Nested binding rather than a raw view, so callers reach the header's children through it; it
   * is built from the header view found during bind.
   */
  @NonNull
  public final LayoutAssetCurrencyDetailCardHeaderBinding layoutHeader;

  @NonNull
  public final FrameLayout layoutRemind;

  @NonNull
  public final TextView tvRemind;

  private LayoutAssetCurrencyDetailSpotPartBinding(@NonNull LinearLayout rootView,
      @NonNull HotProductCard hotProduct, @NonNull AssetDetailItemView itemAvailable,
      @NonNull AssetDetailItemView itemBalance, @NonNull AssetDetailItemView itemFrozen,
      @NonNull LayoutAssetCurrencyDetailCardHeaderBinding layoutHeader,
      @NonNull FrameLayout layoutRemind, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.hotProduct = hotProduct;
    this.itemAvailable = itemAvailable;
    this.itemBalance = itemBalance;
    this.itemFrozen = itemFrozen;
    this.layoutHeader = layoutHeader;
    this.layoutRemind = layoutRemind;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetCurrencyDetailSpotPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailSpotPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of parent, while
    // parent still supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_asset_currency_detail_spot_part, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView dereferences null
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailSpotPartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when one fails and breaks out of this
    // block, id names exactly the missing view.
    missingId: {
      id = R.id.hot_product;
      HotProductCard hotProduct = ViewBindings.findChildViewById(rootView, id);
      if (hotProduct == null) {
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

      id = R.id.item_frozen;
      AssetDetailItemView itemFrozen = ViewBindings.findChildViewById(rootView, id);
      if (itemFrozen == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs only after the header view is found, handing it to the header binding's own bind.
      LayoutAssetCurrencyDetailCardHeaderBinding binding_layoutHeader = LayoutAssetCurrencyDetailCardHeaderBinding.bind(layoutHeader);

      id = R.id.layout_remind;
      FrameLayout layoutRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new LayoutAssetCurrencyDetailSpotPartBinding((LinearLayout) rootView, hotProduct,
          itemAvailable, itemBalance, itemFrozen, binding_layoutHeader, layoutRemind, tvRemind);
    }
    // Turns the numeric ID into its resource name for the message, so a missing tv_remind is
    // reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
