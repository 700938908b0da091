/*
 * Wraps the inflated fragment_slide_market layout, holding typed references to its LinearLayout
 * root and four child views so callers avoid repeated id lookups. Both inflate overloads build the
 * view tree and hand it to bind, which finds the children by id, and only after every lookup
 * succeeds does the private constructor store them. The fields are final, so one instance stays
 * tied to the single view tree it was bound to.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

public final class FragmentSlideMarketBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows the View of ViewBinding to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView newIv;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final SelnenorViewPager viewpager;

  private FragmentSlideMarketBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull ImageView newIv, @NonNull SlidingScaleTabLayout tabLayout,
      @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.newIv = newIv;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to build LayoutParams
    // from, so LayoutInflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that parent only supplies LayoutParams and the returned view
    // is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_slide_market, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideMarketBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.newIv;
      ImageView newIv = ViewBindings.findChildViewById(rootView, id);
      if (newIv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSlideMarketBinding((LinearLayout) rootView, dividerView, newIv, tabLayout,
          viewpager);
    }
    // Reached only through a break, with id holding the first lookup that failed; getResourceName
    // returns a package:type/entry string such as com.selnenor.app:id/newIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
