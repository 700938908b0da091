/*
 * Turns layout_zalmevik_banner into a typed holder of its root and two child views. Either inflate
 * overload inflates the layout and hands the result to bind. bind checks the children in a fixed
 * order and throws if one is absent, and it can also be called directly on an already-inflated
 * view. The holder keeps nothing beyond the views found at bind time.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabhome.widget.HomeIndicator;
import com.youth.banner.Banner;

/**
 * Holds the views of layout_zalmevik_banner. Only bind creates it, and bind constructs it only
 * after both lookups succeed, so neither field is ever null.
 */
public final class LayoutZalmevikBannerBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final HomeIndicator bannerIndicator;

  private LayoutZalmevikBannerBinding(@NonNull RoundFrameLayout rootView,
      @NonNull Banner banner, @NonNull HomeIndicator bannerIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZalmevikBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZalmevikBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_zalmevik_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZalmevikBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      HomeIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundFrameLayout, even when both
      // children were found.
      return new LayoutZalmevikBannerBinding((RoundFrameLayout) rootView, banner, bannerIndicator
      );
    }
    // id still holds the lookup that failed, so with both views absent the message names banner,
    // the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
