/*
 * Wraps the inflated dashboard layout and keeps a typed, final reference to each of its fourteen
 * required descendant views, next to the ConstraintLayout root. Either inflate overload inflates
 * the layout and passes the new root to bind. A caller that already holds the root calls bind
 * directly. bind resolves the ids one after another and calls the private constructor only once
 * every lookup has returned a view; the first lookup that fails stops the walk and ends in a
 * NullPointerException naming that id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import com.selnenor.app.ui.view.NoScrollViewPager;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityStrategyLeadbotDashboardBinding implements ViewBinding {
  /**
   * This is the view handed to bind itself, not a looked-up descendant, so no id check covers it;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LabelValueItemLayout labelValueProfitAum;

  @NonNull
  public final LabelValueItemLayout labelValueProfitFollower;

  @NonNull
  public final LabelValueItemLayout labelValueProfitPending;

  @NonNull
  public final LabelValueItemLayout labelValueProfitReceived;

  @NonNull
  public final ConstraintLayout layoutSummary;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private, so every instance comes from bind after all fourteen lookups succeeded, which is why
   * each field can be read without a null check. Several arguments share a type (four
   * LabelValueItemLayouts in a row, two ImageViews, two ConstraintLayout children), so swapping
   * two at the call in bind would still compile but bind the wrong views.
   */
  private ActivityStrategyLeadbotDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull LabelValueItemLayout labelValueProfitAum,
      @NonNull LabelValueItemLayout labelValueProfitFollower,
      @NonNull LabelValueItemLayout labelValueProfitPending,
      @NonNull LabelValueItemLayout labelValueProfitReceived,
      @NonNull ConstraintLayout layoutSummary, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvName,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.labelValueProfitAum = labelValueProfitAum;
    this.labelValueProfitFollower = labelValueProfitFollower;
    this.labelValueProfitPending = labelValueProfitPending;
    this.labelValueProfitReceived = labelValueProfitReceived;
    this.layoutSummary = layoutSummary;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvActivityTitle = tvActivityTitle;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and the layout_ attributes on its root element have
   * no parent to turn them into layout params.
   */
  @NonNull
  public static ActivityStrategyLeadbotDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build the root's layout params; attachment
   * there is always false and is done here with addView, before bind runs. With attachToParent
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityStrategyLeadbotDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_strategy_leadbot_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of id name, so when several views are absent only the first
   * in that order is reported: if both ivAvatar and tvName are missing, the walk breaks at
   * ivAvatar. Each result is cast to its local's declared type, so a view of another class under
   * one of these ids throws ClassCastException at that lookup instead of reaching the missing-id
   * message.
   */
  @NonNull
  public static ActivityStrategyLeadbotDashboardBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.labelValueProfitAum;
      LabelValueItemLayout labelValueProfitAum = ViewBindings.findChildViewById(rootView, id);
      if (labelValueProfitAum == null) {
        break missingId;
      }

      id = R.id.labelValueProfitFollower;
      LabelValueItemLayout labelValueProfitFollower = ViewBindings.findChildViewById(rootView, id);
      if (labelValueProfitFollower == null) {
        break missingId;
      }

      id = R.id.labelValueProfitPending;
      LabelValueItemLayout labelValueProfitPending = ViewBindings.findChildViewById(rootView, id);
      if (labelValueProfitPending == null) {
        break missingId;
      }

      id = R.id.labelValueProfitReceived;
      LabelValueItemLayout labelValueProfitReceived = ViewBindings.findChildViewById(rootView, id);
      if (labelValueProfitReceived == null) {
        break missingId;
      }

      id = R.id.layoutSummary;
      ConstraintLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast requires the root passed to bind to be a
      // ConstraintLayout; any other root class throws ClassCastException here.
      return new ActivityStrategyLeadbotDashboardBinding((ConstraintLayout) rootView, appBarLayout,
          ivAvatar, ivBack, labelValueProfitAum, labelValueProfitFollower, labelValueProfitPending,
          labelValueProfitReceived, layoutSummary, refreshLayout, tabLayout, topBar, tvActivityTitle,
          tvName, viewPager);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // that id into package:type/entry form, so a missing back icon gives a name ending in
    // :id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
