/*
 * Binds the activity_stragegy_list2 layout, a ConstraintLayout root holding a tab strip, a
 * CommonTopBar and a pager. Both inflate overloads end in bind, which finds the three children in
 * order. If a child is absent, bind throws NullPointerException carrying the resource name of the
 * first absent one. On success it passes them to the private constructor, and the resulting fields
 * are final and set only once.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityStragegyList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final SelnenorViewPager viewPager;

  private ActivityStragegyList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull CommonTopBar topBar,
      @NonNull SelnenorViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStragegyList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStragegyList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachment off lets it supply layout params without becoming the
    // returned view.
    View root = inflater.inflate(R.layout.activity_stragegy_list2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStragegyList2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id names tabLayout and viewPager also occur in other layouts. Here they are typed as
      // SlidingScaleTabLayout and SelnenorViewPager.
      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // topBar is looked up between the two typed children, so if both tabLayout and topBar are
      // missing, only tabLayout is reported.
      id = R.id.topBar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other class fails this cast with
      // ClassCastException.
      return new ActivityStragegyList2Binding((ConstraintLayout) rootView, tabLayout, topBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
