/*
 * Binds the discover rank layout: a SlidingScaleTabLayout, an AutoHeightViewPager and the
 * watchListTv text view under a LinearLayout root. Callers either inflate through one of the
 * overloads or pass an existing tree to bind. bind returns only when all three views exist, and
 * otherwise throws naming the first one it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.AutoHeightViewPager;

import androidx.viewbinding.ViewBindings;

public final class LayoutDiscoverRankBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SlidingScaleTabLayout discoverRankTab;

  public final AutoHeightViewPager discoverRankViewpager;

  public final TextView watchListTv;

  private LayoutDiscoverRankBinding(LinearLayout rootView, SlidingScaleTabLayout discoverRankTab,
      AutoHeightViewPager discoverRankViewpager, TextView watchListTv) {
    this.rootView = rootView;
    this.discoverRankTab = discoverRankTab;
    this.discoverRankViewpager = discoverRankViewpager;
    this.watchListTv = watchListTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDiscoverRankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With the one-argument form, parent is null, so the root's layout attributes have no parent to
   * resolve against. Here a non-null parent supplies them, while attachment still waits for the
   * explicit addView below.
   */
  public static LayoutDiscoverRankBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_discover_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDiscoverRankBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.discover_rank_tab;
      // The declared field type must match the widget in the layout. A view found with this ID but
      // of another class fails at this assignment with ClassCastException, not with the
      // missing-view message.
      SlidingScaleTabLayout discoverRankTab = ViewBindings.findChildViewById(rootView, id);
      if (discoverRankTab == null) {
        break missingId;
      }

      id = R.id.discover_rank_viewpager;
      AutoHeightViewPager discoverRankViewpager = ViewBindings.findChildViewById(rootView, id);
      if (discoverRankViewpager == null) {
        break missingId;
      }

      id = R.id.watchListTv;
      TextView watchListTv = ViewBindings.findChildViewById(rootView, id);
      if (watchListTv == null) {
        break missingId;
      }

      return new LayoutDiscoverRankBinding((LinearLayout) rootView, discoverRankTab,
          discoverRankViewpager, watchListTv);
    }
    // A layout lacking only watchListTv gets past the tab and pager lookups and yields a message
    // ending in the form package:id/watchListTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
