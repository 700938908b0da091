/*
 * Binds layout_asset_currency_detail_investment_part_v1: a LinearLayout with a TextView button, a
 * LinearLayout content container, one AssetDetailItemView row and the included card header. bind
 * checks the four children in order, with the header last and bound through
 * LayoutAssetCurrencyDetailCardHeaderBinding.bind. It returns a holder only when all of them
 * resolve.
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

public final class LayoutAssetCurrencyDetailInvestmentPartV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMoreProducts;

  /**
   * Typed as LinearLayout, not View. The view at content_container must be a LinearLayout or a
   * subclass, or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AssetDetailItemView itemBalance;

  @NonNull
  public final LayoutAssetCurrencyDetailCardHeaderBinding layoutHeader;

  private LayoutAssetCurrencyDetailInvestmentPartV1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMoreProducts, @NonNull LinearLayout contentContainer,
      @NonNull AssetDetailItemView itemBalance,
      @NonNull LayoutAssetCurrencyDetailCardHeaderBinding layoutHeader) {
    this.rootView = rootView;
    this.btnMoreProducts = btnMoreProducts;
    this.contentContainer = contentContainer;
    this.itemBalance = itemBalance;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetCurrencyDetailInvestmentPartV1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailInvestmentPartV1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is left to the addView below. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_asset_currency_detail_investment_part_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailInvestmentPartV1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_more_products;
      TextView btnMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreProducts == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.item_balance;
      AssetDetailItemView itemBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemBalance == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is the last check here, so a missing header child surfaces from the nested bind
      // only after every other child has been found.
      LayoutAssetCurrencyDetailCardHeaderBinding binding_layoutHeader = LayoutAssetCurrencyDetailCardHeaderBinding.bind(layoutHeader);

      // As in the other parts, a non-LinearLayout root throws ClassCastException.
      return new LayoutAssetCurrencyDetailInvestmentPartV1Binding((LinearLayout) rootView,
          btnMoreProducts, contentContainer, itemBalance, binding_layoutHeader);
    }
    // Example: if item_balance is absent, the block breaks after content_container succeeds and
    // the message names item_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
