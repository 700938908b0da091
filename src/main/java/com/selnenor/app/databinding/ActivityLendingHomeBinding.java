/*
 * Binds the lending home layout's six child views, including a tab layout and a view pager, to
 * typed fields. The inflate overloads build the tree from the layout resource and pass its root to
 * bind. bind finds each view by id below that root and constructs the binding, or throws naming
 * the first id it cannot find. An instance holds only final references into that one tree.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

public final class ActivityLendingHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assetsOverviewIv;

  @NonNull
  public final ImageView backIv;

  /**
   * Held as SlidingScaleTabLayout, so a layout placing any other widget under lendingTabLayout
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final SlidingScaleTabLayout lendingTabLayout;

  @NonNull
  public final TextView ongoingTv;

  @NonNull
  public final ImageView orderHistoryIv;

  /**
   * The pager and tab layout are only found here; nothing in this class connects them to each
   * other or gives the pager an adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityLendingHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assetsOverviewIv, @NonNull ImageView backIv,
      @NonNull SlidingScaleTabLayout lendingTabLayout, @NonNull TextView ongoingTv,
      @NonNull ImageView orderHistoryIv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.assetsOverviewIv = assetsOverviewIv;
    this.backIv = backIv;
    this.lendingTabLayout = lendingTabLayout;
    this.ongoingTv = ongoingTv;
    this.orderHistoryIv = orderHistoryIv;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLendingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLendingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; with attach false the inflater returns the layout
    // root itself, and addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lending_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLendingHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.assetsOverviewIv;
      ImageView assetsOverviewIv = ViewBindings.findChildViewById(rootView, id);
      if (assetsOverviewIv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.lendingTabLayout;
      SlidingScaleTabLayout lendingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lendingTabLayout == null) {
        break missingId;
      }

      id = R.id.ongoingTv;
      TextView ongoingTv = ViewBindings.findChildViewById(rootView, id);
      if (ongoingTv == null) {
        break missingId;
      }

      id = R.id.orderHistoryIv;
      ImageView orderHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryIv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for this cast.
      return new ActivityLendingHomeBinding((LinearLayout) rootView, assetsOverviewIv, backIv,
          lendingTabLayout, ongoingTv, orderHistoryIv, viewPager);
    }
    // id still holds the lookup that failed, so a missing viewPager gives a NullPointerException
    // whose message ends in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
