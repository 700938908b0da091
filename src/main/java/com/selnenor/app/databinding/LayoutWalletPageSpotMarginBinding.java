/*
 * Ties the layout R.layout.layout_wallet_page_spot_margin to typed view references. The inflate
 * overloads build the view tree and pass its root to bind, which finds eight child views by id in
 * a fixed order and hands them, with the root, to the private constructor. The root must itself be
 * a SmartRefreshLayout and is stored twice, as rootView and as refreshLayout. A binding is
 * returned only once every view is found; the first id not found ends binding with a
 * NullPointerException that names it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.tab.AccountHeadCardView;
import com.selnenor.app.ui.main.tabwallet.widget.WalletListView;
import com.selnenor.app.ui.main.tabwallet.widget.WalletQuickActionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutWalletPageSpotMarginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as refreshLayout, since bind casts the one view it
   * is given to fill both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AccountHeadCardView headCardView;

  @NonNull
  public final WalletQuickActionView itemBorrow;

  @NonNull
  public final WalletQuickActionView itemFunds;

  @NonNull
  public final WalletQuickActionView itemRepay;

  @NonNull
  public final WalletQuickActionView itemTransfer;

  @NonNull
  public final LinearLayout layoutHeadMenu;

  /**
   * Not looked up by id; bind fills it with the root view, so it always equals getRoot().
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WalletListView walletListView;

  /**
   * Private, so instances come only from bind, after each child view has been checked for null.
   */
  private LayoutWalletPageSpotMarginBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AccountHeadCardView headCardView,
      @NonNull WalletQuickActionView itemBorrow, @NonNull WalletQuickActionView itemFunds,
      @NonNull WalletQuickActionView itemRepay, @NonNull WalletQuickActionView itemTransfer,
      @NonNull LinearLayout layoutHeadMenu, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WalletListView walletListView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headCardView = headCardView;
    this.itemBorrow = itemBorrow;
    this.itemFunds = itemFunds;
    this.itemRepay = itemRepay;
    this.itemTransfer = itemTransfer;
    this.layoutHeadMenu = layoutHeadMenu;
    this.refreshLayout = refreshLayout;
    this.walletListView = walletListView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletPageSpotMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a tree attached to nothing; the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletPageSpotMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only lends its layout parameters to the
    // root, and the explicit addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet_page_spot_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletPageSpotMarginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when rootView is not a ViewGroup, so in that case this first lookup already
      // fails.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.head_card_view;
      AccountHeadCardView headCardView = ViewBindings.findChildViewById(rootView, id);
      if (headCardView == null) {
        break missingId;
      }

      id = R.id.item_borrow;
      WalletQuickActionView itemBorrow = ViewBindings.findChildViewById(rootView, id);
      if (itemBorrow == null) {
        break missingId;
      }

      id = R.id.item_funds;
      WalletQuickActionView itemFunds = ViewBindings.findChildViewById(rootView, id);
      if (itemFunds == null) {
        break missingId;
      }

      id = R.id.item_repay;
      WalletQuickActionView itemRepay = ViewBindings.findChildViewById(rootView, id);
      if (itemRepay == null) {
        break missingId;
      }

      id = R.id.item_transfer;
      WalletQuickActionView itemTransfer = ViewBindings.findChildViewById(rootView, id);
      if (itemTransfer == null) {
        break missingId;
      }

      id = R.id.layout_head_menu;
      LinearLayout layoutHeadMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadMenu == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is not a SmartRefreshLayout this throws
      // ClassCastException before the wallet_list_view check, so a missing list view is then never
      // reported.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.wallet_list_view;
      WalletListView walletListView = ViewBindings.findChildViewById(rootView, id);
      if (walletListView == null) {
        break missingId;
      }

      return new LayoutWalletPageSpotMarginBinding((SmartRefreshLayout) rootView, appBarLayout,
          headCardView, itemBorrow, itemFunds, itemRepay, itemTransfer, layoutHeadMenu,
          refreshLayout, walletListView);
    }
    // id still holds the id whose lookup failed; for example, if both item_funds and
    // wallet_list_view are absent, only item_funds is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
