/*
 * Binds the investment wallet page, whose root is a pull-to-refresh container. inflate builds the
 * layout and passes its root to bind, which looks up each child by id, reuses the root itself as
 * the refresh layout, and throws naming the first id it cannot find. The private constructor only
 * stores what bind found, and getRoot hands back the root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.tab.AccountHeadCardView;
import com.selnenor.app.ui.main.tabwallet.widget.EarnEntranceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutWalletPageInvestmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AccountHeadCardView headCardView;

  @NonNull
  public final EarnEntranceView layoutEntrance;

  /**
   * Same object as rootView, since bind fills both from the same cast of the root; it only gives
   * the root a typed public name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final SelnenorViewPager viewpager;

  private LayoutWalletPageInvestmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AccountHeadCardView headCardView,
      @NonNull EarnEntranceView layoutEntrance, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headCardView = headCardView;
    this.layoutEntrance = layoutEntrance;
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
  public static LayoutWalletPageInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletPageInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent's type
    // while still returning the layout's own root for bind; a true attachToParent needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_wallet_page_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletPageInvestmentBinding bind(@NonNull View rootView) {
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

      id = R.id.layoutEntrance;
      EarnEntranceView layoutEntrance = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntrance == null) {
        break missingId;
      }

      // The refresh layout is the root itself, and findChildViewById searches only below the root,
      // so it is taken by cast rather than looked up and this step cannot break the block. A root
      // of another type throws ClassCastException here, before tab_layout and viewpager are
      // checked.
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

      return new LayoutWalletPageInvestmentBinding((SmartRefreshLayout) rootView, appBarLayout,
          headCardView, layoutEntrance, refreshLayout, tabLayout, viewpager);
    }
    // For example, if head_card_view and viewpager are both missing, the second lookup breaks
    // first, so the exception names only head_card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
