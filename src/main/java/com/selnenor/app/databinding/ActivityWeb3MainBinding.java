/*
 * Binds the activity_web3_main layout: a LinearLayout root with two FrameLayouts, a
 * SlidingScaleTabLayout and a ViewPager, all of which must be present under it. inflate builds the
 * view tree and, if asked, adds it to a parent. bind looks the four views up by id and returns an
 * instance only if each one is found; otherwise it throws with the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityWeb3MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final FrameLayout historyLayout;

  @NonNull
  public final SlidingScaleTabLayout web3MainTabLayout;

  @NonNull
  public final ViewPager web3MainViewpager;

  private ActivityWeb3MainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backLayout,
      @NonNull FrameLayout historyLayout,
      @NonNull SlidingScaleTabLayout web3MainTabLayout, @NonNull ViewPager web3MainViewpager) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.historyLayout = historyLayout;
    this.web3MainTabLayout = web3MainTabLayout;
    this.web3MainViewpager = web3MainViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeb3MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeb3MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root pointing at the layout itself, which bind needs; attachment
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_web3_main, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeb3MainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides the reported id: if historyLayout and the ViewPager were both missing,
    // historyLayout would be named.
    missingId: {
      id = R.id.backLayout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      FrameLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.web3_main_tab_layout;
      SlidingScaleTabLayout web3MainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (web3MainTabLayout == null) {
        break missingId;
      }

      id = R.id.web3_main_viewpager;
      ViewPager web3MainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (web3MainViewpager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWeb3MainBinding((LinearLayout) rootView, backLayout, historyLayout,
          web3MainTabLayout, web3MainViewpager);
    }
    // id still holds the lookup that failed; a missing ViewPager, for instance, gives a name
    // ending in id/web3_main_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
