/*
 * Binds the activity_strategy_detail layout, a LinearLayout root with fourteen child views, into
 * final public fields. The inflate overloads inflate the layout without attaching it, add it to
 * the parent when asked, and then call bind. bind resolves each id in the listed order, typing
 * each result by the variable it is assigned to. It then either constructs the binding with all
 * fourteen views or throws NullPointerException naming the first id not found. Each call to bind
 * creates a new object that refers to the same view tree it was given.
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

import androidx.viewbinding.ViewBindings;

public final class ActivityStrategyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView currencyIv;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the binding.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final TextView ongoingTv;

  @NonNull
  public final LinearLayout runningLayout;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final TextView tag1Tv;

  @NonNull
  public final TextView tag2Tv;

  @NonNull
  public final SelnenorViewPager viewPager;

  /**
   * Reached only from bind once all fourteen lookups have returned non-null views.
   */
  private ActivityStrategyDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView currencyIv, @NonNull View dotView, @NonNull TextView ongoingTv,
      @NonNull LinearLayout runningLayout, @NonNull ImageView shareIv, @NonNull TextView startTv,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusTv, @NonNull TextView symbolTv,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull TextView tag1Tv,
      @NonNull TextView tag2Tv, @NonNull SelnenorViewPager viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.currencyIv = currencyIv;
    this.dotView = dotView;
    this.ongoingTv = ongoingTv;
    this.runningLayout = runningLayout;
    this.shareIv = shareIv;
    this.startTv = startTv;
    this.statusLayout = statusLayout;
    this.statusTv = statusTv;
    this.symbolTv = symbolTv;
    this.tabLayout = tabLayout;
    this.tag1Tv = tag1Tv;
    this.tag2Tv = tag2Tv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not applied until the view is
    // added to a container that supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_strategy_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrategyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.dotView;
      // Because the target type is View, this lookup can fail only because the id is absent, never
      // with a ClassCastException.
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.ongoingTv;
      TextView ongoingTv = ViewBindings.findChildViewById(rootView, id);
      if (ongoingTv == null) {
        break missingId;
      }

      id = R.id.runningLayout;
      LinearLayout runningLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningLayout == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // This view must be a SlidingScaleTabLayout here; a view of a different class under this id
      // throws ClassCastException on assignment rather than reaching the null check.
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tag1Tv;
      TextView tag1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag1Tv == null) {
        break missingId;
      }

      id = R.id.tag2Tv;
      TextView tag2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag2Tv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // fourteen lookups have succeeded.
      return new ActivityStrategyDetailBinding((LinearLayout) rootView, backIv, currencyIv, dotView,
          ongoingTv, runningLayout, shareIv, startTv, statusLayout, statusTv, symbolTv, tabLayout,
          tag1Tv, tag2Tv, viewPager);
    }
    // id holds the last value assigned, so a missing tag2Tv produces a message ending in id/tag2Tv
    // even if later views such as viewPager are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
