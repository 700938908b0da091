/*
 * Holds typed, non-null references to the views of the activity_supply_currency_detail layout. The
 * LinearLayout root holds a SelnenorSwitch, a DashTextView, two MaterialButtons, an image, a
 * bottom menu container, a CommonTopBar and nine TextViews. inflate builds the tree and hands it
 * to bind, which finds each required id in turn. bind stops at the first absent id with an
 * exception naming it, and otherwise passes all results to the private constructor. Nothing here
 * sets text or listeners; callers work with the public fields after construction.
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
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;

import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySupplyCurrencyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelnenorSwitch autoSubscribeSwitch;

  @NonNull
  public final DashTextView autoSubscribeTv;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final MaterialButton btnRedeem;

  @NonNull
  public final MaterialButton btnSupply;

  /**
   * Field names are camelCase even where the layout id uses underscores. imgCurrency comes from
   * R.id.img_currency, and tvCurrency, tvTotalAsset and tvTotalAssetSpecial come from their
   * underscored ids, so search the XML by the id, not by the field name.
   */
  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final TextView totalbalanceTv;

  @NonNull
  public final TextView totalbalanceUnitTv;

  @NonNull
  public final TextView tv24Reward;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvRealtimeApr;

  @NonNull
  public final TextView tvTotalAsset;

  @NonNull
  public final TextView tvTotalAssetSpecial;

  /**
   * Private, so instances come only from bind. Many parameters are TextView, so the argument order
   * in bind must match this list exactly: a swap would compile and would point fields at the wrong
   * views.
   */
  private ActivitySupplyCurrencyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SelnenorSwitch autoSubscribeSwitch, @NonNull DashTextView autoSubscribeTv,
      @NonNull TextView availableTv, @NonNull MaterialButton btnRedeem,
      @NonNull MaterialButton btnSupply, @NonNull ImageView imgCurrency,
      @NonNull LinearLayout layoutBottomMenu, @NonNull CommonTopBar topBar,
      @NonNull TextView totalbalanceTv, @NonNull TextView totalbalanceUnitTv,
      @NonNull TextView tv24Reward, @NonNull TextView tvCurrency, @NonNull TextView tvProfit,
      @NonNull TextView tvRealtimeApr, @NonNull TextView tvTotalAsset,
      @NonNull TextView tvTotalAssetSpecial) {
    this.rootView = rootView;
    this.autoSubscribeSwitch = autoSubscribeSwitch;
    this.autoSubscribeTv = autoSubscribeTv;
    this.availableTv = availableTv;
    this.btnRedeem = btnRedeem;
    this.btnSupply = btnSupply;
    this.imgCurrency = imgCurrency;
    this.layoutBottomMenu = layoutBottomMenu;
    this.topBar = topBar;
    this.totalbalanceTv = totalbalanceTv;
    this.totalbalanceUnitTv = totalbalanceUnitTv;
    this.tv24Reward = tv24Reward;
    this.tvCurrency = tvCurrency;
    this.tvProfit = tvProfit;
    this.tvRealtimeApr = tvRealtimeApr;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalAssetSpecial = tvTotalAssetSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyCurrencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyCurrencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root's layout_ attributes become LayoutParams.
    // attachToRoot stays false so that inflate returns the new root for bind, not the parent.
    View root = inflater.inflate(R.layout.activity_supply_currency_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyCurrencyDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block gives every failure one shared exit: a break skips the return and lands
    // after the block, where id still holds the id just tried. If only tvProfit is missing, the
    // twelve lookups before it succeed and the message names tvProfit.
    missingId: {
      id = R.id.autoSubscribeSwitch;
      // The generic lookup result is cast on assignment. A view under this id that is not a
      // SelnenorSwitch therefore throws ClassCastException instead of counting as missing.
      SelnenorSwitch autoSubscribeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSubscribeSwitch == null) {
        break missingId;
      }

      id = R.id.autoSubscribeTv;
      DashTextView autoSubscribeTv = ViewBindings.findChildViewById(rootView, id);
      if (autoSubscribeTv == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      MaterialButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.btnSupply;
      MaterialButton btnSupply = ViewBindings.findChildViewById(rootView, id);
      if (btnSupply == null) {
        break missingId;
      }

      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.layoutBottomMenu;
      LinearLayout layoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.topBar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.totalbalanceTv;
      TextView totalbalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalbalanceTv == null) {
        break missingId;
      }

      id = R.id.totalbalanceUnitTv;
      TextView totalbalanceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (totalbalanceUnitTv == null) {
        break missingId;
      }

      id = R.id.tv24Reward;
      TextView tv24Reward = ViewBindings.findChildViewById(rootView, id);
      if (tv24Reward == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvRealtimeApr;
      TextView tvRealtimeApr = ViewBindings.findChildViewById(rootView, id);
      if (tvRealtimeApr == null) {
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

      // Runs only when all sixteen lookups returned views. rootView is cast to LinearLayout only
      // here.
      return new ActivitySupplyCurrencyDetailBinding((LinearLayout) rootView, autoSubscribeSwitch,
          autoSubscribeTv, availableTv, btnRedeem, btnSupply, imgCurrency, layoutBottomMenu, topBar,
          totalbalanceTv, totalbalanceUnitTv, tv24Reward, tvCurrency, tvProfit, tvRealtimeApr,
          tvTotalAsset, tvTotalAssetSpecial);
    }
    // getResourceName gives the full name, such as com.selnenor.app:id/tv_total_asset, so the
    // message shows the layout id. Because of the throw, bind either returns a complete binding or
    // none at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
