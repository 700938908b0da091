/*
 * Exposes the root LinearLayout of activity_meme_center and thirteen child views: seven
 * ImageViews, three LinearLayouts, two RoundTextViews, a FrameLayout and a NoScrollViewPager.
 * inflate creates the tree and passes it to bind. bind looks up each child by ID in the order
 * listed and returns a populated instance only if every lookup succeeds; otherwise it throws a
 * NullPointerException with the first missing ID's resource name. Fields are final and set once by
 * the private constructor, so the held views never change after binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.NoScrollViewPager;

import androidx.viewbinding.ViewBindings;

public final class ActivityMemeCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final ImageView historyIv;

  @NonNull
  public final ImageView holdingIv;

  @NonNull
  public final LinearLayout holdingLayout;

  @NonNull
  public final RoundTextView holdingTv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final RoundTextView homeTv;

  @NonNull
  public final FrameLayout layoutVPContainer;

  @NonNull
  public final LinearLayout memeLayout;

  /**
   * Only the reference is kept; no adapter or pages are set up here, so the caller must supply
   * them.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final ImageView warnIv;

  /**
   * Private, so bind is the only caller; it receives views that bind has already checked for null.
   */
  private ActivityMemeCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView guideIv, @NonNull ImageView historyIv, @NonNull ImageView holdingIv,
      @NonNull LinearLayout holdingLayout, @NonNull RoundTextView holdingTv,
      @NonNull ImageView homeIv, @NonNull LinearLayout homeLayout, @NonNull RoundTextView homeTv,
      @NonNull FrameLayout layoutVPContainer, @NonNull LinearLayout memeLayout,
      @NonNull NoScrollViewPager viewPager, @NonNull ImageView warnIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.guideIv = guideIv;
    this.historyIv = historyIv;
    this.holdingIv = holdingIv;
    this.holdingLayout = holdingLayout;
    this.holdingTv = holdingTv;
    this.homeIv = homeIv;
    this.homeLayout = homeLayout;
    this.homeTv = homeTv;
    this.layoutVPContainer = layoutVPContainer;
    this.memeLayout = memeLayout;
    this.viewPager = viewPager;
    this.warnIv = warnIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the root's layout parameters be built for it, and false keeps the
    // inflater from attaching so that addView below does it at most once.
    View root = inflater.inflate(R.layout.activity_meme_center, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemeCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookup searches below rootView, not rootView itself. R.id.backIv is a single app-wide
      // constant, yet it resolves to this layout's view because the search is scoped to this root.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.guideIv;
      ImageView guideIv = ViewBindings.findChildViewById(rootView, id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.historyIv;
      ImageView historyIv = ViewBindings.findChildViewById(rootView, id);
      if (historyIv == null) {
        break missingId;
      }

      id = R.id.holdingIv;
      ImageView holdingIv = ViewBindings.findChildViewById(rootView, id);
      if (holdingIv == null) {
        break missingId;
      }

      id = R.id.holdingLayout;
      LinearLayout holdingLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdingLayout == null) {
        break missingId;
      }

      id = R.id.holdingTv;
      RoundTextView holdingTv = ViewBindings.findChildViewById(rootView, id);
      if (holdingTv == null) {
        break missingId;
      }

      id = R.id.homeIv;
      ImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.homeLayout;
      LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.homeTv;
      RoundTextView homeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTv == null) {
        break missingId;
      }

      id = R.id.layoutVPContainer;
      // A view with this ID that is not a FrameLayout fails the assignment with a
      // ClassCastException, not the missing-view exception.
      FrameLayout layoutVPContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutVPContainer == null) {
        break missingId;
      }

      id = R.id.memeLayout;
      LinearLayout memeLayout = ViewBindings.findChildViewById(rootView, id);
      if (memeLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.warnIv;
      ImageView warnIv = ViewBindings.findChildViewById(rootView, id);
      if (warnIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, even when all thirteen children
      // were found.
      return new ActivityMemeCenterBinding((LinearLayout) rootView, backIv, guideIv, historyIv,
          holdingIv, holdingLayout, holdingTv, homeIv, homeLayout, homeTv, layoutVPContainer,
          memeLayout, viewPager, warnIv);
    }
    // Reached only by a break, so id is the first missing view in lookup order; with both guideIv
    // and warnIv absent, guideIv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
