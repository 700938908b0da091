/*
 * Inflates the activity_lending_currency_detail layout, or wraps one already inflated, and exposes
 * its root LinearLayout and thirteen child views as final fields, among them a CommonTopBar and a
 * nested LinearLayout. Every path ends in bind, which looks up all thirteen IDs in a fixed order
 * before the private constructor runs. As a result every public field is non-null once a binding
 * exists. The first ID that cannot be found stops the lookups and is reported in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityLendingCurrencyDetailBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final TextView borrowedTv;

  @NonNull
  public final TextView collateralTv;

  @NonNull
  public final TextView debtTv;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final TextView interestTv;

  /**
   * The generic lookup result is assigned to LinearLayout, so a view of another type at this ID in
   * the layout throws ClassCastException rather than breaking out.
   */
  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final TextView netTv;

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
   * Private, so the only way to get an instance is bind; the argument order must match the call at
   * the end of bind, since most parameters share the TextView type and a swap would still compile.
   */
  private ActivityLendingCurrencyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableTv, @NonNull TextView borrowedTv, @NonNull TextView collateralTv,
      @NonNull TextView debtTv, @NonNull ImageView imgCurrency, @NonNull TextView interestTv,
      @NonNull LinearLayout layoutBottomMenu, @NonNull TextView netTv,
      @NonNull CommonTopBar topBar, @NonNull MaterialButton transferBtn,
      @NonNull TextView tvCurrency, @NonNull TextView tvTotalAsset,
      @NonNull TextView tvTotalAssetSpecial) {
    this.rootView = rootView;
    this.availableTv = availableTv;
    this.borrowedTv = borrowedTv;
    this.collateralTv = collateralTv;
    this.debtTv = debtTv;
    this.imgCurrency = imgCurrency;
    this.interestTv = interestTv;
    this.layoutBottomMenu = layoutBottomMenu;
    this.netTv = netTv;
    this.topBar = topBar;
    this.transferBtn = transferBtn;
    this.tvCurrency = tvCurrency;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalAssetSpecial = tvTotalAssetSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLendingCurrencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLendingCurrencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater; attaching happens below via addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lending_currency_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLendingCurrencyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    // After a break, id still holds the ID being looked up; lookups stop at the first miss, so if
    // both netTv and transferBtn are absent only R.id.netTv is reported.
    missingId: {
      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.borrowedTv;
      TextView borrowedTv = ViewBindings.findChildViewById(rootView, id);
      if (borrowedTv == null) {
        break missingId;
      }

      id = R.id.collateralTv;
      TextView collateralTv = ViewBindings.findChildViewById(rootView, id);
      if (collateralTv == null) {
        break missingId;
      }

      id = R.id.debtTv;
      TextView debtTv = ViewBindings.findChildViewById(rootView, id);
      if (debtTv == null) {
        break missingId;
      }

      // Layout IDs with underscores, such as img_currency, map to camel-case fields such as
      // imgCurrency; callers use the field name.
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

      id = R.id.layoutBottomMenu;
      LinearLayout layoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.netTv;
      TextView netTv = ViewBindings.findChildViewById(rootView, id);
      if (netTv == null) {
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

      // The cast requires the root view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityLendingCurrencyDetailBinding((LinearLayout) rootView, availableTv,
          borrowedTv, collateralTv, debtTv, imgCurrency, interestTv, layoutBottomMenu, netTv,
          topBar, transferBtn, tvCurrency, tvTotalAsset, tvTotalAssetSpecial);
    }
    // getResourceName gives the ID's package:type/entry form, so a missing tv_total_asset_special
    // yields a message ending in id/tv_total_asset_special.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
