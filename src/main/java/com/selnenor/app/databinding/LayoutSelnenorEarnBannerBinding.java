/*
 * Gives callers the banner layout's carousel and indicator as typed fields. inflate builds the
 * tree, bind resolves both children by id, and only then is the binding constructed.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.brilatia.view.FiatIndicator;
import com.youth.banner.Banner;

/**
 * Binding for layout_selnenor_earn_banner. The root must be a FrameLayout holding a Banner and a
 * FiatIndicator, both required.
 */
public final class LayoutSelnenorEarnBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FiatIndicator indicator;

  private LayoutSelnenorEarnBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull FiatIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelnenorEarnBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelnenorEarnBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns that root for bind. A true attachToParent then relies on a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_selnenor_earn_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelnenorEarnBannerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id.
    int id;
    // banner is resolved before indicator, so with neither present the exception names only
    // banner.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      FiatIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type throws ClassCastException only
      // after both children were found.
      return new LayoutSelnenorEarnBannerBinding((FrameLayout) rootView, banner, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
