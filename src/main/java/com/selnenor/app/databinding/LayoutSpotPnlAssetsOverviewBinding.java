/*
 * Gives typed access to nine required children of a LinearLayout-rooted layout, among them two
 * DashTextView instances alongside plain TextView and image views. The inflate overloads create
 * the tree and delegate to bind, the single caller of the private constructor. bind looks the
 * children up in a fixed order and either returns a binding whose fields are all non-null or
 * throws on the first absent one, so a partial binding is never produced.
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
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotPnlAssetsOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAssetCurrency;

  @NonNull
  public final LinearLayout layoutCurrencySelector;

  @NonNull
  public final TextView tv30dPnl;

  /**
   * Declared as DashTextView, so the view under tv_30d_pnl_label must be that class or a subclass;
   * a plain TextView there would fail in bind with ClassCastException.
   */
  @NonNull
  public final DashTextView tv30dPnlLabel;

  @NonNull
  public final TextView tvAssetCurrency;

  @NonNull
  public final DashTextView tvTodayLabel;

  @NonNull
  public final TextView tvTodayPnl;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalValue;

  private LayoutSpotPnlAssetsOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAssetCurrency, @NonNull LinearLayout layoutCurrencySelector,
      @NonNull TextView tv30dPnl, @NonNull DashTextView tv30dPnlLabel,
      @NonNull TextView tvAssetCurrency, @NonNull DashTextView tvTodayLabel,
      @NonNull TextView tvTodayPnl, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.imgAssetCurrency = imgAssetCurrency;
    this.layoutCurrencySelector = layoutCurrencySelector;
    this.tv30dPnl = tv30dPnl;
    this.tv30dPnlLabel = tv30dPnlLabel;
    this.tvAssetCurrency = tvAssetCurrency;
    this.tvTodayLabel = tvTodayLabel;
    this.tvTodayPnl = tvTodayPnl;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotPnlAssetsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root is built without a
    // container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotPnlAssetsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so with true the parent must be non-null
    // for addView to be reached on an object.
    View root = inflater.inflate(R.layout.layout_spot_pnl_assets_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotPnlAssetsOverviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The block runs nine lookups; each null result breaks to the throw, so at most one exception
    // is raised and it names a single id.
    missingId: {
      // The order of checks sets which id a faulty layout reports: lacking both img_asset_currency
      // and tv_total_value, the message names img_asset_currency.
      id = R.id.img_asset_currency;
      ImageView imgAssetCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgAssetCurrency == null) {
        break missingId;
      }

      id = R.id.layout_currency_selector;
      LinearLayout layoutCurrencySelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrencySelector == null) {
        break missingId;
      }

      id = R.id.tv_30d_pnl;
      TextView tv30dPnl = ViewBindings.findChildViewById(rootView, id);
      if (tv30dPnl == null) {
        break missingId;
      }

      id = R.id.tv_30d_pnl_label;
      DashTextView tv30dPnlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tv30dPnlLabel == null) {
        break missingId;
      }

      id = R.id.tv_asset_currency;
      TextView tvAssetCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetCurrency == null) {
        break missingId;
      }

      id = R.id.tv_today_label;
      DashTextView tvTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLabel == null) {
        break missingId;
      }

      id = R.id.tv_today_pnl;
      TextView tvTodayPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPnl == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // All nine views were found, so the constructor receives only non-null arguments, matching
      // the NonNull markers on the fields.
      return new LayoutSpotPnlAssetsOverviewBinding((LinearLayout) rootView, imgAssetCurrency,
          layoutCurrencySelector, tv30dPnl, tv30dPnlLabel, tvAssetCurrency, tvTodayLabel,
          tvTodayPnl, tvTotalAmount, tvTotalValue);
    }
    // The resource name, of the form package:id/entry, is appended to the fixed prefix to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
