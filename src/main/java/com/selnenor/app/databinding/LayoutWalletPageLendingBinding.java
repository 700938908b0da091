/*
 * Binds the lending wallet page, whose root is a pull-to-refresh container holding an app bar, an
 * account head card, a row of quick-action items and a tab layout with a pager. inflate builds the
 * layout and passes its root to bind, which looks up each child by id in a fixed order, takes the
 * refresh layout from the root itself, and throws naming the first id it cannot find. Instances
 * exist only through bind, so every public field is non-null, and getRoot returns the root that
 * bind was given.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.tab.AccountHeadCardView;
import com.selnenor.app.ui.main.tabwallet.widget.WalletQuickActionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutWalletPageLendingBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AccountHeadCardView headCardView;

  /**
   * The four quick-action fields share one view type, so only the resource id in bind tells them
   * apart; binding the wrong id would raise no error and would silently swap which item a caller
   * configures.
   */
  @NonNull
  public final WalletQuickActionView itemBorrow;

  @NonNull
  public final WalletQuickActionView itemFunds;

  @NonNull
  public final WalletQuickActionView itemSupply;

  @NonNull
  public final WalletQuickActionView itemTransfer;

  @NonNull
  public final LinearLayout layoutHeadMenu;

  /**
   * Refers to the same object as rootView, because bind sets both from one cast of the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final SelnenorViewPager viewpager;

  private LayoutWalletPageLendingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AccountHeadCardView headCardView,
      @NonNull WalletQuickActionView itemBorrow, @NonNull WalletQuickActionView itemFunds,
      @NonNull WalletQuickActionView itemSupply, @NonNull WalletQuickActionView itemTransfer,
      @NonNull LinearLayout layoutHeadMenu, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headCardView = headCardView;
    this.itemBorrow = itemBorrow;
    this.itemFunds = itemFunds;
    this.itemSupply = itemSupply;
    this.itemTransfer = itemTransfer;
    this.layoutHeadMenu = layoutHeadMenu;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletPageLendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletPageLendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Building layout params from parent but not attaching lets bind receive the layout's own root
    // rather than the parent; when attachToParent is true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.layout_wallet_page_lending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletPageLendingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      id = R.id.item_supply;
      WalletQuickActionView itemSupply = ViewBindings.findChildViewById(rootView, id);
      if (itemSupply == null) {
        break missingId;
      }

      id = R.id.item_transfer;
      WalletQuickActionView itemTransfer = ViewBindings.findChildViewById(rootView, id);
      if (itemTransfer == null) {
        break missingId;
      }

      // Only layout_head_menu is taken as a plain LinearLayout; the quick-action items are bound
      // separately by their own ids, whether or not they sit inside it.
      id = R.id.layout_head_menu;
      LinearLayout layoutHeadMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadMenu == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the refresh layout is obtained by
      // casting the root; a root of another type throws ClassCastException here, after seven
      // lookups and before tab_layout and viewpager.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tab_layout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; refreshLayout and the first argument are
      // the same object.
      return new LayoutWalletPageLendingBinding((SmartRefreshLayout) rootView, appBarLayout,
          headCardView, itemBorrow, itemFunds, itemSupply, itemTransfer, layoutHeadMenu, refreshLayout,
          tabLayout, viewpager);
    }
    // id holds the first lookup that failed. For example, if item_supply and viewpager are both
    // missing, the block breaks at item_supply, the fifth lookup, and only that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
