/*
 * Holds typed, non-null references to the root LinearLayout of activity_margin_currency_detail and
 * sixteen of its child views, so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every child by resource ID in a
 * fixed order and builds an instance only when all are found; otherwise it throws a
 * NullPointerException naming the first absent ID. The private constructor only stores what bind
 * found, so every reference is fixed for the life of the instance.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.asset.widget.HotProductCard;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityMarginCurrencyDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final MaterialButton borrowRepayBtn;

  @NonNull
  public final TextView borrowedTv;

  /**
   * hotProduct is the card and layoutHotProduct below is a separate LinearLayout; bind treats both
   * as required, so neither can leave the layout unless bind changes too.
   */
  @NonNull
  public final HotProductCard hotProduct;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final TextView interestTv;

  @NonNull
  public final LinearLayout layoutHotProduct;

  @NonNull
  public final TextView netTv;

  @NonNull
  public final MaterialButton openAccountBtn;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final MaterialButton transferBtn;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvTotalAsset;

  @NonNull
  public final TextView tvTotalAssetSpecial;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as is, with no
   * checks, because bind has already rejected every null.
   */
  private ActivityMarginCurrencyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView availableTv,
      @NonNull TextView balanceTv, @NonNull MaterialButton borrowRepayBtn,
      @NonNull TextView borrowedTv, @NonNull HotProductCard hotProduct,
      @NonNull ImageView imgCurrency, @NonNull TextView interestTv,
      @NonNull LinearLayout layoutHotProduct, @NonNull TextView netTv,
      @NonNull MaterialButton openAccountBtn, @NonNull CommonTopBar topBar,
      @NonNull MaterialButton transferBtn, @NonNull TextView tvCurrency,
      @NonNull TextView tvTotalAsset, @NonNull TextView tvTotalAssetSpecial) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.availableTv = availableTv;
    this.balanceTv = balanceTv;
    this.borrowRepayBtn = borrowRepayBtn;
    this.borrowedTv = borrowedTv;
    this.hotProduct = hotProduct;
    this.imgCurrency = imgCurrency;
    this.interestTv = interestTv;
    this.layoutHotProduct = layoutHotProduct;
    this.netTv = netTv;
    this.openAccountBtn = openAccountBtn;
    this.topBar = topBar;
    this.transferBtn = transferBtn;
    this.tvCurrency = tvCurrency;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalAssetSpecial = tvTotalAssetSpecial;
  }

  /**
   * Returns the same view bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarginCurrencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root stays detached and the caller must
    // place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarginCurrencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attach is
    // false so that attaching, when asked, happens exactly once through addView below.
    View root = inflater.inflate(R.layout.activity_margin_currency_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarginCurrencyDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.actionLayout;
      // findChildViewById searches below rootView, not rootView itself. A null result means the ID
      // is absent there, and the break jumps past the return straight to the throw, with id still
      // holding this lookup's ID.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.borrowRepayBtn;
      MaterialButton borrowRepayBtn = ViewBindings.findChildViewById(rootView, id);
      if (borrowRepayBtn == null) {
        break missingId;
      }

      id = R.id.borrowedTv;
      TextView borrowedTv = ViewBindings.findChildViewById(rootView, id);
      if (borrowedTv == null) {
        break missingId;
      }

      id = R.id.hot_product;
      HotProductCard hotProduct = ViewBindings.findChildViewById(rootView, id);
      if (hotProduct == null) {
        break missingId;
      }

      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.interestTv;
      TextView interestTv = ViewBindings.findChildViewById(rootView, id);
      if (interestTv == null) {
        break missingId;
      }

      id = R.id.layout_hot_product;
      LinearLayout layoutHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotProduct == null) {
        break missingId;
      }

      id = R.id.netTv;
      TextView netTv = ViewBindings.findChildViewById(rootView, id);
      if (netTv == null) {
        break missingId;
      }

      id = R.id.openAccountBtn;
      MaterialButton openAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (openAccountBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.transferBtn;
      MaterialButton transferBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferBtn == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_total_asset;
      TextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      id = R.id.tv_total_asset_special;
      TextView tvTotalAssetSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetSpecial == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException even when all sixteen children were found.
      return new ActivityMarginCurrencyDetailBinding((LinearLayout) rootView, actionLayout,
          availableTv, balanceTv, borrowRepayBtn, borrowedTv, hotProduct, imgCurrency, interestTv,
          layoutHotProduct, netTv, openAccountBtn, topBar, transferBtn, tvCurrency, tvTotalAsset,
          tvTotalAssetSpecial);
    }
    // Reached only through a break, so id is the first missing view in lookup order; if both
    // balanceTv and topBar are absent, balanceTv is reported. getResourceName gives the name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
