/*
 * Holds the root of activity_selnenor_earn with its app bar, banner, entrance view, search box and
 * clear button, refresh container, tab layout, top bar and ViewPager2. The inflate overloads build
 * the view tree and pass its root to bind, which also accepts a root created elsewhere. Lookups
 * run in a fixed order, and only a fully resolved set reaches the private constructor. The public
 * fields are final and assigned exactly once there.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.widget.EarnEntranceView;
import com.selnenor.app.ui.brilatia.view.SelnenorEarnBannerView;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_selnenor_earn with ten required child views. A layout that drops any of them
 * makes bind throw instead of returning, and so does one whose root is not a LinearLayout.
 */
public final class ActivitySelnenorEarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * SelnenorEarnBannerView is a custom class. The layout must declare it, or a subclass, under
   * bannerView for the typed assignment in bind to succeed.
   */
  @NonNull
  public final SelnenorEarnBannerView bannerView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * Typed as EarnEntranceView, so a plain container under id layoutEntrance would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final EarnEntranceView layoutEntrance;

  @NonNull
  public final RoundLinearLayout layoutSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTopBar topbar;

  /**
   * The tab layout and this pager are bound side by side but not connected here. Linking them is
   * left to the code that uses the binding.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private ActivitySelnenorEarnBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SelnenorEarnBannerView bannerView,
      @NonNull ImageView btnSearchClear, @NonNull AppCompatEditText edtSearch,
      @NonNull EarnEntranceView layoutEntrance, @NonNull RoundLinearLayout layoutSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull CommonTopBar topbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.btnSearchClear = btnSearchClear;
    this.edtSearch = edtSearch;
    this.layoutEntrance = layoutEntrance;
    this.layoutSearch = layoutSearch;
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
  public static ActivitySelnenorEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the inflated root is detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelnenorEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent only shapes the root's layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_selnenor_earn, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelnenorEarnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      SelnenorEarnBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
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

      id = R.id.layoutEntrance;
      EarnEntranceView layoutEntrance = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntrance == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RoundLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // Uses the snake_case id refresh_layout, so a missing refresh container is reported under
      // that name, not refreshLayout.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast to LinearLayout here, after
      // the child checks, so a missing child is reported before a wrong root type.
      return new ActivitySelnenorEarnBinding((LinearLayout) rootView, appBarLayout, bannerView,
          btnSearchClear, edtSearch, layoutEntrance, layoutSearch, refreshLayout, tabLayout, topbar,
          viewpager);
    }
    // id still holds the failed lookup. If tabLayout is absent, the message ends in id/tabLayout,
    // and the topbar and viewpager lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
