/*
 * Creates or attaches the fiat main screen and exposes its views through final fields for the
 * screen code to use. The three-argument inflate inflates with the parent for layout params,
 * attaches on request and calls bind. bind looks up the seven ids from backIv through viewpager
 * and calls the constructor only after all of them succeed, so callers can use every field without
 * null checks.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_fiat_main: header icons and title, a Banner, a
 * SlidingScaleTabLayout and a SelnenorViewPager, all required.
 */
public final class ActivityFiatMainBinding implements ViewBinding {
  /**
   * Not found by id: bind receives the root and casts it to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * A third-party Banner from com.youth.banner; bind fails if the view under banner is not one.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnMenuMore;

  @NonNull
  public final ImageView btnWallet;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final SelnenorViewPager viewpager;

  private ActivityFiatMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull Banner banner, @NonNull ImageView btnMenuMore, @NonNull ImageView btnWallet,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull TextView tvHeadTitle,
      @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.banner = banner;
    this.btnMenuMore = btnMenuMore;
    this.btnWallet = btnWallet;
    this.tabLayout = tabLayout;
    this.tvHeadTitle = tvHeadTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiatMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fiat_main, parent, false);
    // addView is called on parent, so this branch needs a non-null parent; the inflate call above
    // never attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiatMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The first failure wins: for example, with both tabLayout and viewpager absent, id holds
    // R.id.tabLayout at the break and the message names it.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_menu_more;
      ImageView btnMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMore == null) {
        break missingId;
      }

      id = R.id.btn_wallet;
      ImageView btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Last lookup; past this point every field is non-null.
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityFiatMainBinding((LinearLayout) rootView, backIv, banner, btnMenuMore,
          btnWallet, tabLayout, tvHeadTitle, viewpager);
    }
    // Converts the failing id into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
