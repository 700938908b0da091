/*
 * Binds the wallet saving page, whose SmartRefreshLayout root holds an app bar, an investment head
 * card, a recommendation banner, a search box with a clear button, a tab layout and a view pager.
 * Both inflate overloads pass the inflated root to bind. bind looks up eight child views in a
 * fixed order, reuses the root as refreshLayout, and either builds the binding or throws on the
 * first id it cannot find. The page holds no nested bindings, so no inner layout is checked in the
 * same call.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.finance.EarnRecommendBannerView;
import com.selnenor.app.ui.main.tabwallet.tab.InvestmentAccountHeadCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutWalletPageSavingBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind passes the same cast object as refreshLayout, so both
   * fields refer to one view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final EarnRecommendBannerView activityProductCardView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * Uses the same head_card_view id as the overview and spot pages, but here it is an
   * InvestmentAccountHeadCardView, so the view type behind that id depends on which layout was
   * inflated.
   */
  @NonNull
  public final InvestmentAccountHeadCardView headCardView;

  @NonNull
  public final RoundLinearLayout layoutSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final SelnenorViewPager viewpager;

  private LayoutWalletPageSavingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull EarnRecommendBannerView activityProductCardView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView btnSearchClear, @NonNull AppCompatEditText edtSearch,
      @NonNull InvestmentAccountHeadCardView headCardView,
      @NonNull RoundLinearLayout layoutSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.activityProductCardView = activityProductCardView;
    this.appBarLayout = appBarLayout;
    this.btnSearchClear = btnSearchClear;
    this.edtSearch = edtSearch;
    this.headCardView = headCardView;
    this.layoutSearch = layoutSearch;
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
  public static LayoutWalletPageSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletPageSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the page root and not the parent;
    // parent only supplies layout params, and a true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_wallet_page_saving, parent, false);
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
  public static LayoutWalletPageSavingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // The first null in this order decides the report. For example, with both edtSearch and
    // viewpager missing, the message names edtSearch, because the viewpager lookup is never
    // reached.
    missingId: {
      id = R.id.activityProductCardView;
      EarnRecommendBannerView activityProductCardView = ViewBindings.findChildViewById(rootView, id);
      if (activityProductCardView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSearchClear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.head_card_view;
      InvestmentAccountHeadCardView headCardView = ViewBindings.findChildViewById(rootView, id);
      if (headCardView == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RoundLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // No lookup is done for this field, so it cannot be reported missing. The cast runs before
      // the tab_layout and viewpager lookups, so a root of the wrong type throws
      // ClassCastException even when those views are also absent.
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

      return new LayoutWalletPageSavingBinding((SmartRefreshLayout) rootView,
          activityProductCardView, appBarLayout, btnSearchClear, edtSearch, headCardView,
          layoutSearch, refreshLayout, tabLayout, viewpager);
    }
    // For example, a missing tab_layout leaves id at R.id.tab_layout, and the message ends in
    // ":id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
