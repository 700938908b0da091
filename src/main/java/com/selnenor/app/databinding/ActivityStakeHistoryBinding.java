/*
 * Binds the activity_stake_history layout, a LinearLayout root holding a SlidingScaleTabLayout and
 * a SelnenorViewPager, into one object. Both inflate overloads inflate the layout and then
 * delegate to bind. bind looks up the two children in order and throws NullPointerException at the
 * first one missing; otherwise it builds the instance through the private constructor.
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

import androidx.viewbinding.ViewBindings;

public final class ActivityStakeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout stakeHistoryTabLayout;

  @NonNull
  public final SelnenorViewPager stakeViewpager;

  private ActivityStakeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingScaleTabLayout stakeHistoryTabLayout,
      @NonNull SelnenorViewPager stakeViewpager) {
    this.rootView = rootView;
    this.stakeHistoryTabLayout = stakeHistoryTabLayout;
    this.stakeViewpager = stakeViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStakeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStakeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment happens separately so that
    // the inflated LinearLayout itself reaches bind.
    View root = inflater.inflate(R.layout.activity_stake_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStakeHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The resource ids use the underscore names from the layout, while the fields use their
      // camel-case forms.
      id = R.id.stake_history_tab_layout;
      SlidingScaleTabLayout stakeHistoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stakeHistoryTabLayout == null) {
        break missingId;
      }

      id = R.id.stake_viewpager;
      SelnenorViewPager stakeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (stakeViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityStakeHistoryBinding((LinearLayout) rootView, stakeHistoryTabLayout,
          stakeViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
