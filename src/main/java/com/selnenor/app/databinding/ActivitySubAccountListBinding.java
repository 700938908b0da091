/*
 * Binds the activity_sub_account_list layout: inflate builds the tree and passes its root to bind,
 * which looks up six required children by ID and hands them, with the LinearLayout root, to the
 * private constructor. A missing child ends bind with a NullPointerException naming its resource
 * ID, and the returned binding only holds final references.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivitySubAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.header_divider is accepted.
   */
  @NonNull
  public final View headerDivider;

  /**
   * Field names are camel-cased from the IDs, so this comes from R.id.header_tab_layout while the
   * other four IDs already match their fields.
   */
  @NonNull
  public final LinearLayout headerTabLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final SelnenorViewPager viewpager;

  /**
   * Private so bind is the only way to build a binding, after all six lookups returned views.
   */
  private ActivitySubAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull View headerDivider, @NonNull LinearLayout headerTabLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SlidingScaleTabLayout tabLayout,
      @NonNull CommonTopBar topbar, @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.headerTabLayout = headerTabLayout;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topbar = topbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout's root rather than parent;
    // attaching happens afterwards, and only then is a non-null parent required.
    View root = inflater.inflate(R.layout.activity_sub_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubAccountListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the search
    // and its ID is reported in the exception below.
    int id;
    missingId: {
      // When several IDs are absent, only the first in this order is reported; a tree lacking both
      // topbar and viewpager fails naming topbar.
      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_tab_layout;
      LinearLayout headerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTabLayout == null) {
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

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a tree with a root that is
      // not a LinearLayout.
      return new ActivitySubAccountListBinding((LinearLayout) rootView, headerDivider,
          headerTabLayout, refreshLayout, tabLayout, topbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
