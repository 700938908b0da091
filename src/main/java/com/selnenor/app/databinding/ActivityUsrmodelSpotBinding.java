/*
 * Holds typed references to the views of the activity_usrmodel_spot layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which finds each required child by id in a
 * fixed order, then either builds the object or throws naming the first missing id. One child,
 * layout_prelist_product, is not stored as a view: bind wraps it in a
 * LayoutAssetUnlistProductItemBinding, so its inner views are reached through that nested object.
 * Fields are set once in the private constructor and never change afterwards.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.asset.widget.EarnProductCard;
import com.selnenor.app.ui.asset.widget.HotProductCard;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.widget.DashTextView;

/**
 * Instances come only from bind, and every field is resolved there, so a field read never searches
 * the view tree.
 */
public final class ActivityUsrmodelSpotBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its LinearLayout type, so callers need no cast to use the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView botTradeValueTv;

  @NonNull
  public final LinearLayout btnConvert;

  @NonNull
  public final LinearLayout btnDeposit;

  @NonNull
  public final LinearLayout btnTransfer;

  @NonNull
  public final LinearLayout btnWithdraw;

  /**
   * EarnProductCard and HotProductCard are app widgets; a view of another class under their ids
   * makes bind fail with a cast error at the assignment.
   */
  @NonNull
  public final EarnProductCard earnProduct;

  @NonNull
  public final HotProductCard hotProduct;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final LinearLayout layoutEarnProduct;

  @NonNull
  public final LinearLayout layoutHotProduct;

  @NonNull
  public final FrameLayout layoutItemCost;

  /**
   * Typed as a binding, not a view: the included layout's children are reached through this nested
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutAssetUnlistProductItemBinding layoutPrelistProduct;

  @NonNull
  public final LinearLayout layoutTotalPnl;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvCostLabel;

  @NonNull
  public final TextView tvCostValue;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvFrozen;

  /**
   * The field keeps the id's spelling, tv_pnl_labe, so it is named tvPnlLabe; it is typed as the
   * app's DashTextView widget.
   */
  @NonNull
  public final DashTextView tvPnlLabe;

  @NonNull
  public final TextView tvTotalAsset;

  @NonNull
  public final TextView tvTotalAssetSpecial;

  @NonNull
  public final TextView tvTotalPnl;

  /**
   * Private so that only bind calls it, after checking each argument; the body only stores them.
   */
  private ActivityUsrmodelSpotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView botTradeValueTv, @NonNull LinearLayout btnConvert,
      @NonNull LinearLayout btnDeposit, @NonNull LinearLayout btnTransfer,
      @NonNull LinearLayout btnWithdraw, @NonNull EarnProductCard earnProduct,
      @NonNull HotProductCard hotProduct, @NonNull ImageView imgCurrency,
      @NonNull LinearLayout layoutBottomMenu, @NonNull LinearLayout layoutEarnProduct,
      @NonNull LinearLayout layoutHotProduct, @NonNull FrameLayout layoutItemCost,
      @NonNull LayoutAssetUnlistProductItemBinding layoutPrelistProduct,
      @NonNull LinearLayout layoutTotalPnl, @NonNull CommonTopBar topbar,
      @NonNull TextView tvAvailable, @NonNull TextView tvCostLabel, @NonNull TextView tvCostValue,
      @NonNull TextView tvCurrency, @NonNull TextView tvFrozen, @NonNull DashTextView tvPnlLabe,
      @NonNull TextView tvTotalAsset, @NonNull TextView tvTotalAssetSpecial,
      @NonNull TextView tvTotalPnl) {
    this.rootView = rootView;
    this.botTradeValueTv = botTradeValueTv;
    this.btnConvert = btnConvert;
    this.btnDeposit = btnDeposit;
    this.btnTransfer = btnTransfer;
    this.btnWithdraw = btnWithdraw;
    this.earnProduct = earnProduct;
    this.hotProduct = hotProduct;
    this.imgCurrency = imgCurrency;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutEarnProduct = layoutEarnProduct;
    this.layoutHotProduct = layoutHotProduct;
    this.layoutItemCost = layoutItemCost;
    this.layoutPrelistProduct = layoutPrelistProduct;
    this.layoutTotalPnl = layoutTotalPnl;
    this.topbar = topbar;
    this.tvAvailable = tvAvailable;
    this.tvCostLabel = tvCostLabel;
    this.tvCostValue = tvCostValue;
    this.tvCurrency = tvCurrency;
    this.tvFrozen = tvFrozen;
    this.tvPnlLabe = tvPnlLabe;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalAssetSpecial = tvTotalAssetSpecial;
    this.tvTotalPnl = tvTotalPnl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so no parent-specific layout params are built and the
   * caller must place the root itself.
   */
  @NonNull
  public static ActivityUsrmodelSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it by an
   * explicit addView.
   */
  @NonNull
  public static ActivityUsrmodelSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return parent instead of the layout's root, so the
    // inflater receives parent only to build fitting layout params, with attaching set to false.
    View root = inflater.inflate(R.layout.activity_usrmodel_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws while root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Resolves each required view in order and stops at the first missing one. For example, if every
   * view up to img_currency is found but layoutBottomMenu is not, id holds R.id.layoutBottomMenu
   * when the block exits, and that name appears in the exception.
   */
  @NonNull
  public static ActivityUsrmodelSpotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and leaves id set to the failing
    // lookup, so the single throw after the block covers every view.
    missingId: {
      id = R.id.botTradeValueTv;
      TextView botTradeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (botTradeValueTv == null) {
        break missingId;
      }

      id = R.id.btn_convert;
      LinearLayout btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btn_deposit;
      LinearLayout btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      LinearLayout btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      LinearLayout btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.earn_product;
      EarnProductCard earnProduct = ViewBindings.findChildViewById(rootView, id);
      if (earnProduct == null) {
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

      id = R.id.layoutBottomMenu;
      LinearLayout layoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.layout_earn_product;
      LinearLayout layoutEarnProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarnProduct == null) {
        break missingId;
      }

      id = R.id.layout_hot_product;
      LinearLayout layoutHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotProduct == null) {
        break missingId;
      }

      id = R.id.layout_item_cost;
      FrameLayout layoutItemCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCost == null) {
        break missingId;
      }

      id = R.id.layout_prelist_product;
      // Fetched as a plain View because here only its presence is checked; its own children are
      // resolved in the next step by the nested binding's bind.
      View layoutPrelistProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrelistProduct == null) {
        break missingId;
      }
      // This call runs in the middle of the lookup sequence, so it happens before layout_total_pnl
      // and the later ids are checked; the binding object it returns, not the raw view, is passed
      // to the constructor.
      LayoutAssetUnlistProductItemBinding binding__layoutPrelistProduct = LayoutAssetUnlistProductItemBinding.bind(layoutPrelistProduct);

      id = R.id.layout_total_pnl;
      LinearLayout layoutTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPnl == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_cost_label;
      TextView tvCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCostLabel == null) {
        break missingId;
      }

      id = R.id.tv_cost_value;
      TextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_frozen;
      TextView tvFrozen = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozen == null) {
        break missingId;
      }

      id = R.id.tv_pnl_labe;
      DashTextView tvPnlLabe = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlLabe == null) {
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

      id = R.id.tv_total_pnl;
      TextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityUsrmodelSpotBinding((LinearLayout) rootView, botTradeValueTv, btnConvert,
          btnDeposit, btnTransfer, btnWithdraw, earnProduct, hotProduct, imgCurrency,
          layoutBottomMenu, layoutEarnProduct, layoutHotProduct, layoutItemCost,
          binding__layoutPrelistProduct, layoutTotalPnl, topbar, tvAvailable, tvCostLabel, tvCostValue,
          tvCurrency, tvFrozen, tvPnlLabe, tvTotalAsset, tvTotalAssetSpecial, tvTotalPnl);
    }
    // getResourceName maps the id number to a package:id/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with some fields left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
