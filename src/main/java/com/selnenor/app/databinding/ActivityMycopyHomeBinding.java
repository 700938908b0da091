/*
 * Binds the activity_mycopy_home layout, a RelativeLayout root that holds an app bar, a pager, two
 * tab layouts, a row with a sort icon, a transfer row, a tip view and four summary text views.
 * inflate creates the tree and immediately calls bind. bind resolves each of the twelve children
 * in a fixed order and either returns a fully populated binding or throws for the first id it
 * cannot find. Holders of the binding read views from the public final fields instead of searching
 * the tree again.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikTopTipView;
import com.selnenor.app.ui.brilatia.view.AutoSizeTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMycopyHomeBinding implements ViewBinding {
  /**
   * Unlike the other files here, the root is a RelativeLayout, and getRoot returns that narrower
   * type. The inflated layout must therefore have a RelativeLayout at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout abDiscover;

  @NonNull
  public final SelnenorViewPager copyViewpager;

  @NonNull
  public final SlidingScaleTabLayout discoverTabLayoutHide;

  @NonNull
  public final ImageView ivSortByHide;

  @NonNull
  public final LinearLayout llHide;

  @NonNull
  public final SlidingScaleTabLayout myCopyTabLayout;

  @NonNull
  public final RelativeLayout rlTransfer;

  @NonNull
  public final ZalmeVikTopTipView topTipView;

  @NonNull
  public final TextView tvMarginInUse;

  @NonNull
  public final AutoSizeTextView tvTotalInvestment;

  @NonNull
  public final TextView tvTotalPnl;

  @NonNull
  public final TextView tvTransfer;

  private ActivityMycopyHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout abDiscover, @NonNull SelnenorViewPager copyViewpager,
      @NonNull SlidingScaleTabLayout discoverTabLayoutHide, @NonNull ImageView ivSortByHide,
      @NonNull LinearLayout llHide, @NonNull SlidingScaleTabLayout myCopyTabLayout,
      @NonNull RelativeLayout rlTransfer, @NonNull ZalmeVikTopTipView topTipView,
      @NonNull TextView tvMarginInUse, @NonNull AutoSizeTextView tvTotalInvestment,
      @NonNull TextView tvTotalPnl, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.abDiscover = abDiscover;
    this.copyViewpager = copyViewpager;
    this.discoverTabLayoutHide = discoverTabLayoutHide;
    this.ivSortByHide = ivSortByHide;
    this.llHide = llHide;
    this.myCopyTabLayout = myCopyTabLayout;
    this.rlTransfer = rlTransfer;
    this.topTipView = topTipView;
    this.tvMarginInUse = tvMarginInUse;
    this.tvTotalInvestment = tvTotalInvestment;
    this.tvTotalPnl = tvTotalPnl;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMycopyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container layout params; the caller must attach
    // it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycopyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the add below dereferences it;
    // the root is attached before bind checks any child.
    View root = inflater.inflate(R.layout.activity_mycopy_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMycopyHomeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id to report it.
    int id;
    missingId: {
      // Checks run top to bottom and the block exits on the first null. For example, if both
      // ab_discover and tv_transfer are absent, only ab_discover is reported.
      id = R.id.ab_discover;
      AppBarLayout abDiscover = ViewBindings.findChildViewById(rootView, id);
      if (abDiscover == null) {
        break missingId;
      }

      id = R.id.copy_viewpager;
      SelnenorViewPager copyViewpager = ViewBindings.findChildViewById(rootView, id);
      if (copyViewpager == null) {
        break missingId;
      }

      // Field names follow each id as written, camelCase or snake_case. Renaming an id in the
      // layout means updating the matching R.id reference here too.
      id = R.id.discoverTabLayoutHide;
      SlidingScaleTabLayout discoverTabLayoutHide = ViewBindings.findChildViewById(rootView, id);
      if (discoverTabLayoutHide == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_hide;
      ImageView ivSortByHide = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByHide == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      LinearLayout llHide = ViewBindings.findChildViewById(rootView, id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.myCopyTabLayout;
      SlidingScaleTabLayout myCopyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCopyTabLayout == null) {
        break missingId;
      }

      id = R.id.rl_transfer;
      RelativeLayout rlTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rlTransfer == null) {
        break missingId;
      }

      id = R.id.top_tip_view;
      ZalmeVikTopTipView topTipView = ViewBindings.findChildViewById(rootView, id);
      if (topTipView == null) {
        break missingId;
      }

      id = R.id.tv_margin_in_use;
      TextView tvMarginInUse = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginInUse == null) {
        break missingId;
      }

      id = R.id.tv_total_investment;
      AutoSizeTextView tvTotalInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvestment == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl;
      TextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // No earlier step checks the root's type, so a non-RelativeLayout root throws
      // ClassCastException here, after all twelve lookups have already succeeded.
      return new ActivityMycopyHomeBinding((RelativeLayout) rootView, abDiscover, copyViewpager,
          discoverTabLayoutHide, ivSortByHide, llHide, myCopyTabLayout, rlTransfer, topTipView,
          tvMarginInUse, tvTotalInvestment, tvTotalPnl, tvTransfer);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.selnenor.app:id/ab_discover" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
