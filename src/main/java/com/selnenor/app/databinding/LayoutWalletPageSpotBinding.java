/*
 * Binds the wallet spot page, whose SmartRefreshLayout root holds an app bar, a head card, a
 * small-convert row with its image, four quick action views and a wallet list view. Both inflate
 * overloads pass the inflated root to bind. bind looks up nine child views in a fixed order,
 * reuses the root as refreshLayout, and either builds the binding or throws naming the first id it
 * cannot find. The head card and quick action types are the same ones the overview page binds, but
 * this page has no buy-sell action and no nested bindings.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.tab.AccountHeadCardView;
import com.selnenor.app.ui.main.tabwallet.widget.WalletListView;
import com.selnenor.app.ui.main.tabwallet.widget.WalletQuickActionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutWalletPageSpotBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind stores the same cast object in refreshLayout, so both
   * fields refer to one view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AccountHeadCardView headCardView;

  @NonNull
  public final ImageView imgPtConvert;

  /**
   * These quick action ids match those in the overview page, but each binding looks them up only
   * under its own root, so the two pages' views never mix.
   */
  @NonNull
  public final WalletQuickActionView itemConvert;

  @NonNull
  public final WalletQuickActionView itemDeposit;

  @NonNull
  public final WalletQuickActionView itemTransfer;

  @NonNull
  public final WalletQuickActionView itemWithdraw;

  @NonNull
  public final RoundLinearLayout layoutSmallConvert;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WalletListView walletListView;

  private LayoutWalletPageSpotBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AccountHeadCardView headCardView,
      @NonNull ImageView imgPtConvert, @NonNull WalletQuickActionView itemConvert,
      @NonNull WalletQuickActionView itemDeposit, @NonNull WalletQuickActionView itemTransfer,
      @NonNull WalletQuickActionView itemWithdraw,
      @NonNull RoundLinearLayout layoutSmallConvert, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WalletListView walletListView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headCardView = headCardView;
    this.imgPtConvert = imgPtConvert;
    this.itemConvert = itemConvert;
    this.itemDeposit = itemDeposit;
    this.itemTransfer = itemTransfer;
    this.itemWithdraw = itemWithdraw;
    this.layoutSmallConvert = layoutSmallConvert;
    this.refreshLayout = refreshLayout;
    this.walletListView = walletListView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletPageSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletPageSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the page root; the parent only supplies
    // layout params until the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_wallet_page_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must come from this layout and be a SmartRefreshLayout; a missing id ends in
   * NullPointerException and a wrong root type ends in ClassCastException.
   */
  @NonNull
  public static LayoutWalletPageSpotBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // The first null in this order decides the report. For example, with both img_pt_convert and
    // wallet_list_view absent, only img_pt_convert is named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.head_card_view;
      AccountHeadCardView headCardView = ViewBindings.findChildViewById(rootView, id);
      if (headCardView == null) {
        break missingId;
      }

      id = R.id.img_pt_convert;
      ImageView imgPtConvert = ViewBindings.findChildViewById(rootView, id);
      if (imgPtConvert == null) {
        break missingId;
      }

      id = R.id.item_convert;
      WalletQuickActionView itemConvert = ViewBindings.findChildViewById(rootView, id);
      if (itemConvert == null) {
        break missingId;
      }

      id = R.id.item_deposit;
      WalletQuickActionView itemDeposit = ViewBindings.findChildViewById(rootView, id);
      if (itemDeposit == null) {
        break missingId;
      }

      id = R.id.item_transfer;
      WalletQuickActionView itemTransfer = ViewBindings.findChildViewById(rootView, id);
      if (itemTransfer == null) {
        break missingId;
      }

      id = R.id.item_withdraw;
      WalletQuickActionView itemWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (itemWithdraw == null) {
        break missingId;
      }

      id = R.id.layout_small_convert;
      RoundLinearLayout layoutSmallConvert = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmallConvert == null) {
        break missingId;
      }

      // The cast runs before the wallet_list_view lookup, so a root of the wrong type throws
      // ClassCastException even when that list view is also missing, and the missing view is not
      // reported.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.wallet_list_view;
      WalletListView walletListView = ViewBindings.findChildViewById(rootView, id);
      if (walletListView == null) {
        break missingId;
      }

      return new LayoutWalletPageSpotBinding((SmartRefreshLayout) rootView, appBarLayout,
          headCardView, imgPtConvert, itemConvert, itemDeposit, itemTransfer, itemWithdraw,
          layoutSmallConvert, refreshLayout, walletListView);
    }
    // For example, a missing layout_small_convert leaves id at R.id.layout_small_convert, and the
    // message ends in ":id/layout_small_convert".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
