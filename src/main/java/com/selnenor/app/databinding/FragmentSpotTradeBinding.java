/*
 * Binds fragment_spot_trade: a LinearLayout root holding a StatusBarInsetView, an AppBarLayout, a
 * SlidingScaleTabLayout and a NoScrollViewPager. Callers either use one of the inflate overloads
 * or call bind on an existing tree; both inflate overloads end in bind, which looks up the four
 * views by id and stores them through the private constructor. The fields are final, so a fresh
 * binding is needed whenever the layout is inflated again.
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
import com.selnenor.android.runtime.fitwindow.StatusBarInsetView;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.NoScrollViewPager;

public final class FragmentSpotTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusBarInsetView spotStatusBarView;

  @NonNull
  public final AppBarLayout spotTradeAppbar;

  @NonNull
  public final SlidingScaleTabLayout spotTradeTabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentSpotTradeBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarInsetView spotStatusBarView, @NonNull AppBarLayout spotTradeAppbar,
      @NonNull SlidingScaleTabLayout spotTradeTabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.spotStatusBarView = spotStatusBarView;
    this.spotTradeAppbar = spotTradeAppbar;
    this.spotTradeTabLayout = spotTradeTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means nothing is attached and the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that parent only supplies LayoutParams and bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_spot_trade, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotTradeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, so if both the status bar view and the view pager are missing,
      // only spotStatusBarView is reported.
      id = R.id.spotStatusBarView;
      StatusBarInsetView spotStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (spotStatusBarView == null) {
        break missingId;
      }

      id = R.id.spot_trade_appbar;
      AppBarLayout spotTradeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (spotTradeAppbar == null) {
        break missingId;
      }

      id = R.id.spotTradeTabLayout;
      SlidingScaleTabLayout spotTradeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotTradeTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even when all four
      // children were found.
      return new FragmentSpotTradeBinding((LinearLayout) rootView, spotStatusBarView, spotTradeAppbar,
          spotTradeTabLayout, viewPager);
    }
    // Reached only by a break; id names the first missing view, giving for example
    // com.selnenor.app:id/viewPager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
